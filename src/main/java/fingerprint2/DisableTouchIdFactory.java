/*
 * Builds DisableTouchIdPresenter objects. get() asks authenticatorProvider for a
 * FingerprintAuthenticator on every call and passes it to the static provide(). Callers that
 * already hold an authenticator can call provide() themselves.
 */
package fingerprint2;

import fingerprint.FingerprintAuthenticator;

import un.a_2;

import um.c_2;

public final class DisableTouchIdFactory implements c_2<DisableTouchIdPresenter> {

  private final a_2<FingerprintAuthenticator> authenticatorProvider;

  public DisableTouchIdFactory(a_2<FingerprintAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override public DisableTouchIdPresenter get() {
    return provide(authenticatorProvider.get());
  }

  public static DisableTouchIdFactory create(
      a_2<FingerprintAuthenticator> authenticatorProvider) {
    return new DisableTouchIdFactory(authenticatorProvider);
  }

  public static DisableTouchIdPresenter provide(FingerprintAuthenticator authenticator) {
    // This call compiles because the presenter's constructor is package-private and both classes
    // are in the fingerprint2 package.
    return new DisableTouchIdPresenter(authenticator);
  }
}
