package app.service;

/**
 * Service of the app graph of app/di3.
 */
public interface Service {
}
