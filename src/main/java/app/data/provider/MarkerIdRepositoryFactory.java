/*
 * Supplies MarkerIdRepository instances from two held a_2 sources, read at each get() call.
 * Because the repository takes its page size from the app state when it is constructed, every
 * get() builds a repository that uses the page size current at that moment. The static create and
 * createRepository offer the same construction without and with an existing factory.
 */
package app.data.provider;

import repository.LocalRepository;
import repository.RemoteApi;

import um.c_2;

import un.a_2;

public final class MarkerIdRepositoryFactory implements c_2<MarkerIdRepository> {
    private final a_2<LocalRepository> localProvider;
    private final a_2<RemoteApi> remoteProvider;

    public MarkerIdRepositoryFactory(a_2<LocalRepository> localProvider,
                                          a_2<RemoteApi> remoteProvider)
    {
        this.localProvider = (a_2<LocalRepository>) localProvider;
        this.remoteProvider = (a_2<RemoteApi>) remoteProvider;
    }


    @Override
    public MarkerIdRepository get() {
        // The local source is read before the remote one, matching the repository constructor's
        // argument order.
        return createRepository(localProvider.get(), remoteProvider.get());
    }

    public static MarkerIdRepositoryFactory create(a_2<LocalRepository> localProvider,
                                                   a_2<RemoteApi> remoteProvider) {
        return new MarkerIdRepositoryFactory(localProvider, remoteProvider);
    }

    public static MarkerIdRepository createRepository(LocalRepository localRepository, RemoteApi remoteApi) {
        return new MarkerIdRepository(localRepository, remoteApi);
    }
}
