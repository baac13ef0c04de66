/*
 * Declares the one call the login presenter uses to authenticate built LoginParams2 values.
 */
package app.auth;

import reactive.Single;

public interface AuthUseCase {
    
    vm.s_2 authenticate(LoginParams2 params);

}
