package app.service;

/**
 * Holds the Service of app/di3.
 */
public class ServiceHolder implements Service {
}
