/*
 * Builds PlainRepository instances for code outside the package, because the repository's
 * constructor is package-private. Each get() reads a RemoteApi and a MarkerConverter from the two
 * held a_2 sources at call time and constructs a new repository from them.
 */
package app.data.provider;

import converter.MarkerConverter;

import repository.RemoteApi;

import um.c_2;

import un.a_2;

public final class PlainRepositoryFactory implements c_2<PlainRepository> {
    private final a_2<RemoteApi> remoteProvider;
    private final a_2<MarkerConverter> converterProvider;

    public PlainRepositoryFactory(a_2<RemoteApi> remoteProvider,
                                a_2<MarkerConverter> converterProvider) {
        this.remoteProvider = (a_2<RemoteApi>) remoteProvider;
        this.converterProvider = (a_2<MarkerConverter>) converterProvider;
    }


    @Override
    public PlainRepository get() {
        // The api comes first and the converter second, matching the repository constructor.
        return createRepository(remoteProvider.get(), converterProvider.get());
    }

    public static PlainRepositoryFactory create(a_2<RemoteApi> remoteProvider,
                                                   a_2<MarkerConverter> converterProvider) {
        return new PlainRepositoryFactory(remoteProvider, converterProvider);
    }

    public static PlainRepository createRepository(RemoteApi api, MarkerConverter converter) {
        return new PlainRepository(api, converter);
    }
}
