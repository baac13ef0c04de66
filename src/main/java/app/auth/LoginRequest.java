package app.auth;

import app.api.ApiClientHolder;
import app.api.ApiResult;
import app.api.ApiService;

import an.e_2;

import vm.s_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequest extends ApiClientHolder implements AuthUseCase {

    public LoginRequest(ApiService client) {
        super(client);
    }

    /**
     * Delegates to parseUserDetails; authenticate calls this only when the response carries no
     * non-empty "id" and the result reports success.
     */
    static LoginResult parseAuthorized(JSONObject data, final LoginParams2 loginParams) {
        return parseUserDetails(data, loginParams);
    }

    /**
     * Delegates to parseIdOnly; authenticate calls this whenever the response carries a non-empty
     * "id", even before success is checked.
     */
    static LoginResult parseWithId(JSONObject data, final LoginParams2 loginParams) {
        return parseIdOnly(data, loginParams);
    }

    /**
     * Builds a successful LoginResult from a response body. Field names here differ from the
     * builder names they feed, so the mapping in the builders below is the contract.
     */
    private static LoginResult parseUserDetails(JSONObject data, final LoginParams2 loginParams) {
        data.toString();
        String sessionId = "";
        String phoneNumber = "";
        String username = "";
        String disName = "";
        String accessToken = "";

        String passcode = "";
        String tokenType = "";
        String entId = "";
        boolean isFreshInstall = false;

        boolean firebaseEnabled = false;
        // These locals hold JSON keys, except token, which holds a value and is overwritten from
        // "Temperature".
        String user = "Username", fields = "Contact", fname = "FirstName", lname = "LastName",
                email_ = "Email", entId_ = "ID", accessTok = "$AccessToken",
                blob = "$IsActivated", timez = "Temperature", token = "", fbase = "MultiFactorAuth";
        // Values are read in order; after the first failure the remaining ones keep their defaults.
        try {
            // "Username" is read twice, into entId and passcode, so both end up equal or both keep
            // their defaults.
            entId = data.getString(user);
            JSONObject con = data.getJSONObject(fields);
            // sessionId is "First Last" joined by one space; for "Ann" and "Lee" it becomes "Ann
            // Lee".
            sessionId = con.getString(fname) + " " + con.getString(lname);
            username = con.getString(fname);
            disName = con.getString(lname);
            phoneNumber = data.getString(email_);
            accessToken = data.getString(accessTok);
            tokenType = data.getString(entId_);
            passcode = data.getString(user);
            // optString never throws here, so a missing key yields "Fahrenheit" instead of ending
            // the block.
            token = data.optString(timez, "Fahrenheit");
            isFreshInstall = data.getBoolean(blob);
            firebaseEnabled = data.getBoolean(fbase);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Base64 of the SHA-256 digest of the value sent as "Password"
        String id = null;
        try {
            // Hashes getUsername(), which authenticate sent as "Password". A null value throws
            // inside the try and leaves id null.
            id = CryptoUtil.encodeBase64(CryptoUtil.sha256(loginParams.getUsername()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // entId starts as "" and getString does not return null, so this branch is never taken; a
        // missing "Username" gives a successful result with an empty id.
        if (entId == null) {
            return LoginResult.INVALID_INPUT;
        }

        boolean showEula = false;
        String version = null;

        try {
            // If "ShowEULA" is missing or not a boolean, "$Client" is never read and version stays
            // null.
            showEula = data.getBoolean("ShowEULA");
            version = data.getString("$Client");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True when "$Client" is missing, unreadable or empty.
        boolean firebase = version == null || version.isEmpty() ;

        LoginParams loginParamsSnapshot = new LoginParams.ParamsBuilder()
                .setClientSecret(passcode)
                .setSessionId(sessionId)
                .setUsername(username)
                .setDeviceId(disName)
                .setEmail(phoneNumber)
                .setPassword(accessToken)
                .setTokenType(tokenType)
                .setCode(id)
                .setMethod("")
                .setTransactionId(tokenType)
                .setOtp(token)
                .setFingerprintEnabled(firebase)
                .setDeviceName(version == null ? "" : version)
                .setRememberMe(true)
                .build();
        // Flags are passed through from the request: debugMode feeds mfaRequired and
        // twoFactorEnabled feeds networkError.
        return new LoginResult.LoginResultBuilder().
                setSuccess(true).
                setUser(loginParamsSnapshot).
                setId(entId).
                setToken(loginParams.getUsername()).
                setMessage("").
                setTermsRequired(showEula).
                setMfaRequired(loginParams.isDebugMode()).
                setNetworkError(loginParams.isTwoFactorEnabled()).
                setRetryable(isFreshInstall).
                setEmailVerified(firebaseEnabled).
                build();
    }

    /**
     * Fills only redirectUrl, success, id and token; every other field keeps its builder default.
     */
    private static LoginResult parseIdOnly(JSONObject data, final LoginParams2 loginParams) {
        return new LoginResult.LoginResultBuilder().
                setRedirectUrl(data.optString("id")).
                setSuccess(true).
                setId(loginParams.getPushToken()).
                setToken(loginParams.getUsername()).
                build();
    }

    @Override
    public s_2<LoginResult> authenticate(final LoginParams2 params) {
        // Fields are sent under other names: pushToken as "Username", username as "Password",
        // accessToken as "AppVersion".
        String pushToken = params.getPushToken();
        String username = params.getUsername();
        String deviceId = params.getDeviceId();
        String accessToken = params.getAccessToken();
        String locale = params.getLocale();

        // Both pushToken and username must be non-empty, otherwise no request is made.
        if (pushToken == null || pushToken.isEmpty() || username == null || username.isEmpty()) {
            return s_2.t(LoginResult.INVALID_INPUT);
        }

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Username", pushToken);
        dataMap.put("Password", username);
        dataMap.put("FirebaseDeviceID", deviceId);
        dataMap.put("AppVersion", accessToken);
        // "mfa_access_token" is sent only when locale is non-empty.
        if (locale != null && !locale.isEmpty()) {
            dataMap.put("mfa_access_token", locale);
        }

        final ApiService.ResponseData responseData = ApiService.ResponseData.fromParams(dataMap);
        final ApiService.Request apiRequest = new ApiService.Request.RequestBuilder()
                .setUrl(params.getId())
                .setData(responseData)
                .build();

        return this.client.fetch(apiRequest).u(new e_2<ApiResult, LoginResult>() {
            @Override
            public LoginResult apply(ApiResult result) {
                // Casts without a null check; a body that is not a JSONObject throws inside apply.
                JSONObject data = (JSONObject) result.getData();
                // A non-empty "id" takes priority over both the success flag and the status code.
                if (!data.optString("id").isEmpty()) {
                    return LoginRequest.parseWithId(data, params);
                }
                if (result.isSuccess()) {
                    return parseAuthorized((JSONObject) result.getData(), params);
                }
                // The status code is compared as a String, so it must be exactly "401" or "429".
                if (result.getHttpStatusCode().equals("401")) {
                    return LoginResult.UNAUTHORIZED;
                } else if (result.getHttpStatusCode().equals("429")) {
                    return LoginResult.RATE_LIMITED;
                } else {
                    return LoginResult.NO_CONNECTION;
                }
            }
        }).x(LoginResult.NO_CONNECTION);
    }
}
