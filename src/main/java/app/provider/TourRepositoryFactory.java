/*
 * Makes TourRepository objects from two providers: get asks each again on every call, casting the
 * first result to SessionSource and the second to MediaRemote, and passes them to create.
 */
package app.provider;

import app.remote.MediaRemote;
import app.remote.SessionSource;

import um.c_2;

import un.a_2;

public final class TourRepositoryFactory implements c_2 {
  private final a_2 localSourceProvider;
  private final a_2 remoteSourceProvider;


  public TourRepositoryFactory(a_2 localSourceProvider, a_2 remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static TourRepositoryFactory of(a_2 localSourceProvider, a_2 remoteSourceProvider) {
    return new TourRepositoryFactory(localSourceProvider, remoteSourceProvider);
  }

  public static TourRepository create(SessionSource localSource,
       MediaRemote remoteSource) {
    // Each repository fetches the shared database instance in its constructor, so calling create
    // or get needs the app component already set up.
    return new TourRepository(localSource, remoteSource);
  }

  @Override
  public TourRepository get() {
    return create((SessionSource) localSourceProvider.get(),
        (MediaRemote) remoteSourceProvider.get());
  }


}
