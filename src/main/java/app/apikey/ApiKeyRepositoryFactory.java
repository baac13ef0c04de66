/*
 * Keeps the app id given at construction, and passes it to each new ApiKeyRepository along with
 * the caller's client and network checker.
 */
package app.apikey;

import app.api.ApiService;
import app.api.NetworkChecker;

public class ApiKeyRepositoryFactory {

    private final String appId;


    public ApiKeyRepositoryFactory(String appId) {
        this.appId = appId;
    }

    ApiKeys createRepository(ApiService client, NetworkChecker networkMonitor) {
        return new ApiKeyRepository(client, networkMonitor, appId);
    }
}
