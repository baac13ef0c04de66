package authapi;

import authmodel.AuthResponse;

/**
 * The account server's second-factor check: the login name with the entered factor.
 */
public interface AuthService {
    vm.s_2<AuthResponse> verify(String pushToken, String secondFactor);
}
