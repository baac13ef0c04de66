/*
 * Builds a new FingerprintAuthenticatorImpl on every get() call, taking the client and the store
 * from the two a_2 objects given at construction. The store arrives as Object and is cast to
 * UserInfoStore in newAuthenticator, and the client is cast in get(). A supplier yielding another
 * type therefore makes one of these casts throw ClassCastException.
 */
package fingerprint;

import fingerprintclient.FingerprintClient;
import um.c_2;
import un.a_2;

public final class FingerprintAuthenticatorProvider implements c_2 {
    private final a_2 fingerprintClientProvider;
    private final a_2 userInfoStoreProvider;

    public FingerprintAuthenticatorProvider(a_2 fingerprintClientProvider, a_2 userInfoStoreProvider) {
        this.fingerprintClientProvider = fingerprintClientProvider;
        this.userInfoStoreProvider = userInfoStoreProvider;
    }

    public static FingerprintAuthenticatorProvider create(a_2 provider, a_2 provider2) {
        return new FingerprintAuthenticatorProvider(provider, provider2);
    }

    public static FingerprintAuthenticatorImpl newAuthenticator(FingerprintClient fingerprintClient, Object obj) {
        return new FingerprintAuthenticatorImpl(fingerprintClient, (UserInfoStore)obj);
    }

    @Override
    public FingerprintAuthenticatorImpl get() {
        return newAuthenticator((FingerprintClient)this.fingerprintClientProvider.get(), this.userInfoStoreProvider.get());
    }
}
