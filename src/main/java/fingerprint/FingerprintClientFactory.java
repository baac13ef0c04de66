/*
 * Supplies a FingerprintClient by casting the object from the a_2 given at construction to an
 * Android Context. It builds a client from that Context through FingerprintModule with debug mode
 * off and passes the result through b_2.d. Each get() call repeats these steps.
 */
package fingerprint;

import android.content.Context;
import fingerprintclient.FingerprintClient;
import um.b_2;
import um.c_2;
import un.a_2;

public final class FingerprintClientFactory implements c_2 {
    private final a_2 contextProvider;

    public FingerprintClientFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FingerprintClientFactory create(a_2 provider) {
        return new FingerprintClientFactory(provider);
    }

    public static FingerprintClient provideFingerprintClient(Context context) {
        return (FingerprintClient)b_2.d(FingerprintModule.provideFingerprintClient(context));
    }

    @Override
    public FingerprintClient get() {
        return provideFingerprintClient((Context)this.contextProvider.get());
    }
}
