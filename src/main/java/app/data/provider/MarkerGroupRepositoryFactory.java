/*
 * Supplies MarkerGroupRepository instances, whose constructor is package-private, from two held
 * a_2 sources. Each get() reads a LocalRepository and a RemoteApi from those sources at call time
 * and builds a new repository, so nothing is kept between calls. The static create wraps two
 * sources in a factory, and createRepository takes the dependencies directly.
 */
package app.data.provider;

import repository.LocalRepository;
import repository.RemoteApi;

import um.c_2;

import un.a_2;

public final class MarkerGroupRepositoryFactory implements c_2<MarkerGroupRepository> {
    private final a_2<LocalRepository> localProvider;

    private final a_2<RemoteApi> remoteProvider;

    public MarkerGroupRepositoryFactory(a_2<LocalRepository> localProvider,
                                                 a_2<RemoteApi> remoteProvider)
    {
        this.localProvider = (a_2<LocalRepository>) localProvider;
        this.remoteProvider = (a_2<RemoteApi>) remoteProvider;
    }


    @Override
    public MarkerGroupRepository get() {
        // The local source is read first; the argument order must match the repository
        // constructor, which takes the local repository before the api.
        return createRepository(localProvider.get(), remoteProvider.get());
    }

    public static MarkerGroupRepositoryFactory create(a_2<LocalRepository> localRepository,
                                                      a_2<RemoteApi> remoteApi) {
        return new MarkerGroupRepositoryFactory(localRepository, remoteApi);
    }

    public static MarkerGroupRepository createRepository(LocalRepository localRepository,
                                                         RemoteApi remoteApi) {
        return new MarkerGroupRepository(localRepository, remoteApi);
    }
}
