/*
 * Builds ClientBackedRepository instances for code outside the package, because the repository's
 * constructor is package-private. Each get() reads a RemoteApi from the held a_2 at call time and
 * constructs a new repository around it. The static create and createRepository split those same
 * two steps apart.
 */
package app.data.provider;

import repository.RemoteApi;

import um.c_2;

import un.a_2;

public final class ClientBackedRepositoryFactory implements c_2<ClientBackedRepository> {
    private final a_2<RemoteApi> remoteProvider;

    public ClientBackedRepositoryFactory(a_2<RemoteApi> remoteProvider)
    {
        this.remoteProvider = (a_2<RemoteApi>) remoteProvider;
    }


    @Override
    public ClientBackedRepository get() {
        return createRepository(remoteProvider.get());
    }

    public static ClientBackedRepositoryFactory create(a_2<RemoteApi> remoteProvider) {
        return new ClientBackedRepositoryFactory(remoteProvider);
    }

    public static ClientBackedRepository createRepository(RemoteApi remoteApi) {
        return new ClientBackedRepository(remoteApi);
    }
}
