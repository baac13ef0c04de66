package api;

/**
 * The API client the App hands to the graph (App.apiClient()); nothing calls a member on it.
 */
public interface ApiClient {
}
