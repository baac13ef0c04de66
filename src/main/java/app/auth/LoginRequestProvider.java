package app.auth;

import app.api.ApiService;

import um.c_2;
import un.a_2;

/**
 * Factory for LoginRequest; each get() call builds a new instance from the current ApiService
 * supplied by clientProvider.
 */
public final class LoginRequestProvider implements c_2<LoginRequest> {
  private final a_2<ApiService> clientProvider;

  public LoginRequestProvider(a_2<ApiService> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LoginRequest get() {
    return newLoginRequest(clientProvider.get());
  }

  public static LoginRequestProvider create(a_2<ApiService> clientProvider) {
    return new LoginRequestProvider(clientProvider);
  }

  /**
   * Static form so a LoginRequest can be made without a provider instance.
   */
  public static LoginRequest newLoginRequest(ApiService client) {
    return new LoginRequest(client);
  }
}
