/*
 * Implements TokenSource by holding, in a public final field, the AuthTokenStore passed to the
 * constructor.
 */
package injection;

import app.network.auth.AuthTokenStore;

import source.TokenSource;

public  final class ProvidedSource implements TokenSource {
  public final AuthTokenStore source;

  public ProvidedSource(AuthTokenStore source) {
    this.source = source;
  }

}
