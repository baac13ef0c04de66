package fingerprint;

import android.content.Context;

import fingerprint2.CredentialsHolder;

/**
 * The fingerprint part of the app graph: one authenticator on the preferences store, and a child
 * component of presenters for each credentials holder.
 */
public final class FingerprintGraph implements FingerprintComponent {
    private final FingerprintAuthenticator authenticator;

    public FingerprintGraph(Context context) {
        authenticator = FingerprintAuthenticatorFactory.provideAuthenticator(FingerprintAuthenticatorProvider.newAuthenticator(
                FingerprintClientFactory.provideFingerprintClient(context),
                UserInfoStoreFactory.provideUserInfoStore(SharedPrefsUserInfoStoreFactory.provideSharedPrefsStore(context))));
    }

    @Override
    public FingerprintAuthenticator getAuthenticator() {
        return authenticator;
    }

    @Override
    public fingerprint2.FingerprintComponent buildComponent(CredentialsHolder credentialsHolder) {
        return new fingerprint2.CredentialsComponent(authenticator, credentialsHolder);
    }

    public fingerprint2.FingerprintComponent fingerprintComponent(CredentialsHolder credentialsHolder) {
        return buildComponent(credentialsHolder);
    }
}
