/*
 * Runs a multi-step sign-up flow. It checks form input, then chains network calls that register an
 * account, log in, verify a code sent to the phone, or resend that code, and reports each result
 * to a CreateAccountView. Each network entry point first fetches a session ApiResponse from
 * ApiRepository. A local Lambda class then maps that response into a follow-up HttpClient or
 * LoginRequest call, and success and error handlers are subscribed, with their Disposables
 * collected in one shared CompositeDisposable. The JSONObject accountDetails carries state between
 * the steps: registration stores the name parts, Email, Cell and Password, the register reply adds
 * ID, and login adds access_token. Verify, resend and the result Intent read those keys back, so
 * bindForm must run first and the steps must run in order.
 */
package com.cysatro.vrsitetour.activities.create_account;

import a9.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cysatro.vrsitetour.application.App;

import an.Consumer;

import app.api.HttpClient;
import app.api.NetworkResponse;

import app.account.AccountFormView;

import app.core.PreferenceStore;

import io.Function1;

import app.auth.LoginParams;
import app.auth.LoginParams2;
import app.auth.LoginRequest;
import app.auth.LoginResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;
import jo.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import so.Regex;
import so.StringsKt;

import t8.ApiRepository;
import t8.ApiResponse;

import vm.Single;
import vm.SingleSource;

import vn.Unit;

import ym.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Its overridden methods are the entry points the screen calls. The private builders and handlers
 * behind them are reached through the local Lambda classes and the static forwarders below.
 */
public final class CreateAccountPresenter implements AccountFormView {
    public static final Companion companion = new Companion(null);
    /**
     * Same threshold as the length test in validatePasswords, which rejects any password shorter
     * than 8 characters.
     */
    public static final int MIN_PASSWORD_LENGTH = 8;
    /**
     * Created in bindForm from the given Context. postNewAccount and postVerificationCode read
     * header key names from it, and before bindForm each of those reads ends in the
     * uninitialized-property check.
     */
    private PreferenceStore appPreferences;
    private final ApiRepository apiRepo;
    /**
     * Mutable state shared across steps. postNewAccount writes FirstName, LastName, Email, Cell
     * and Password, handleRegisterResponse writes ID, and handleLoginResponse writes access_token.
     * Readers use getString, which throws JSONException when a key is absent, so each step depends
     * on the earlier ones having run.
     */
    private final JSONObject accountDetails;
    private final HttpClient httpClient;
    /**
     * Built on the same HttpClient instance; loginUser hands it the assembled login parameters.
     */
    private final LoginRequest loginOnlineInteractor;
    /**
     * Every subscription made by showLoading, submitAccount, showError and loginOnline is added
     * here, so hideLoading can act on all of them at once.
     */
    private final CompositeDisposable disposables;
    /**
     * Set only in bindForm. Every read below is followed by a null check that reaches
     * throwUninitializedPropertyAccessException, so any screen call made before bindForm fails
     * there.
     */
    private CreateAccountView view;

    /**
     * Takes both collaborators from App's component, so App.getInstance() must already be set up;
     * the LoginRequest and the empty accountDetails belong to this presenter alone.
     */
    public CreateAccountPresenter() {
        HttpClient clientInstance = App.getInstance().getComponent().getHttpClient();
        Intrinsics.checkNotNullExpressionValue(clientInstance, "getInstance()\n          …t\n            .httpClient");
        this.httpClient = clientInstance;
        ApiRepository repoInstance = App.getInstance().getComponent().getApiRepo();
        Intrinsics.checkNotNullExpressionValue(repoInstance, "getInstance()\n          …nent\n            .apiRepo");
        this.apiRepo = repoInstance;
        this.loginOnlineInteractor = new LoginRequest(this.httpClient);
        this.disposables = new CompositeDisposable();
        this.accountDetails = new JSONObject();
    }

