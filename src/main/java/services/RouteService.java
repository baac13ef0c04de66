package services;

import vm.s_2;

/**
 * Loads the account's clients, projects and servers as listings (app.api2.RouteLoader).
 */
public interface RouteService {
    s_2 loadRoutes(String url, String thumbnailTemplate);
}
