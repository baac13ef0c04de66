/*
 * Drives the login screen. It reads input from the attached ProfileView, builds LoginParams2
 * requests and runs them through the Repository and AuthUseCase on the io scheduler, handling
 * results on the main thread. A login first calls startAuth, feeds the returned id into
 * authenticate, and then handleAuthResult picks one follow-up: secondary auth, the subclass code
 * step, the follow-up request, or redirect verification. Requests that reach performRequest end in
 * startFingerprintFlow and the subclass hook onVerifyComplete. Two callbacks hold pending state
 * between view events, and both are cleared when a new auth request or a logout starts.
 */
package app.auth;

import functions.Consumer;

import rx.ErrorHandler;
import rx.Schedulers;

import app.api.ApiResult;
import app.api.ApiService;
import app.navigation.PreferenceStore;
import app.view.TokenStore;

import com.google.gson.Gson;

import com.cysatro.vrsitetour.application.App;

import fingerprint.Credentials;
import fingerprint.FingerprintAvailability;
import fingerprint.FingerprintHelper;

import org.json.JSONObject;

import presenter.LifecycleView;
import presenter.ResettablePresenter;

import data.AuthResponse;
import data.MethodStatus;
import data.Repository;

import reactive.Single;
import reactive.SingleSource;

import io.reactivex.disposables.Disposable;

public abstract class LoginPresenter extends ResettablePresenter implements LoginView {

    private final AuthUseCase useCase;
    private final PreferenceStore storage;
    private final TokenStore tokenStore;
    protected final Repository repository;
    /**
     * Set only while the fingerprint prompt from startFingerprintFlow is open; showRegistration
     * and hideLoading fire it, and resume, logout and each new auth request clear it.
     */
    private FingerprintCallback fingerprintCallback;
    /**
     * Set by VerifyObserver after secondary auth succeeds; showTerms retries the follow-up request
     * through it and showVerificationPrompt fetches the fallback code.
     */
    private RetryCallback retryCallback;

    protected LoginPresenter(
            PresenterBuilder builder
    ) {
        // Copies the four collaborators from the builder; any that were not set stay null here.
        repository = PresenterBuilder.getRepository(builder);
        useCase = PresenterBuilder.getUseCase(builder);
        tokenStore = PresenterBuilder.getTokenStore(builder);
        storage = PresenterBuilder.getStorage(builder);
    }

    @Override
    public void showError(final Credentials credentials) {
        if (view == null) {
            return;
        }
        // Logs in with stored fingerprint credentials: the stored username goes into the
        // push-token slot and the encrypted password into the username slot. Remember-me is on, so
        // a later UNAUTHORIZED result clears the stored credentials and startFingerprintFlow skips
        // the prompt.
        LoginParams2.LoginParamsBuilder builder = new LoginParams2
                .LoginParamsBuilder()
                .setPushToken(credentials.getUsername())
                .setUsername(credentials.getEncryptedPassword())
                .setTermsAccepted(credentials.isEncrypted())
                .setRememberMe(true)
                .setTwoFactorEnabled(false)
                .setPassword(null);
        // Unencrypted credentials set termsAccepted to false, so dispatchAuthRequest hands them to
        // onAuthRequiredStep instead of the network.
        dispatchAuthRequest(builder);
    }

    @Override
    public void showMfaPrompt() {
        // Each of these icon actions loads a URL and, on success, opens it in the web dialog
        // through bindResultStream and setLanguage.
        bindResultStream(repository.fetchLoginHelp());
    }

    @Override
    public void showNetworkError() {
        bindResultStream(repository.fetchNetworkInfo());
    }

    @Override
    public void showWelcome() {
        ((ProfileView) view).showProgress();
    }

