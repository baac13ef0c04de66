/*
 * Keeps an IdRemove passed in by ApiClientFactory.create and declares no methods itself.
 */
package app.provider;

import app.remote.IdRemove;
import app.remote.RemoteApi;

public class ApiClient implements RemoteApi {

    private final IdRemove source;


    ApiClient(IdRemove source) {
        this.source = source;

    }

}
