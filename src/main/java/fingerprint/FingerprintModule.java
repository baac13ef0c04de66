/*
 * Binding helpers. The two as-methods return their argument unchanged, only widening an
 * implementation to its interface type. provideFingerprintClient builds a FingerprintClient for
 * the given Context with debug mode switched off.
 */
package fingerprint;

import android.content.Context;
import fingerprintclient.FingerprintClient;

public abstract class FingerprintModule {
    static UserInfoStore asUserInfoStore(SharedPrefsUserInfoStore sharedPrefsUserInfoStore) {
        return sharedPrefsUserInfoStore;
    }

    static FingerprintClient provideFingerprintClient(Context context) {
        return new FingerprintClient.Builder(context)
                .setDebugMode(false)
                .build();
    }

    static FingerprintAuthenticator asAuthenticator(FingerprintAuthenticatorImpl fingerprintAuthenticatorImpl)
    {
        return fingerprintAuthenticatorImpl;
    }
}
