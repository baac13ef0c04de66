/*
 * Supplies a TokenSource. It fetches an AuthTokenStore from authTokenStoreProvider and hands it to
 * AppModule.provideFloorPlanRepo, and the result passes through b_2.d. get() does this on every
 * call through the static provide().
 */
package injection;

import app.network.auth.AuthTokenStore;

import source.TokenSource;

import um.b_2;
import um.c_2;

import un.a_2;

public final class FloorPlanRepoFactory implements c_2<TokenSource> {
  private final AppModule module;
  private final a_2<AuthTokenStore> authTokenStoreProvider;

  public FloorPlanRepoFactory(AppModule module, a_2<AuthTokenStore> authTokenStoreProvider) {
    this.module = module;
    this.authTokenStoreProvider = authTokenStoreProvider;
  }

  @Override public TokenSource get() {
    return provide(module, authTokenStoreProvider.get());
  }

  public static FloorPlanRepoFactory create(AppModule module,
      a_2<AuthTokenStore> authTokenStoreProvider) {
    return new FloorPlanRepoFactory(module, authTokenStoreProvider);
  }

  public static TokenSource provide(AppModule instance,
      AuthTokenStore tokenStore) {
    // provideFloorPlanRepo constructs a new ProvidedSource each time, so each call yields a
    // different object.
    return b_2.d(instance.provideFloorPlanRepo(tokenStore));
  }
}
