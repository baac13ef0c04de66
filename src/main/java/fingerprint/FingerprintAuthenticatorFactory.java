/*
 * Supplies a FingerprintAuthenticator from the object pulled out of the a_2 given at construction.
 * That object is cast to FingerprintAuthenticatorImpl, widened through
 * FingerprintModule.asAuthenticator and passed through b_2.d. Any other type makes the cast throw
 * ClassCastException.
 */
package fingerprint;

import um.b_2;
import um.c_2;
import un.a_2;

public final class FingerprintAuthenticatorFactory implements c_2 {
    private final a_2 authenticatorProvider;

    public FingerprintAuthenticatorFactory(a_2 authenticatorProvider) {
        this.authenticatorProvider = authenticatorProvider;
    }

    public static FingerprintAuthenticatorFactory create(a_2 provider) {
        return new FingerprintAuthenticatorFactory(provider);
    }

    public static FingerprintAuthenticator provideAuthenticator(Object obj) {
        return (FingerprintAuthenticator)b_2.d(FingerprintModule.asAuthenticator((FingerprintAuthenticatorImpl)obj));
    }

    @Override
    public FingerprintAuthenticator get() {
        return provideAuthenticator(this.authenticatorProvider.get());
    }
}
