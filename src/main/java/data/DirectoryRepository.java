package data;

import app.apikey.ApiKeys;
import vm.Single;

/**
 * The login code's Repository over the bootstrap directory: each call looks up the endpoint that
 * its caller goes on to use (the partner sign-in pages, the reset and login addresses, ...).
 */
@SuppressWarnings("unchecked")
public class DirectoryRepository implements Repository {
    private final ApiKeys keys;

    public DirectoryRepository(ApiKeys keys) {
        this.keys = keys;
    }

    /** The Procore sign-in page (first partner icon). */
    @Override public Single<AuthResponse> fetchLoginHelp() { return keys.getProcoreLoginKey(); }

    /** The Autodesk sign-in page (third partner icon). */
    @Override public Single<AuthResponse> fetchNetworkInfo() { return keys.getAutodeskLoginKey(); }

    /** The PlanGrid sign-in page (second partner icon). */
    @Override public Single<AuthResponse> fetchPromoText() { return keys.getPlangridLoginKey(); }

    /** The forgot-password address (the "Forgot password" link). */
    @Override public Single<AuthResponse> fetchLogout() { return keys.getForgotPasswordKey(); }

    @Override public Single<MethodStatus> fetchMethodStatus() { return keys.getPartnerLogin(); }

    @Override public Single<AuthResponse> startAuth() { return keys.getLoginKey(); }

    /** The EULA address, asked for when the login answer says ShowEULA. */
    @Override public Single<AuthResponse> fetchSecondaryAuth() { return keys.getEulaKey(); }

    /** The MFA decrypt address that a redirect id is appended to. */
    @Override public Single<AuthResponse> fetchSecondaryCode() { return keys.getMfaDecryptKey(); }

    /** The activation page a failed partner sign-in shows (%1% is the partner). */
    @Override public Single<AuthResponse> fetchTermsText() { return keys.getContactUsKey(); }

    /** The routes address, kept when the EULA is declined. */
    @Override public Single<AuthResponse> fetchFallbackResponse() { return keys.getPlayerKey(); }

    /** The dashboard address, the user's key to the server list once logged in. */
    @Override public Single<AuthResponse> sendRequest() { return keys.getDashboardKey(); }
}
