package app.media.di;

import app.api.ApiService;

/**
 * Builds a RemoteMediaSource. get casts the provider's value to ApiService on each call, and
 * newInstance takes a client directly, reaching the package-private constructor.
 */
public final class RemoteMediaSourceFactory implements um.Factory {
  private final un.Provider provider;

  public RemoteMediaSourceFactory(un.Provider provider) {
    this.provider = provider;
  }

  public static RemoteMediaSourceFactory create(un.Provider provider) {
    return new RemoteMediaSourceFactory(provider);
  }

  public static RemoteMediaSource newInstance(ApiService client) {
    return new RemoteMediaSource(client);
  }

  @Override
  public RemoteMediaSource get() {
    return newInstance((ApiService) provider.get());
  }
}