    /**
     * Resend-code flow: fetches a resend session, turns it into the GET built by
     * buildResendCodeRequest, and passes the NetworkResponse to handleResendResponse. The URL
     * needs the stored ID, so this only issues a request after handleRegisterResponse has saved
     * one.
     */
    @Override
    public void showLoading() {
        Single<ApiResponse> session = this.apiRepo.fetchResendSession();
        // Each local Lambda subclass pairs a typed method with the generic invoke that casts its
        // argument; super(1) gives Lambda the arity of that single argument.
        final class ResendMapper extends Lambda implements Function1 {
            public final SingleSource apply(ApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                return CreateAccountPresenter.flatMapToResendRequest(CreateAccountPresenter.this, apiResponse);
            }

            @Override
            public Object invoke(Object value) {
                return apply((ApiResponse) value);
            }

            ResendMapper() {
                super(1);
            }
        }
        // The mapper needs the enclosing presenter, so it is created per call rather than shared.
        Function1<ApiResponse, SingleSource> mapper = new ResendMapper();
        Single<NetworkResponse> mapped = session.<NetworkResponse>o(value -> applyResendMapper(mapper, value))
                .v(Schedulers.mainThread())
                .D(Schedulers.io());
        final class ResendSuccessHandler extends Lambda implements Function1 {
            public final void accept(NetworkResponse result) {
                CreateAccountPresenter presenter = CreateAccountPresenter.this;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                CreateAccountPresenter.handleResendResult(presenter, result);
            }

            @Override
            public Object invoke(Object value) {
                accept((NetworkResponse) value);
                return Unit.INSTANCE;
            }

            ResendSuccessHandler() {
                super(1);
            }
        }
        Function1<NetworkResponse, Unit> successHandler = new ResendSuccessHandler();
        Consumer<NetworkResponse> onSuccess = value -> acceptResendResult(successHandler, value);
        // The incoming throwable is ignored and replaced with a fixed message, so the view shows
        // the same resend error whatever the cause.
        final class ResendErrorHandler extends Lambda implements Function1 {
            public final void accept(Throwable error) {
                CreateAccountPresenter.reportError(CreateAccountPresenter.this, new Throwable("Unable to resend code"));
            }

            @Override
            public Object invoke(Object value) {
                accept((Throwable) value);
                return Unit.INSTANCE;
            }

            ResendErrorHandler() {
                super(1);
            }
        }
        Function1<Throwable, Unit> errorHandler = new ResendErrorHandler();
        // Both handlers reach their Function1 through static bridge methods; the returned
        // Disposable joins disposables so hideLoading can reach it.
        Disposable disposable = mapped.subscribe(onSuccess, value -> acceptResendFailure(errorHandler, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onClickRese…ble.add(disposable)\n    }");
        this.disposables.add(disposable);
    }

    /**
     * Works only on the shared container that all four request chains add to; it neither reads nor
     * changes the view.
     */
    @Override
    public void hideLoading() {
        this.disposables.f();
    }

    /**
     * Second form step: checks the passwords, then fetches a register session and maps it into
     * postNewAccount with every form value. The success path continues into handleRegisterResponse
     * and, when an ID comes back, into loginOnline.
     */
    @Override
    public void submitAccount(String user, String name, String phoneNumber, String password, String confirmPassword) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        CreateAccountView activeView = this.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        // Turned on before validation. A validation failure turns it off just below, and the
        // network handlers later turn it off through handleError or their own success paths.
        activeView.setSubmitEnabled(true);

        // validatePasswords only shows the message; turning submit back off is left to this
        // caller.
        if (!validatePasswords(password, confirmPassword)) {
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setSubmitEnabled(false);
            return;
        }

        // A new register session is fetched on every call, so repeated submits start separate
        // chains, and each adds its own Disposable.
        Single<ApiResponse> session = this.apiRepo.fetchRegisterSession();
        final class RegisterMapper extends Lambda implements Function1 {
            public final SingleSource apply(ApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                // Captures the form values from submitAccount's parameters; the user value is sent
                // as Email in the request body.
                return CreateAccountPresenter.flatMapToRegisterRequest(CreateAccountPresenter.this, apiResponse, user, name, phoneNumber, password);
            }

            @Override
            public Object invoke(Object value) {
                return apply((ApiResponse) value);
            }

            RegisterMapper() {
                super(1);
            }
        }
        Function1<ApiResponse, SingleSource> mapper = new RegisterMapper();
        Single<NetworkResponse> mapped = session.<NetworkResponse>o(value -> applyRegisterMapper(mapper, value))
                .v(Schedulers.mainThread())
                .D(Schedulers.io());
        final class RegisterSuccessHandler extends Lambda implements Function1 {
            public final void accept(NetworkResponse registerResult) {
                CreateAccountPresenter presenter = CreateAccountPresenter.this;
                Intrinsics.checkNotNullExpressionValue(registerResult, "response");
                CreateAccountPresenter.handleRegisterResult(presenter, registerResult);
            }

            @Override
            public Object invoke(Object value) {
                accept((NetworkResponse) value);
                return Unit.INSTANCE;
            }

            RegisterSuccessHandler() {
                super(1);
            }
        }
        Function1<NetworkResponse, Unit> successHandler = new RegisterSuccessHandler();
        Consumer<NetworkResponse> onSuccess = value -> acceptRegisterResult(successHandler, value);
        // Unlike the resend, verify and login chains, this handler forwards the real throwable, so
        // handleError shows the stream's own message, or nothing if it has none.
        final class RegisterErrorHandler extends Lambda implements Function1 {
            public final void accept(Throwable throwable) {
                CreateAccountPresenter presenter = CreateAccountPresenter.this;
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                CreateAccountPresenter.reportError(presenter, throwable);
            }

            @Override
            public Object invoke(Object value) {
                accept((Throwable) value);
                return Unit.INSTANCE;
            }

            RegisterErrorHandler() {
                super(1);
            }
        }
        Function1<Throwable, Unit> errorHandler = new RegisterErrorHandler();
        Disposable disposable = mapped.subscribe(onSuccess, value -> acceptRegisterFailure(errorHandler, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onClickCrea…ar(false)\n        }\n    }");
        this.disposables.add(disposable);
    }

