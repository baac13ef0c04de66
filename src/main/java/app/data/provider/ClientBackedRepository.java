/*
 * Holds the RemoteApi passed to its package-private constructor as the backing of a
 * ClientRepository.
 */
package app.data.provider;

import repository.ClientRepository;
import repository.RemoteApi;

public class ClientBackedRepository implements ClientRepository {
    private final RemoteApi remoteApi;

    ClientBackedRepository(final RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
}
