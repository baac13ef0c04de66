/*
 * Declares the key lookups for login, account, MFA, partner, player, dashboard and contact
 * endpoints. Every lookup returns an s_2 except the resource key, which is read and written
 * directly as a plain string.
 */
package app.apikey;

import vm.s_2;

public interface ApiKeys {

    s_2 getLoginKey();

    s_2 getCreateAccountKey();

    s_2 getActivationKey();

    s_2 getResendActivationKey();

    s_2 getEulaKey();

    s_2 getForgotPasswordKey();

    s_2 getDashboardKey();

    s_2 getPlayerKey();

    s_2 getPartnerLogin();

    s_2 getProcoreLoginKey();

    s_2 getLogoutKey();

    s_2 getMfaUpdateMobileKey();

    s_2 getMfaSendVerificationKey();

    s_2 getMfaSendReactivationKey();

    s_2 getMfaReactivationKey();

    s_2 getMfaAuthKey();

    s_2 getMfaVerifyCodeKey();

    s_2 getMfaDecryptKey();

    String getResourceKey();

    void setResourceKey(String token);

    s_2 getPlangridLoginKey();

    s_2 getAutodeskLoginKey();

    s_2 getContactUsKey();

    s_2 getDeleteAccountKey();
}
