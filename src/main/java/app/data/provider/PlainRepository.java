/*
 * Fetches a single marker from the remote api by the id given to load, and returns the api's
 * result as is. Instances come from PlainRepositoryFactory.
 */
package app.data.provider;

import converter.MarkerConverter;

import repository.MarkerLoader;
import repository.RemoteApi;

import vm.s_2;

public class PlainRepository  implements MarkerLoader {
    private final RemoteApi api;
    private final MarkerConverter converter;

    PlainRepository(final RemoteApi api, final MarkerConverter converter) {
        this.api = api;
        this.converter = converter;
    }

    @Override
    public s_2 load(final String markerID,final boolean isLoggedIn) {
        return api.fetchMarker(markerID);
    }
}