    @Override
    public void navigateToHome() {
        // Both pending callbacks are dropped first, so a late fingerprint or retry answer from the
        // old session finds nothing to run.
        retryCallback = null;
        fingerprintCallback = null;
        // Errors are replaced by AuthResponse.ONLY_SUCCESS, so the subscriber receives a value
        // instead of an error and no error consumer is passed.
        Disposable disposable = repository
                .fetchLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .onErrorReturnItem(AuthResponse.ONLY_SUCCESS)
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse response) {
                        // Success passes the data to setTimeZone; otherwise the message is shown
                        // through setDisplayName.
                        if (response.isSuccess()) {
                            ProfileView profileView = ((ProfileView) view);
                            profileView.setTimeZone(response.getData());
                        } else {
                            ((ProfileView) view).setDisplayName(response.getMessage());
                        }
                    }
                });
        destroyOnDetach.add(disposable);
    }

    @Override
    public void showInvalidCredentials() {
        if (view == null) {
            return;
        }
        // The two text fields are trimmed and a null becomes "", while the getEmail and
        // getLanguageCode values are only null-checked and getDisplayName is used as returned.
        String username = ((ProfileView) view).getSelectedCountry() == null ? "" :
                ((ProfileView) view).getSelectedCountry().trim();
        String password = ((ProfileView) view).getPhoneNumber() == null ? "" :
                ((ProfileView) view).getPhoneNumber().trim();
        String otp = ((ProfileView) view).getEmail() == null ? "" : ((ProfileView) view).getEmail();
        String deviceId = ((ProfileView) view).getLanguageCode() == null ? "" : ((ProfileView) view).getLanguageCode();
        String code = ((ProfileView) view).getDisplayName();
        ((ProfileView) view).showMessage(username, otp);
        // Field mapping: username to push token, password to username, the getEmail value to
        // device id, and the getLanguageCode value to access token; termsAccepted is set to true
        // so that dispatchAuthRequest takes the startAuthRequest branch.
        LoginParams2.LoginParamsBuilder builder = new LoginParams2
                .LoginParamsBuilder()
                .setPushToken(username)
                .setUsername(password)
                .setDeviceId(otp)
                .setEmail("ANDROID")
                .setTermsAccepted(true)
                .setRememberMe(false)
                .setTwoFactorEnabled(false)
                // a password login offers to keep the password behind a fingerprint (startFingerprintFlow)
                .setDebugMode(true)
                .setAccessToken(deviceId)
                .setPassword(null)
                .setLocale(code);
        dispatchAuthRequest(builder);
    }

    @Override
    public void showRateLimited() {
        if (view == null) {
            return;
        }
        // Re-shows the stored-credential login only when credentials exist and the scanner reports
        // FINGERPRINT_SCANNER_ENABLED; otherwise the tap does nothing.
        if (FingerprintHelper.hasStoredCredentials()
                && FingerprintHelper.getAvailability() == FingerprintAvailability.FINGERPRINT_SCANNER_ENABLED) {
            ((ProfileView) view).reloadData();
        }
    }

    @Override
    public void showTerms() {
        // Both retry actions do nothing until VerifyObserver has set retryCallback.
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
    }

    @Override
    public void showVerificationPrompt() {
        if (retryCallback != null) {
            retryCallback.onFallback();
        }
    }

    @Override
    public void showRegistration() {
        // Verified saves the real token, while hideLoading below takes the skip path and saves an
        // empty one; with no prompt pending, neither does anything.
        if (fingerprintCallback != null) {
            fingerprintCallback.onFingerprintVerified();
        }
    }

    @Override
    public void hideLoading() {
        if (fingerprintCallback != null) {
            fingerprintCallback.onFingerprintSkipped();
        }
    }

    @Override
    public void showLoading() {
        bindResultStream(repository.fetchPromoText());
    }

    @Override
    public void saveSession(String username, String password, String deviceId) {
        if (view == null) {
            return;
        }
        // Handles a web-login result: twoFactorEnabled makes startAuthRequest and handleAuthResult
        // use the web dialog's progress and close the dialog afterwards. On failure, the value set
        // through setPassword, here the third argument, is passed to loadPromoText.
        LoginParams2.LoginParamsBuilder builder = new LoginParams2
                .LoginParamsBuilder()
                .setPushToken(username)
                .setUsername(password)
                .setPassword(deviceId)
                .setTwoFactorEnabled(true)
                .setRememberMe(false);
        // Goes straight to startAuthRequest, so the termsAccepted check in dispatchAuthRequest is
        // skipped for this path.
        startAuthRequest(builder);
    }

    @Override
    public void resume(LifecycleView view) {
        attachAndLoadStatus((ProfileView) view);
    }

    @Override
    public void pause() {
        // Before the base pause, closes the fingerprint dialog and hides the progress bar, so
        // neither stays on screen across the pause.
        if (view == null) {
            return;
        }
        ((ProfileView) view).clearSession();
        ((ProfileView) view).setNotificationsEnabled(false);
        super.pause();
    }

    /**
     * Showing the fingerprint area also asks the view to reload its data, while hiding it only
     * toggles visibility.
     */
    protected void setFingerprintVisible(boolean visible) {
        if (view == null) {
            return;
        }
        if (visible) {
            ((ProfileView) view).setAutoSignIn(true);
            ((ProfileView) view).reloadData();
        } else {
            ((ProfileView) view).setAutoSignIn(false);
        }
    }

    public void attachAndLoadStatus(ProfileView profileView) {
        // Attaches first, so view is set before loadMethodStatus and the availability check read
        // it.
        super.resume(profileView);
        loadMethodStatus();
        fingerprintCallback = null;
        // The fingerprint area appears only when credentials are stored, fingerprint login is
        // enabled and, in checkFingerprintAvailability, the scanner is usable; otherwise it is
        // hidden right away.
        if (FingerprintHelper.hasStoredCredentials()
                && FingerprintHelper.isFingerprintEnabled()) {
            checkFingerprintAvailability();
        } else {
            profileView.setAutoSignIn(false);
        }
    }

    private void checkFingerprintAvailability() {
        if (view == null) {
            return;
        }
        setFingerprintVisible(FingerprintHelper.getAvailability()
                == FingerprintAvailability.FINGERPRINT_SCANNER_ENABLED);
    }

    private void loadMethodStatus() {
        Disposable disposable = repository
                .fetchMethodStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<MethodStatus>() {
                    @Override
                    public void accept(MethodStatus status) {
                        if (view != null) {
                            ((ProfileView) view).setEmailOptIn(status.getFirstMethod() != null);
                            ((ProfileView) view).setLocationEnabled(status.getSecondMethod() != null);
                            ((ProfileView) view).setAnalyticsEnabled(status.getThirdMethod() != null);
                            // The container is shown when at least one of the three methods is
                            // present and hidden when all three are null; the error consumer below
                            // also hides it.
                            if (status.getFirstMethod() == null && status.getSecondMethod() == null && status.getThirdMethod() == null) {
                                ((ProfileView) view).setDarkMode(false);
                            } else {
                                ((ProfileView) view).setDarkMode(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view != null) {
                            ((ProfileView) view).setDarkMode(false);
                        }
                    }
                });
        destroyOnDetach.add(disposable);
    }

    private void startAuthRequest(final LoginParams2.LoginParamsBuilder builder) {
        if (view == null) {
            return;
        }
        // A new request drops both pending callbacks, so answers to an earlier prompt or retry
        // cannot act on this attempt.
        retryCallback = null;
        fingerprintCallback = null;
        LoginParams2 params = builder.build();
        // A plain login shows the form's progress bar and a two-factor one shows the web dialog's
        // progress; handleAuthResult hides the same one.
        if (!params.isTwoFactorEnabled()) {
            ((ProfileView) view).setNotificationsEnabled(true);
        } else {
            ((ProfileView) view).setBiometricEnabled(true);
        }
        // startAuth supplies the session id, and runAuthRequest writes it into this same builder
        // before authenticate, so handleAuthResult later builds from a builder that already holds
        // the id.
        Disposable disposable = repository
                .startAuth()
                .flatMap(authResponse -> runAuthRequest(builder, authResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) {
                        handleAuthResult(builder, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleAuthError(throwable);
                        // An error first hides the bar and prints the stack trace, then follows
                        // the usual failure path as a NO_CONNECTION result.
                        handleAuthResult(builder, LoginResult.NO_CONNECTION);
                    }
                });
        destroyOnDetach.add(disposable);
    }

    private io.reactivex.SingleSource<LoginResult> runAuthRequest(LoginParams2.LoginParamsBuilder builder, AuthResponse authResponse) {
        // A failed start short-circuits to NO_CONNECTION without calling authenticate.
        if (!authResponse.isSuccess()) {
            return Single.just(LoginResult.NO_CONNECTION);
        }
        builder.setId(authResponse.getData());
        return useCase
                .authenticate(builder.build());
    }

    private void handleAuthResult(LoginParams2.LoginParamsBuilder builder, LoginResult result) {
        if (view == null) {
            return;
        }
        // Rebuilt from the shared builder, so it includes the id when startAuth succeeded.
        LoginParams2 params = builder.build();
        ((ProfileView) view).setNotificationsEnabled(false);
        if (params.isTwoFactorEnabled()) {
            ((ProfileView) view).setBiometricEnabled(false);
            ((ProfileView) view).logout();
        }
        // On failure, two-factor requests show the terms text in the confirm dialog and others
        // show the message; stored fingerprint credentials are cleared only for a remember-me
        // request rejected as UNAUTHORIZED.
        if (!result.isSuccess()) {
            if (params.isTwoFactorEnabled()) {
                loadPromoText(params.getPassword());
            } else {
                ((ProfileView) view).setDisplayName(result.getMessage());
            }
            if (params.isRememberMe()) {
                if (result == LoginResult.UNAUTHORIZED) {
                    FingerprintHelper.clearCredentials();
                }
            }
        } else {
            // On success, one follow-up is chosen in order: terms required goes to secondary auth;
            // no redirect URL (null or empty) goes to submitEnteredCode when the result is not
            // retryable and to performRequest when it is; a redirect URL goes to verifyWithCode.
            if (result.isTermsRequired()) {
                requestSecondaryAuth(result, params.isRememberMe());
            } else if (result.getRedirectUrl() == null || result.getRedirectUrl().isEmpty()) {
                if (!result.isRetryable()) {
                    submitEnteredCode(result, ((ProfileView) view).getPhoneNumber());
                } else {
                    performRequest(result, params.isRememberMe());
                }
            } else {
                verifyWithCode(result, params.isRememberMe());
            }
        }
    }

    private void handleAuthError(Throwable throwable) {
        if (view == null) {
            return;
        }
        ((ProfileView) view).setNotificationsEnabled(false);
        throwable.printStackTrace();
    }

    private void dispatchAuthRequest(LoginParams2.LoginParamsBuilder builder) {
        if (view == null) {
            return;
        }
        LoginParams2 params = builder.build();
        // Accepted terms send the request to the network; otherwise the subclass handles the
        // missing step with the built params.
        if (params.isTermsAccepted()) {
            startAuthRequest(builder);
        } else {
            onAuthRequiredStep(params);
        }
    }

    private void verifyWithCode(final LoginResult result, final boolean rememberMe) {
        // Fetches a base value, posts to base + "/" + redirect URL, and merges the reply into the
        // result; for example, base a and redirect b/c give the URL a/b/c. This one subscription
        // is tracked in destroyOnPause rather than destroyOnDetach.
        destroyOnPause.add(
                repository
                        .fetchSecondaryCode()
                        .map(response -> extractSuccessValue(response))
                        .flatMap(s -> buildVerifyRequest(result, s))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new Consumer<ApiResult>() {
                            @Override
                            public void accept(ApiResult apiResult) {
                                performRequestWithResponse(result, rememberMe, apiResult);
                            }
                        }, ErrorHandler.consumer())
        );
    }

    private void performRequest(final LoginResult authResult, final boolean rememberMe) {
        // Errors are replaced by AuthResponse.PASS_ALL before reaching the subscriber.
        Disposable disposable = repository.sendRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .onErrorReturnItem(AuthResponse.PASS_ALL)
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse authResponse) {
                        // isError is checked before isSuccess, and a response that is neither is
                        // ignored; only success continues to the fingerprint step with the
                        // response data as the code.
                        if (authResponse.isError()) {
                            ((ProfileView) view).setDisplayName(authResponse.getMessage());
                        } else if (authResponse.isSuccess()) {
                            continueFingerprintFlow(LoginPresenter.this, authResult, authResponse.getData(), rememberMe);
                        }
                    }
                }, ErrorHandler.consumer());
        destroyOnDetach.add(disposable);
    }

    private static String extractSuccessValue(AuthResponse response) {
        // Throwing here turns the chain into an error, which reaches ErrorHandler.consumer in
        // verifyWithCode, so no request is posted for unsuccessful or empty data.
        if (!response.isSuccess()
                || response.getData().isEmpty()) {
            throw new IllegalStateException();
        }
        return response.getData();
    }

    private void requestSecondaryAuth(final LoginResult result, final boolean rememberMe) {
        // Errors become ONLY_SUCCESS, and VerifyObserver then either stores a retry callback and
        // shows the data, or fetches the fallback code.
        Disposable disposable = repository
                .fetchSecondaryAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .onErrorReturnItem(AuthResponse.ONLY_SUCCESS)
                .subscribe(new VerifyObserver(this, result, rememberMe));
        destroyOnDetach.add(disposable);
    }

    private void loadPromoText(final String username) {
        Disposable disposable = repository
                .fetchTermsText()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse authResponse) {
                        // Only a successful response with an attached view opens the confirm
                        // dialog, and the username doubles as its partner type; for example, a
                        // username of ABC turns "Hi %1%" into "Hi abc".
                        if (view != null) {
                            if (authResponse.isSuccess()) {
                                // "%1%" in the loaded text stands for the lower-cased name
                                String message = authResponse
                                        .getData()
                                        .replace("%1%", username.toLowerCase());
                                ((ProfileView) view).showConfirm(message, username);
                            }
                        }
                    }
                }, ErrorHandler.consumer());
        destroyOnDetach.add(disposable);
    }

    private void bindResultStream(vm.Single<AuthResponse> single) {
        Disposable disposable = single
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse response) {
                        // Failures and responses that arrive after detach are ignored, and
                        // setLanguage itself drops the URL while a web dialog is already open.
                        if (response.isSuccess() && view != null) {
                            ((ProfileView) view).setLanguage(response.getData());
                        }
                    }
                }, ErrorHandler.consumer());
        destroyOnDetach.add(disposable);
    }

    /**
     * Returns null if the data is not a JSONObject or cannot be parsed; the caller then stops
     * before performRequest.
     */
    private LoginResult mergeResponse(ApiResult apiResult, LoginResult authResult) {
        try {
            // The new result is built from the parsed LoginDetails plus only four values from the
            // earlier result: redirect URL, success flag, id and token.
            LoginDetails details = new Gson().fromJson(((JSONObject) apiResult.getData()).toString(),
                    LoginDetails.class);
            return new LoginResult
                    .LoginResultBuilder()
                    .setRedirectUrl(authResult.getRedirectUrl())
                    .setSuccess(authResult.isSuccess())
                    .setId(authResult.getId())
                    .setToken(authResult.getToken())
                    .setDetails(details)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reaches the ApiService through the application component rather than the injected
     * repository; it is static, so it uses only its arguments.
     */
    private static vm.s_2<ApiResult> buildVerifyRequest(final LoginResult authResult, String value) {
        return App.getInstance().getComponent().getApiService().post(ApiService
                .Request.forUrl(value + "/" +
                        authResult.getRedirectUrl()));
    }

    private void performRequestWithResponse(LoginResult result, boolean rememberMe, ApiResult response) {
        LoginResult merged = mergeResponse(response, result);
        if (merged == null) {
            return;
        }
        performRequest(merged, rememberMe);
    }

    /**
     * Package-level static bridges that let VerifyObserver and VerifyFallbackCallback, which hold
     * only a presenter reference, reach its private state and methods.
     */
    static TokenStore getTokenStore(LoginPresenter presenter) {
        return presenter.tokenStore;
    }

    static LifecycleView getView(LoginPresenter presenter) {
        return presenter.view;
    }

    static PreferenceStore getStorage(LoginPresenter presenter) {
        return presenter.storage;
    }

    static void setRetryCallback(LoginPresenter presenter, RetryCallback callback) {
        presenter.retryCallback = callback;
    }

    static void continueFingerprintFlow(LoginPresenter presenter, LoginResult result, String code, boolean rememberMe) {
        presenter.startFingerprintFlow(result, code, rememberMe);
    }

    private void startFingerprintFlow(final LoginResult result, String code, boolean rememberMe) {
        if (view == null) {
            return;
        }
        // The prompt is skipped and the real token saved right away if any of these holds:
        // remember-me, a network error, no MFA required, the scanner not enabled, or fingerprint
        // login turned off. Only a non-remember-me MFA result with a usable, enabled scanner
        // reaches the prompt.
        if (rememberMe
                || result.isNetworkError()
                || !result.isMfaRequired()
                || FingerprintHelper.getAvailability()
                != FingerprintAvailability.FINGERPRINT_SCANNER_ENABLED
                || !FingerprintHelper.isFingerprintEnabled()) {
            storage.saveCredentials(result.getId(), result.getToken());
            getStorage(this).setEnabled(true);
            onVerifyComplete(result, code);
            return;
        }
        // The token is stored only once the user has answered the fingerprint prompt
        fingerprintCallback = new FingerprintCallback() {
            @Override
            public void onFingerprintSkipped() {
                // A skipped prompt keeps the id but stores an empty token.
                getStorage(LoginPresenter.this).saveCredentials(result.getId(), "");
                proceed();
            }

            @Override
            public void onFingerprintVerified() {
                getStorage(LoginPresenter.this).saveCredentials(result.getId(), result.getToken());
                proceed();
            }

            // Both outcomes end the same way: the storage is enabled and control passes to the
            // subclass with the code.
            void proceed() {
                getStorage(LoginPresenter.this).setEnabled(true);
                onVerifyComplete(result, code);
            }
        };
        ((ProfileView) view).showAlert(result.getId(), result.getToken());
    }

    protected abstract void onVerifyComplete(LoginResult authResult, String code);

    static void retryPerformRequest(LoginPresenter presenter, LoginResult result, boolean rememberMe) {
        presenter.performRequest(result, rememberMe);
    }

    static void invokeFallbackCode(LoginPresenter presenter) {
        presenter.fetchFallbackCode();
    }

    /**
     * Errors become ONLY_SUCCESS; on success the response data is saved as a token with an empty
     * second value.
     */
    private void fetchFallbackCode() {
        Disposable disposable = repository
                .fetchFallbackResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .onErrorReturnItem(AuthResponse.ONLY_SUCCESS)
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse response) {
                        if (response.isSuccess()) {
                            getTokenStore(LoginPresenter.this).saveToken(
                                    response.getData(), "");
                        }
                    }
                });
        destroyOnDetach.add(disposable);
    }

    protected abstract void submitEnteredCode(LoginResult authResult, String code);

    protected abstract void onAuthRequiredStep(LoginParams2 params);

    /**
     * Private, because only startFingerprintFlow creates one and only showRegistration and
     * hideLoading fire it.
     */
    private interface FingerprintCallback {

        void onFingerprintSkipped();

        void onFingerprintVerified();
    }

    /**
     * Package-visible so VerifyFallbackCallback can implement it; the presenter runs it from
     * showTerms and showVerificationPrompt.
     */
    interface RetryCallback {

        void onRetry();

        void onFallback();
    }

    /**
     * Collects the four collaborators for the protected constructor; setters chain, can be called
     * in any order, and a later call replaces an earlier value.
     */
    public static final class PresenterBuilder {

        private Repository repository;
        private AuthUseCase useCase;
        private TokenStore tokenStore;
        private PreferenceStore storage;

        static Repository getRepository(PresenterBuilder builder) {
            return builder.repository;
        }

        static AuthUseCase getUseCase(PresenterBuilder builder) {
            return builder.useCase;
        }

        static TokenStore getTokenStore(PresenterBuilder builder) {
            return builder.tokenStore;
        }

        static PreferenceStore getStorage(PresenterBuilder builder) {
            return builder.storage;
        }

        public PresenterBuilder setRepository(Repository repo) {
            repository = repo;
            return this;
        }

        public PresenterBuilder setUseCase(AuthUseCase authUseCase) {
            useCase = authUseCase;
            return this;
        }

        public PresenterBuilder setTokenStore(TokenStore tokens) {
            tokenStore = tokens;
            return this;
        }

        public PresenterBuilder setStorage(PreferenceStore prefs) {
            storage = prefs;
            return this;
        }

    }
}
