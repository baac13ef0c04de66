/*
 * Builds MultiFactorPresenter objects. get() fetches a PresenterBuilder, an ObjectLookup and an
 * AuthService from the three fields on every call and passes them to the static provide().
 */
package multifactor;

import app.auth.LoginPresenter;

import authapi.AuthService;

import app.lookup.ObjectLookup;

import um.c_2;

import un.a_2;

public final class MultiFactorPresenterFactory implements c_2<MultiFactorPresenter> {

  private final a_2<LoginPresenter.PresenterBuilder> argsProvider;
  private final a_2<ObjectLookup> sessionProvider;
  private final a_2<AuthService> apiProvider;

  public MultiFactorPresenterFactory(a_2<LoginPresenter.PresenterBuilder> argsProvider,
      a_2<ObjectLookup> sessionProvider, a_2<AuthService> apiProvider) {
    this.argsProvider = argsProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  @Override public MultiFactorPresenter get() {
    // Arguments are evaluated left to right, so the builder is fetched first and the AuthService
    // last.
    return provide(argsProvider.get(), sessionProvider.get(), apiProvider.get());
  }

  public static MultiFactorPresenterFactory create(a_2<LoginPresenter.PresenterBuilder> argsProvider,
      a_2<ObjectLookup> sessionProvider, a_2<AuthService> apiProvider) {
    return new MultiFactorPresenterFactory(argsProvider, sessionProvider, apiProvider);
  }

  public static MultiFactorPresenter provide(LoginPresenter.PresenterBuilder argsPresenterBuilder,
      ObjectLookup sessionRepository, AuthService authService) {
    // This reaches the presenter's package-private constructor because both classes are in the
    // multifactor package. Each call returns a new presenter.
    return new MultiFactorPresenter(argsPresenterBuilder, sessionRepository, authService);
  }
}
