package services;

import vm.s_2;

/**
 * Loads the player and search destinations of the dashboard (app.api2.PlayerInfoLoader).
 */
public interface InfoService {
    s_2 loadInfo(String url);
}
