package api;

import app.api.ApiService;

/**
 * The raw API client the App hands to the graph (App.apiClient()): the App's ApiService, taken as
 * it is on each call, beside the graph's cached one.
 */
public class ApiClient {
    private final ApiService service;

    public ApiClient(ApiService service) {
        this.service = service;
    }
}
