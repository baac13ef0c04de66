/*
 * Builds EnableTouchIdPresenter objects from a FingerprintAuthenticator and a Credentials value.
 * get() fetches both from the two fields on every call and passes them to the static provide(),
 * which callers can also use directly.
 */
package fingerprint2;

import fingerprint.Credentials;
import fingerprint.FingerprintAuthenticator;

import un.a_2;

import um.c_2;

public final class EnableTouchIdFactory implements c_2<EnableTouchIdPresenter> {
  private final a_2<FingerprintAuthenticator> authenticatorProvider;
  private final a_2<Credentials> credentialsProvider;

  public EnableTouchIdFactory(a_2<FingerprintAuthenticator> authenticatorProvider,
      a_2<Credentials> credentialsProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override public EnableTouchIdPresenter get() {
    // Java evaluates arguments left to right, so the authenticator is fetched before the
    // credentials.
    return provide(authenticatorProvider.get(), credentialsProvider.get());
  }

  public static EnableTouchIdFactory create(a_2<FingerprintAuthenticator> authenticatorProvider,
      a_2<Credentials> credentialsProvider) {
    return new EnableTouchIdFactory(authenticatorProvider, credentialsProvider);
  }

  public static EnableTouchIdPresenter provide(FingerprintAuthenticator authenticator,
      Credentials credentials) {
    // This call works because the presenter's constructor is package-private and this class is in
    // the same package.
    return new EnableTouchIdPresenter(authenticator, credentials);
  }
}