    /**
     * Must be the first call: it stores the view used by every method and creates the
     * PreferenceStore the request builders need. Calling it again replaces both, and later
     * handlers then report to the new view.
     */
    @Override
    public void bindForm(CreateAccountView view, Context context) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        this.view = view;
        view.onSignUpSuccess();
        view.showWelcome();
        view.showSignUpForm();
        this.appPreferences = new PreferenceStore(context);
    }

    /**
     * Verification step: the code must be non-blank and digits only. A verify session is then
     * mapped into postVerificationCode, which needs ID and access_token from accountDetails, and
     * the outcome goes to handleVerifyResponse.
     */
    @Override
    public void showError(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        CreateAccountView activeView = this.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        activeView.setSubmitEnabled(true);

        // validateVerificationCode has already shown the message and disabled submit, so nothing
        // more is needed here.
        if (!validateVerificationCode(code)) {
            return;
        }

        Single<ApiResponse> session = this.apiRepo.fetchVerifySession();
        final class VerifyMapper extends Lambda implements Function1 {
            public final SingleSource apply(ApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                // The entered code is captured here and substituted into the URL by
                // postVerificationCode.
                return CreateAccountPresenter.flatMapToVerifyRequest(CreateAccountPresenter.this, apiResponse, code);
            }

            @Override
            public Object invoke(Object value) {
                return apply((ApiResponse) value);
            }

            VerifyMapper() {
                super(1);
            }
        }
        Function1<ApiResponse, SingleSource> mapper = new VerifyMapper();
        Single<NetworkResponse> mapped = session.<NetworkResponse>o(value -> applyVerifyMapper(mapper, value))
                .v(Schedulers.mainThread())
                .D(Schedulers.io());
        final class VerifySuccessHandler extends Lambda implements Function1 {
            public final void accept(NetworkResponse verifyResult) {
                CreateAccountPresenter presenter = CreateAccountPresenter.this;
                Intrinsics.checkNotNullExpressionValue(verifyResult, "it");
                CreateAccountPresenter.handleVerifyResult(presenter, verifyResult);
            }

            @Override
            public Object invoke(Object value) {
                accept((NetworkResponse) value);
                return Unit.INSTANCE;
            }

            VerifySuccessHandler() {
                super(1);
            }
        }
        Function1<NetworkResponse, Unit> successHandler = new VerifySuccessHandler();
        Consumer<NetworkResponse> onSuccess = value -> acceptVerifyResult(successHandler, value);
        final class VerifyErrorHandler extends Lambda implements Function1 {
            public final void accept(Throwable error) {
                // The fixed message replaces the throwable, as in the resend chain.
                CreateAccountPresenter.reportError(CreateAccountPresenter.this, new Throwable("Unable to verify code."));
            }

            @Override
            public Object invoke(Object value) {
                accept((Throwable) value);
                return Unit.INSTANCE;
            }

            VerifyErrorHandler() {
                super(1);
            }
        }
        Function1<Throwable, Unit> errorHandler = new VerifyErrorHandler();
        Disposable disposable = mapped.subscribe(onSuccess, value -> acceptVerifyFailure(errorHandler, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onClickVeri…sposable)\n        }\n    }");
        this.disposables.add(disposable);
    }

    /**
     * Returns the registered Email and Password to the view through an Intent passed to
     * openIntent. Both keys are written only by postNewAccount. If they are missing, getString
     * throws JSONException, which rethrow passes on unchecked.
     */
    @Override
    public void dismiss() {
        try {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("Email", this.accountDetails.getString("Email"));
            resultIntent.putExtra("Password", this.accountDetails.getString("Password"));
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.openIntent(resultIntent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * First form step: checks the user, name and phone fields. On success it moves the view to the
     * PASSWORD state and disables submit; on failure validateNameInput has already shown the
     * message and disabled submit.
     */
    @Override
    public void fillFields(String user, String name, String phoneNumber) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        CreateAccountView activeView = this.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        activeView.setSubmitEnabled(true);

        if (validateNameInput(user, name, phoneNumber)) {
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setPresenter(CreateAccount.ScreenState.PASSWORD);

            CreateAccountView interactionView = this.view;
            if (interactionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                interactionView = null;
            }
            interactionView.setSubmitEnabled(false);
        }
    }

    /**
     * Static forwarders used by the local Lambda classes: each takes the presenter explicitly and
     * calls the matching private instance method, with no other logic.
     */
    public static final Single flatMapToRegisterRequest(CreateAccountPresenter presenter, ApiResponse response, String email, String fullName, String phone, String password) {
        return presenter.postNewAccount(response, email, fullName, phone, password);
    }

    public static final Single loginUserFromResponse(CreateAccountPresenter presenter, ApiResponse response) {
        return presenter.loginUser(response);
    }

    public static final Single flatMapToResendRequest(CreateAccountPresenter presenter, ApiResponse response) {
        return presenter.buildResendCodeRequest(response);
    }

    public static final Single flatMapToVerifyRequest(CreateAccountPresenter presenter, ApiResponse response, String code) {
        return presenter.postVerificationCode(response, code);
    }

    public static final void reportError(CreateAccountPresenter presenter, Throwable error) {
        presenter.handleError(error);
    }

    public static final void handleRegisterResult(CreateAccountPresenter presenter, NetworkResponse result) {
        presenter.handleRegisterResponse(result);
    }

    public static final void handleResendResult(CreateAccountPresenter presenter, NetworkResponse result) {
        presenter.handleResendResponse(result);
    }

    public static final void handleVerifyResult(CreateAccountPresenter presenter, NetworkResponse result) {
        presenter.handleVerifyResponse(result);
    }

    public static final void handleLoginResult(CreateAccountPresenter presenter, LoginResult result) {
        presenter.handleLoginResponse(result);
    }

    /**
     * Builds the registration POST. If the session failed or its API URL is null or empty, a
     * ready-made "Invalid user data." response is returned instead of a request, so the subscriber
     * still receives a NetworkResponse. On the request path it also records the name parts, Email,
     * Cell and Password in accountDetails, which loginUser and dismiss read later.
     */
    private final Single postNewAccount(ApiResponse apiResponse, String email, String fullName, String phone, String password) {
        try {
            if (!apiResponse.isSuccessful()) {
                Single just = Single.just(NetworkResponse.ofMessage("Invalid user data."));
                Intrinsics.checkNotNullExpressionValue(just, "just(NetworkResponse.gen…re(\"Invalid user data.\"))");
                return just;
            }
            String apiUrl = apiResponse.getApi();
            if (apiUrl != null && apiUrl.length() != 0) {
                JSONObject requestBody = new JSONObject();
                JSONObject contact = new JSONObject();
                // Splits the trimmed name on single spaces. "  jane doe smith " gives [jane, doe,
                // smith], so FirstName is "Jane", LastName is "Doe" and the third part is not
                // sent. "jane  doe" gives [jane, "", doe], so LastName is empty. A blank name
                // gives [""], which is why each length check guards charAt(0).
                List<String> parts = StringsKt.split((CharSequence) StringsKt.trim((CharSequence) fullName).toString(), new String[]{" "}, false, 0);
                String firstName = parts.get(0);
                if (firstName.length() > 0) {
                    // Only the first character is uppercased and the rest are kept as typed, so
                    // "mcDonald" becomes "McDonald" and "ANNA" stays "ANNA".
                    char c = Character.toUpperCase(firstName.charAt(0));
                    String substring = firstName.substring(1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    firstName = c + substring;
                }
                contact.put("FirstName", firstName);
                // LastName is sent and stored only when a second part exists; otherwise the key is
                // absent from both the request and accountDetails.
                if (parts.size() > 1) {
                    String lastName = parts.get(1);
                    if (lastName.length() > 0) {
                        char c2 = Character.toUpperCase(lastName.charAt(0));
                        String substring2 = lastName.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        lastName = c2 + substring2;
                    }
                    contact.put("LastName", lastName);
                    // The same capitalization is repeated for the stored copy, so accountDetails
                    // holds the value that was sent.
                    JSONObject jSONObject = this.accountDetails;
                    String lastNameVal = parts.get(1);
                    if (lastNameVal.length() > 0) {
                        char c3 = Character.toUpperCase(lastNameVal.charAt(0));
                        String substring3 = lastNameVal.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                        lastNameVal = c3 + substring3;
                    }
                    jSONObject.put("LastName", lastNameVal);
                }
                // Email, Cell and Password go at the top level of the body, while the name parts
                // go in the nested Contact object.
                requestBody.put("Email", email);
                requestBody.put("Cell", phone);
                requestBody.put("Password", password);
                requestBody.put("Contact", contact);
                JSONObject jSONObject2 = this.accountDetails;
                String firstNameVal = parts.get(0);
                if (firstNameVal.length() > 0) {
                    char c4 = Character.toUpperCase(firstNameVal.charAt(0));
                    String substring4 = firstNameVal.substring(1);
                    Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                    firstNameVal = c4 + substring4;
                }
                jSONObject2.put("FirstName", firstNameVal);
                this.accountDetails.put("Email", email);
                this.accountDetails.put("Cell", phone);
                this.accountDetails.put("Password", password);
                // The header name comes from preferences and its value from
                // ServerSettings.appToken; appPreferences is only available once bindForm has run.
                Map headers = new HashMap<>();
                PreferenceStore preferenceStore = this.appPreferences;
                if (preferenceStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                    preferenceStore = null;
                }
                String androidAuthTokenKey = preferenceStore.getAndroidAuthTokenKey();
                Intrinsics.checkNotNullExpressionValue(androidAuthTokenKey, "appPreferences.androidAuthTokenKey");
                headers.put(androidAuthTokenKey, app.api.ServerSettings.appToken(App.getInstance()));
                HttpClient.HttpRequest.Builder builder = new HttpClient.HttpRequest.Builder();
                // The request takes the URL from the session response, the JSON body and the
                // single auth header.
                HttpClient.HttpRequest request = builder.setUrl(apiResponse.getApi()).setData(HttpClient.ResponseData.fromJson(requestBody)).setHeaders(headers).build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder()\n              …\n                .build()");
                Single apiResponseSingle = this.httpClient.postJsonResponse(request);
                Intrinsics.checkNotNullExpressionValue(apiResponseSingle, "httpClient.postJsonResponse(request)");
                return apiResponseSingle;
            }
            Single just2 = Single.just(NetworkResponse.ofMessage("Invalid user data."));
            Intrinsics.checkNotNullExpressionValue(just2, "just(NetworkResponse.gen…re(\"Invalid user data.\"))");
            return just2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Maps the login session into a login call. If the session failed or its API value is null, an
     * error is posted to the main looper, so the view is updated on the main thread, and a
     * LoginResult with success false is returned. Otherwise the API value becomes the login ID,
     * and the Email and Password stored by postNewAccount fill the rest of the builder.
     */
    private final Single loginUser(ApiResponse apiResponse) {
        LoginResult loginResult;
        Single loginResponse;
        try {
            if (!apiResponse.isSuccessful() || apiResponse.getApi() == null) {
                new Handler(Looper.getMainLooper()).post(() -> handleError(new Throwable("Something went wrong.")));
                loginResult = new LoginResult.LoginResultBuilder()
                        .setSuccess(false)
                        .build();
                Intrinsics.checkNotNullExpressionValue(loginResult, "Builder()\n              …                 .build()");
                loginResponse = Single.just(loginResult);
                Intrinsics.checkNotNullExpressionValue(loginResponse, "just(loginResponse)");
                return loginResponse;
            }
            // Remember-me is fixed to false and terms to accepted; neither comes from the form.
            LoginParams2 loginRequest = new LoginParams2.LoginParamsBuilder()
                    .setId(apiResponse.getApi())
                    .setRememberMe(false)
                    .setTermsAccepted(true)
                    .setPushToken(this.accountDetails.getString("Email"))
                    .setUsername(this.accountDetails.getString("Password"))
                    .build();
            loginResponse = this.loginOnlineInteractor.authenticate(loginRequest);
            Intrinsics.checkNotNullExpressionValue(loginResponse, "loginOnlineInteractor.login(loginRequest)");
            return loginResponse;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fills the verify URL by replacing %1% with the stored ID and %2% with the entered code:
     * template "verify/%1%/%2%", ID 42 and code 1234 give "verify/42/1234". Two headers are sent,
     * the app token under the android key and the stored access_token under the user key, and no
     * body is set. A failed session or an empty URL returns a ready-made "Unable to connect."
     * response instead.
     */
    private final Single postVerificationCode(ApiResponse apiResponse, String code) {
        String urlTemplate;
        try {
            if (apiResponse.isSuccessful()) {
                String api = apiResponse.getApi();
                if (api != null && api.length() != 0) {
                    urlTemplate = apiResponse.getApi();
                    Intrinsics.checkNotNullExpressionValue(urlTemplate, "apiResponse.api");
                    // ID is written by handleRegisterResponse; without a completed registration
                    // this getString throws.
                    String substring = this.accountDetails.getString("ID");
                    Intrinsics.checkNotNullExpressionValue(substring, "accountDetails.getString(ID_KEY)");
                    String url = StringsKt.replace(StringsKt.replace(urlTemplate, "%1%", substring, false), "%2%", code, false);
                    Map headers = new HashMap<>();
                    PreferenceStore preferences = this.appPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                        preferences = null;
                    }
                    String androidAuthTokenKey = preferences.getAndroidAuthTokenKey();
                    Intrinsics.checkNotNullExpressionValue(androidAuthTokenKey, "appPreferences.androidAuthTokenKey");
                    headers.put(androidAuthTokenKey, app.api.ServerSettings.appToken(App.getInstance()));
                    PreferenceStore preferenceStore = this.appPreferences;
                    if (preferenceStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                        preferenceStore = null;
                    }
                    String userAuthKey = preferenceStore.getUserAuthTokenKey();
                    Intrinsics.checkNotNullExpressionValue(userAuthKey, "appPreferences.userAuthTokenKey");
                    // The value saved by handleLoginResponse; without a completed login this
                    // getString throws.
                    String password = this.accountDetails.getString("access_token");
                    Intrinsics.checkNotNullExpressionValue(password, "accountDetails.getString(ACCESS_TOKEN_KEY)");
                    headers.put(userAuthKey, password);
                    HttpClient.HttpRequest.Builder builder = new HttpClient.HttpRequest.Builder();
                    HttpClient.HttpRequest request = builder.setUrl(url).setHeaders(headers).build();
                    Intrinsics.checkNotNullExpressionValue(request, "Builder()\n              …\n                .build()");
                    Single apiResponseSingle = this.httpClient.postJsonResponse(request);
                    Intrinsics.checkNotNullExpressionValue(apiResponseSingle, "httpClient.postJsonResponse(request)");
                    return apiResponseSingle;
                }
            }
            Single just = Single.just(NetworkResponse.ofMessage("Unable to connect."));
            Intrinsics.checkNotNullExpressionValue(just, "just(NetworkResponse.gen…re(\"Unable to connect.\"))");
            return just;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Each field must be non-blank, and the trimmed name must not be a single word shorter than 2
     * characters. "J" fails, while "Jo" and "J D" pass, since a name with two parts skips the
     * length test. Each failure shows a message and disables submit before returning false.
     */
    private final boolean validateNameInput(String user, String name, String phoneNumber) {
        if ((user == null || StringsKt.isBlank(user)) || (name == null || StringsKt.isBlank(name)) || (phoneNumber == null || StringsKt.isBlank(phoneNumber))) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Input fields must not be empty.");
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setSubmitEnabled(false);
            return false;
        }

        List<String> parts = StringsKt.split((CharSequence) StringsKt.trim((CharSequence) name).toString(), new String[]{" "}, false, 0);
        if (parts.size() == 1 && parts.get(0).length() < 2) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("First name must be at least 2 characters.");
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setSubmitEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * Rejects blank codes and codes with any non-digit character, each with its own message and
     * with submit disabled; "0123" passes and "12a4" fails at isDigitsOnly.
     */
    private final boolean validateVerificationCode(String verificationCode) {
        if (verificationCode == null || StringsKt.isBlank(verificationCode)) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Input fields must not be empty.");
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setSubmitEnabled(false);
            return false;
        }
        if (!TextUtils.isDigitsOnly(verificationCode)) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Code must only contain digits.");
            CreateAccountView viewRef = this.view;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                viewRef = null;
            }
            viewRef.setSubmitEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * Checks in a fixed order and stops at the first failure with its message: both present,
     * equal, at least 8 chars, an ASCII capital A-Z, a digit 0-9, and a char outside [a-zA-Z0-9].
     * "Password1" fails only the last test; "Passw0rd!" passes. "É" counts as the non-alphanumeric
     * char but not as the capital. It never calls setSubmitEnabled.
     */
    private final boolean validatePasswords(String password, String confirmPassword) {
        if ((password == null || StringsKt.isBlank(password)) || (confirmPassword == null || StringsKt.isBlank(confirmPassword))) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Input fields must not be empty.");
            return false;
        }
        if (!Intrinsics.areEqual(password, confirmPassword)) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Passwords don't match.");
            return false;
        }
        // length() counts UTF-16 chars, so a character outside the Basic Multilingual Plane adds 2
        // toward the minimum.
        if (password.length() < 8) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Password is not at least 8 characters long.");
            return false;
        }
        if (!new Regex("[A-Z]").containsMatchIn(password)) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Password does not contain at least 1 uppercase letter.");
            return false;
        }
        if (!new Regex("[0-9]").containsMatchIn(password)) {
            CreateAccountView activeView = this.view;
            if (activeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView = null;
            }
            activeView.showMessage("Password does not contain at least 1 number.");
            return false;
        }
        if (new Regex("[^a-zA-Z0-9]").containsMatchIn(password)) {
            return true;
        }
        CreateAccountView activeView2 = this.view;
        if (activeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView2 = null;
        }
        activeView2.showMessage("Password does not contain at least 1 non-alphanumeric character.");
        return false;
    }

    /**
     * Called only from handleRegisterResponse, after the ID is stored. It fetches a login session,
     * maps it through loginUser and sends the LoginResult to handleLoginResponse. Any stream error
     * is shown as a fixed server-access message rather than its own message.
     */
    private final void loginOnline() {
        Single<ApiResponse> session = this.apiRepo.fetchLoginSession();
        final class LoginMapper extends Lambda implements Function1 {
            public final SingleSource apply(ApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                return CreateAccountPresenter.loginUserFromResponse(CreateAccountPresenter.this, apiResponse);
            }

            @Override
            public Object invoke(Object value) {
                return apply((ApiResponse) value);
            }

            LoginMapper() {
                super(1);
            }
        }
        Function1<ApiResponse, SingleSource> mapper = new LoginMapper();
        Single<LoginResult> mapped = session.<LoginResult>o(value -> applyLoginOnline(mapper, value))
                .v(Schedulers.mainThread())
                .D(Schedulers.io());
        final class LoginSuccessHandler extends Lambda implements Function1 {
            public final void accept(LoginResult result) {
                CreateAccountPresenter presenter = CreateAccountPresenter.this;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                CreateAccountPresenter.handleLoginResult(presenter, result);
            }

            @Override
            public Object invoke(Object value) {
                accept((LoginResult) value);
                return Unit.INSTANCE;
            }

            LoginSuccessHandler() {
                super(1);
            }
        }
        Function1<LoginResult, Unit> successHandler = new LoginSuccessHandler();
        Consumer<LoginResult> onSuccess = value -> acceptLoginResult(successHandler, value);
        final class LoginErrorHandler extends Lambda implements Function1 {
            public final void accept(Throwable error) {
                CreateAccountPresenter.reportError(CreateAccountPresenter.this, new Throwable("Unable to access servers."));
            }

            @Override
            public Object invoke(Object value) {
                accept((Throwable) value);
                return Unit.INSTANCE;
            }

            LoginErrorHandler() {
                super(1);
            }
        }
        Function1<Throwable, Unit> errorHandler = new LoginErrorHandler();
        Disposable disposable = mapped.subscribe(onSuccess, value -> acceptLoginFailure(errorHandler, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "private fun loginOnline(…ble.add(disposable)\n    }");
        this.disposables.add(disposable);
    }

    /**
     * Static bridges for the login chain: each checks the function is non-null and calls invoke,
     * and the mapper bridge casts the result to SingleSource for the chain.
     */
    private static final SingleSource applyLoginOnline(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    private static final void acceptLoginResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptLoginFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Runs from the delayed post in handleVerifyResponse. It reads view when it runs, so the
     * NEW_USER switch goes to whichever view is bound at that moment.
     */
    private static final void showNewUserScreen(CreateAccountPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CreateAccountView activeView = this$0.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        activeView.setPresenter(CreateAccount.ScreenState.NEW_USER);
    }

    /**
     * Same bridge pattern for the register chain; the resend and verify bridges below follow it
     * too.
     */
    private static final SingleSource applyRegisterMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    private static final void acceptRegisterResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptRegisterFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final SingleSource applyResendMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    private static final void acceptResendResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptResendFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final SingleSource applyVerifyMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    private static final void acceptVerifyResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void acceptVerifyFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Shared failure sink for every chain: it disables submit, then shows the throwable's message.
     * A Throwable built without a message returns null from getMessage(), and then only the
     * disable happens.
     */
    private final void handleError(Throwable error) {
        CreateAccountView target = null;
        CreateAccountView activeView = this.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        activeView.setSubmitEnabled(false);

        target = this.view;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            target = null;
        }

        String message = error.getMessage();
        if (message != null) {
            CreateAccountView activeView2 = this.view;
            if (activeView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                activeView2 = null;
            }
            activeView2.showMessage(message);
        }
    }

    /**
     * A failed response or null data becomes "Something went wrong.". Otherwise submit is disabled
     * and the JSON success flag decides the outcome: true finishes the current screen and later
     * switches to NEW_USER, while false or missing shows the incorrect-code message.
     */
    private final void handleVerifyResponse(NetworkResponse verifyApiResult) {
        CreateAccountView activeView = null;
        if (!verifyApiResult.isSuccess() || !(verifyApiResult.getData() != null)) {
            handleError(new Throwable("Something went wrong."));
            return;
        }

        activeView = this.view;
        if (activeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            activeView = null;
        }
        activeView.setSubmitEnabled(false);

        // The cast assumes getData() holds a JSONObject; any other type throws ClassCastException
        // here.
        JSONObject data = (JSONObject) verifyApiResult.getData();
        if (data.optBoolean("success")) {
            CreateAccountView target = this.view;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                target = null;
            }
            target.finishScreen();

            // Switch to the new-user screen after a short pause
            CreateAccountPresenter presenter = this;
            // postDelayed counts milliseconds, so the switch happens about 1.25 seconds after
            // finishScreen.
            new Handler(Looper.getMainLooper()).postDelayed(() -> showNewUserScreen(presenter), 1250L);
        } else {
            CreateAccountView target = this.view;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                target = null;
            }
            target.showMessage("Incorrect verification code.");
        }
    }

    /**
     * Four outcomes. A failed response or null data shows the response's error message, or the
     * fallback when that is blank. success:false shows status.error. A "data" array stores the
     * first user's ID and starts loginOnline. Anything else lists every message under status. The
     * success flag defaults to true when absent, so a reply without it falls through to the later
     * branches.
     */
    private final void handleRegisterResponse(NetworkResponse registerApiResult) {
        try {
            if (!registerApiResult.isSuccess() || !(registerApiResult.getData() != null)) {
                String apiMessage = registerApiResult.getErrorMessage();
                if (!(apiMessage == null || StringsKt.isBlank(apiMessage))) {
                    Intrinsics.checkNotNullExpressionValue(apiMessage, "responseErrorMessage");
                } else {
                    apiMessage = "Something went wrong.";
                }
                handleError(new Throwable(apiMessage));
            } else if (!((JSONObject) registerApiResult.getData()).optBoolean("success", true)) {
                JSONObject statusError = ((JSONObject) registerApiResult.getData()).getJSONObject("status");
                String errorMessage = statusError.getString("error");
                handleError(new Throwable(errorMessage));
            } else if (((JSONObject) registerApiResult.getData()).optJSONArray("data") != null) {
                // The path is data[0].$User.ID; if any link is missing, the org.json getter throws
                // JSONException, which the catch below rethrows unchecked.
                JSONObject userObject = ((JSONObject) registerApiResult.getData()).getJSONArray("data").getJSONObject(0).getJSONObject("$User");
                this.accountDetails.put("ID", userObject.getString("ID"));
                loginOnline();
            } else {
                CreateAccountView target = this.view;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    target = null;
                }
                target.setSubmitEnabled(false);

                // Each status key may hold one string or an array of strings:
                // {"Email":["taken","invalid"],"Cell":"bad"} gives three showMessage calls. The
                // messages appear in the JSONObject's key iteration order.
                JSONObject statusObject = ((JSONObject) registerApiResult.getData()).getJSONObject("status");
                Iterator<String> keys = statusObject.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "status.keys()");
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray errorArray = statusObject.optJSONArray(key);
                    if (errorArray == null) {
                        CreateAccountView errorView = this.view;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            errorView = null;
                        }
                        String errorString = statusObject.getString(key);
                        Intrinsics.checkNotNullExpressionValue(errorString, "status.getString(it)");
                        errorView.showMessage(errorString);
                    } else {
                        int length = errorArray.length();
                        for (int i = 0; i < length; i++) {
                            CreateAccountView errorView = this.view;
                            if (errorView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                errorView = null;
                            }
                            String errorString2 = errorArray.getString(i);
                            Intrinsics.checkNotNullExpressionValue(errorString2, "errors.getString(i)");
                            errorView.showMessage(errorString2);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A failed response or null data goes through handleError, which also disables submit.
     * Otherwise only a message is shown, chosen by the success flag (false when missing), and
     * submit is left unchanged.
     */
    private final void handleResendResponse(NetworkResponse resendApiResult) {
        if (!resendApiResult.isSuccess() || !(resendApiResult.getData() != null)) {
            handleError(new Throwable("Unable to resend code."));
            return;
        }

        if (((JSONObject) resendApiResult.getData()).optBoolean("success")) {
            CreateAccountView target = this.view;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                target = null;
            }
            target.showMessage("A code has been sent to the provided phone number.");
        } else {
            CreateAccountView target = this.view;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                target = null;
            }
            target.showMessage("Unable to resend code.");
        }
    }

    /**
     * On failure it shows the login error through handleError. On success it disables submit,
     * stores getUser().getPassword() as access_token for postVerificationCode, and moves the view
     * to the VERIFY state.
     */
    private final void handleLoginResponse(LoginResult loginResponse) {
        try {
            if (!loginResponse.isSuccess()) {
                handleError(new Throwable("Unable to login."));
            } else {
                CreateAccountView interactionView = this.view;
                if (interactionView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    interactionView = null;
                }
                interactionView.setSubmitEnabled(false);

                LoginParams loginParams = loginResponse.getUser();
                Intrinsics.checkNotNullExpressionValue(loginParams, "response.user");
                this.accountDetails.put("access_token", loginParams.getPassword());

                CreateAccountView viewRef = this.view;
                if (viewRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    viewRef = null;
                }
                viewRef.setPresenter(CreateAccount.ScreenState.VERIFY);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Fills %1% in the resend URL template with the stored ID, so "resend/%1%" with ID 42 becomes
     * "resend/42", then issues a GET through getJson with no extra headers. When the session
     * failed or the URL is blank, handleError is posted to the main looper and a ready-made
     * resend-failure response is also returned to the chain.
     */
    private final Single buildResendCodeRequest(ApiResponse apiResponse) {
        String apiUrl;
        try {
            if (!apiResponse.isSuccessful()) {
                new Handler(Looper.getMainLooper()).post(() -> handleError(new Throwable("Unable to resend code.")));
                Single just = Single.just(NetworkResponse.ofMessage("Unable to resend code."));
                Intrinsics.checkNotNullExpressionValue(just, "just(NetworkResponse.gen…Unable to resend code.\"))");
                return just;
            }
            String urlPlaceholder = apiResponse.getApi();
            if (!(urlPlaceholder == null || StringsKt.isBlank(urlPlaceholder))) {
                apiUrl = apiResponse.getApi();
                Intrinsics.checkNotNullExpressionValue(apiUrl, "apiResponse.api");
                String idValue = this.accountDetails.getString("ID");
                Intrinsics.checkNotNullExpressionValue(idValue, "accountDetails.getString(ID_KEY)");
                String resendUrl = StringsKt.replace(apiUrl, "%1%", idValue, false);
                Single apiResponseSingle = this.httpClient.getJson(HttpClient.HttpRequest.fromUrl(resendUrl));
                Intrinsics.checkNotNullExpressionValue(apiResponseSingle, "httpClient.getJson(HttpC…HttpRequest.fromUrl(url))");
                return apiResponseSingle;
            }
            new Handler(Looper.getMainLooper()).post(() -> handleError(new Throwable("Unable to resend code.")));
            Single just2 = Single.just(NetworkResponse.ofMessage("Unable to resend code."));
            Intrinsics.checkNotNullExpressionValue(just2, "just(NetworkResponse.gen…Unable to resend code.\"))");
            return just2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is. Callers write
        // throw rethrow(...) so the compiler sees that the branch ends there.
        throw (T) thrown;
    }

    /**
     * Holds no state; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
