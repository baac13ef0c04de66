package app.auth;

import reactive.Single;

public interface AuthUseCase {
    
    /**
     * Raw Single: callers treat the emitted value as a LoginResult.
     */
    Single authenticate(LoginParams2 params);

}
