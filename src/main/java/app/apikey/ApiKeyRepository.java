/*
 * Serves named endpoint keys from an in-memory map, and fills that map with one POST to the appId
 * URL the first time a missing key is asked for. Every s_2 getter goes through fetchKey. fetchKey
 * answers from the map when it can, returns NO_NETWORK when offline and EMPTY while another
 * request is loading; otherwise it posts and hands the response to parseResponse. parseResponse
 * writes every key it finds into the shared map, so a single response fills the entries that all
 * later getters read. A partner login key that is absent is stored as the marker
 * "api_not_available", and fetchKey turns that marker into EMPTY.
 */
package app.apikey;

import android.util.Log;

import app.api.ApiClientHolder;
import app.api.ApiResult;
import app.api.ApiService;
import app.api.NetworkChecker;

import an.a_2;
import an.d_2;
import an.e_2;

import app.util2.TextUtils2;

import vm.s_2;
import vm.w_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ApiKeyRepository extends ApiClientHolder implements ApiKeys {

    private final NetworkChecker networkMonitor;
    private final String appId;


    /**
     * Keyed by the internal names the getters pass in. Values come only from parseResponse and
     * setResourceKey. fetchKey reads the map while holding this object's monitor, but
     * parseResponse writes to it later, from inside the request chain.
     */
    private final Map<String, String> cache = new HashMap<>();


    /**
     * Set just before a request is posted. It is cleared again by that request's success, error
     * and final callbacks. It is volatile, so a reset made in a callback is seen by the next
     * fetchKey call.
     */
    private volatile boolean loading = false;
    private volatile boolean initialized = false;

    ApiKeyRepository(ApiService client, NetworkChecker networkMonitor, String appId) {
        super(client);
        this.networkMonitor = networkMonitor;
        this.appId = appId;
        Log.i("MESSAGE: ", "SWITCH API WHEN DONE TESTING");
    }

    @Override
    public s_2 getProcoreLoginKey() {
        return fetchKey("procore_login_api_key");
    }

    @Override
    public s_2 getPartnerLogin() {
        // Chains on the login-key fetch only so that the response gets parsed. It then ignores
        // that result and reads all three partner entries straight from the map, turning the
        // marker into null. If the fetch returned early because the device was offline or a
        // request was already loading, the entries may not exist yet, and each field is then null.
        return getProcoreLoginKey().o(new e_2<KeyResult, w_2>() {
            @Override
            public w_2 apply(KeyResult keyResult) {
                String procoreLogin = cache.get("procore_login_api_key");
                String plangridLogin = cache.get("plangrid_login_api_key");
                String autodeskLogin = cache.get("autodesk_login_api_key");

                return s_2.t(new PartnerLogin((procoreLogin == "api_not_available") ? null : procoreLogin, (plangridLogin == "api_not_available") ? null : plangridLogin, (autodeskLogin == "api_not_available") ? null : autodeskLogin));
            }
        });
    }

    @Override
    public s_2 getMfaUpdateMobileKey() {

        return fetchKey("mfa_update_mobile_api_key");
    }

    @Override
    public s_2 getMfaSendReactivationKey() {

        return fetchKey("mfa_send_reactivation_api_key");
    }

    @Override
    public s_2 getPlayerKey() {
        return fetchKey("player_key");
    }

    public s_2 getDashboardKey() {

        return fetchKey("dashboard_key");
    }

    @Override
    public String getResourceKey() {
        // Reads the map directly and never starts a request. It returns null until a response has
        // been parsed or setResourceKey has stored a value.
        return cache.get("resource_key");
    }

    @Override
    public s_2 getActivationKey() {

        return fetchKey("activation_api_key");
    }

    @Override
    public s_2 getAutodeskLoginKey() {

        return fetchKey("autodesk_login_api_key");
    }

    @Override
    public s_2 getMfaSendVerificationKey() {

        return fetchKey("mfa_send_verification_api_key");
    }

    @Override
    public s_2 getLoginKey() {

        return fetchKey("login_key");
    }

    @Override
    public s_2 getResendActivationKey() {

        return fetchKey("resend_activation_api_key");
    }

    @Override
    public s_2 getMfaReactivationKey() {

        return fetchKey("mfa_reactivation_api_key");
    }

    @Override
    public s_2 getCreateAccountKey() {

        return fetchKey("create_account_api_key");
    }


    @Override
    public s_2 getEulaKey() {

        return fetchKey("eula_key");
    }

    @Override
    public s_2 getMfaVerifyCodeKey() {

        return fetchKey("mfa_verify_code_api_key");
    }

    @Override
    public s_2 getMfaAuthKey() {

        return fetchKey("mfa_auth_api_key");
    }

    @Override
    public s_2 getLogoutKey() {

        return fetchKey("logout_key");
    }

    @Override
    public s_2 getContactUsKey() {

        return fetchKey("cc8_contact_us_api_key");
    }

    @Override
    public s_2 getForgotPasswordKey() {

        return fetchKey("forgot_password_key");
    }

    @Override
    public void setResourceKey(String key) {
        // Fills only an empty slot, so a value already present is never replaced by this method. A
        // later parsed response still overwrites the value, because parseResponse puts its entries
        // without checking.
        if (cache.get("resource_key") == null) {
            cache.put("resource_key", key);
        }

    }

    @Override
    public s_2 getPlangridLoginKey() {
        return fetchKey("plangrid_login_api_key");
    }

    @Override
    public s_2 getMfaDecryptKey() {
        return fetchKey("mfa_decrypt_api_key");
    }

    @Override
    public s_2 getDeleteAccountKey() {

        return fetchKey("delete_account_api_key");
    }


    /**
     * Synchronized, so the map lookup, the loading check and the setting of loading happen as one
     * step for each caller. Example: the map is empty, the device is online and no request is
     * running. A call for login_key sets loading and returns the posted request mapped through
     * parseResponse. A concurrent call for eula_key then sees loading and gets EMPTY.
     */
    private synchronized s_2 fetchKey(final String key) {
        final String cachedKey = cache.get(key);
        // The marker is checked before any other cached value. Otherwise an absent partner key
        // would come back as a valid result whose key is the marker text.
        if (cachedKey != null && cachedKey.equals("api_not_available")) {
            return s_2.t(KeyResult.EMPTY);
        } else if (cachedKey != null) {
            return s_2.t(KeyResult.fromKey(cachedKey));
        } else {
            // Connectivity is checked only for keys that are not cached, so cached keys still
            // resolve while offline.
            if (!networkMonitor.isNetworkConnected()) {
                return s_2.t(KeyResult.NO_NETWORK);
            }
            // Only one key request runs at a time; other callers get EMPTY meanwhile.
            if (loading) {
                return s_2.t(KeyResult.EMPTY);
            }

            loading = true;

            // The response data is cast to JSONObject and parsed for the key that started this
            // call. Entries for all the other keys are filled in as a side effect.
            return client.post(ApiService.Request.forUrlIgnoringHttpErrors(appId))
                    .u(new e_2<ApiResult, KeyResult>() {
                        @Override
                        public KeyResult apply(ApiResult result) {
                            JSONObject data = (JSONObject) result.getData();
                            return parseResponse(data, key);
                        }
                    })
                    .l(new d_2<KeyResult>() {
                        @Override
                        public void a(KeyResult keyResult) {
                            // loading is cleared on success, on error and in the final callback,
                            // so the flag drops whichever way the request ends.
                            ApiKeyRepository.this.loading = false;
                        }
                    })
                    .k(new d_2<Throwable>() {
                        @Override
                        public void a(Throwable throwable) {
                            ApiKeyRepository.this.loading = false;
                        }
                    })
                    .j(new a_2() {
                        @Override
                        public void run() {
                            loading = false;
                        }
                    });
        }
    }

    /**
     * Copies every recognized field of the Public object into the map, then answers with the map's
     * entry for key. optString gives an empty string for a missing field, so the top-level keys
     * are stored even when absent. The New entries are stored only when they are not blank. Any
     * exception, such as a missing Public object, is printed and swallowed. Entries written before
     * the exception stay in the map, and the final lookup still runs.
     */
    private KeyResult parseResponse(JSONObject data, String key) {

        try
        {
            JSONObject jsonobject = data.getJSONObject("Public");
            String loginKey = jsonobject.optString("Login");
            String eulaKey = jsonobject.optString("EULA");
            String forgotPasswordKey = jsonobject.optString("APIForgot");
            String keyApiKey = jsonobject.optString("Key");
            String dashboardKey = jsonobject.optString("Dashboard");
            String logoutKey = jsonobject.optString("Logout");
            String resourceKey = jsonobject.optString("ResourceToken");
            cache.put("login_key", loginKey);
            cache.put("eula_key", eulaKey);
            cache.put("forgot_password_key", forgotPasswordKey);
            cache.put("key_api_key", keyApiKey);
            cache.put("dashboard_key", dashboardKey);
            cache.put("logout_key", logoutKey);
            cache.put("resource_key", resourceKey);
            JSONObject accountretentionjsonobject = jsonobject.optJSONObject("New");

            if (accountretentionjsonobject != null) {
                String createAccountKey = accountretentionjsonobject.optString("Create");
                String activationKey = accountretentionjsonobject.optString("Activate");
                String resendActivationKey = accountretentionjsonobject.optString("Resend");
                String updateAccountKey = accountretentionjsonobject.optString("Update");
                String deleteAccountKey = accountretentionjsonobject.optString("Delete");

                if (TextUtils2.isNotBlank(createAccountKey))
                    cache.put("create_account_api_key", createAccountKey);
                if (TextUtils2.isNotBlank(activationKey))
                    cache.put("activation_api_key", activationKey);
                if (TextUtils2.isNotBlank(resendActivationKey))
                    cache.put("resend_activation_api_key", resendActivationKey);
                if (TextUtils2.isNotBlank(updateAccountKey))
                    cache.put("update_account_api_key", updateAccountKey);
                if (TextUtils2.isNotBlank(deleteAccountKey))
                    cache.put("delete_account_api_key", deleteAccountKey);
            }

            JSONObject mfajsonobject = jsonobject.optJSONObject("MFA");

            if (mfajsonobject != null) {
                // getString throws if any of these fields is missing. The parse then ends in the
                // catch block, and the player, partner and contact-us entries are not written.
                String mfaAuthKey = mfajsonobject.getString("Auth");
                String mfaSendVerificationKey = mfajsonobject.getString("SendVerification");
                String mfaSendReactivationCodeKey = mfajsonobject.getString("SendReactivationCode");
                String mfaUpdateMobileKey = mfajsonobject.getString("UpdateMobile");
                String mfaVerifyCodeKey = mfajsonobject.getString("Verify");
                String mfaReactivationKey = mfajsonobject.getString("Reactivation");
                String mfaDecryptKey = mfajsonobject.getString("Decrypt");

                cache.put("mfa_auth_api_key", mfaAuthKey);
                cache.put("mfa_send_verification_api_key", mfaSendVerificationKey);
                cache.put("mfa_send_reactivation_api_key", mfaSendReactivationCodeKey);
                cache.put("mfa_update_mobile_api_key", mfaUpdateMobileKey);
                cache.put("mfa_verify_code_api_key", mfaVerifyCodeKey);
                cache.put("mfa_reactivation_api_key", mfaReactivationKey);
                cache.put("mfa_decrypt_api_key", mfaDecryptKey);
            }

            // jsonobject is already the Public object, so Player is read from it. Mobile is read
            // from a second Public object nested inside it, if one exists.
            if (!jsonobject.isNull("Player"))
                cache.put("player_key", jsonobject.getString("Player"));
            if (!jsonobject.isNull("Public")) {
                JSONObject publicjsonobject = jsonobject.getJSONObject("Public");
                if (!publicjsonobject.isNull("Mobile"))
                    cache.put("public_player_key", publicjsonobject.getString("Mobile"));
            }


            // Each partner key starts as the marker and is replaced only by a non-null value in
            // Partners. So once the parse reaches this point, all three slots are written, and
            // fetchKey can tell an absent key from one not yet loaded.
            String procoreLoginKey = "api_not_available";
            String plangridLoginKey = "api_not_available";
            String autodeskLoginKey = "api_not_available";

            if (!jsonobject.isNull("Partners")) {

                JSONObject jsonobj = jsonobject.getJSONObject("Partners");
                procoreLoginKey = !jsonobj.isNull("Procore") ? jsonobj.getString("Procore") : procoreLoginKey;
                plangridLoginKey = !jsonobj.isNull("Plangrid") ? jsonobj.getString("Plangrid") : plangridLoginKey;
                autodeskLoginKey = !jsonobj.isNull("Autodesk") ? jsonobj.getString("Autodesk") : autodeskLoginKey;

            }
            cache.put("procore_login_api_key", procoreLoginKey);
            cache.put("plangrid_login_api_key", plangridLoginKey);
            cache.put("autodesk_login_api_key", autodeskLoginKey);
            // The contact-us entry is a fixed template, not a value from the response. It is
            // stored on every parse that gets this far.
            cache.put("cc8_contact_us_api_key", "https://www.vendor.example/%1%/contactus.php");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The answer is read from the map, not from the local variables, so it reflects this
        // response and anything stored earlier. A key no branch wrote gives EMPTY, for example
        // create_account_api_key when New is missing or Create is blank.
        final String value = cache.get(key);
        return value != null ? KeyResult.fromKey(value) : KeyResult.EMPTY;
    }
}
