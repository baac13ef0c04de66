/*
 * Drives the login screen for the presenter it attaches to, and checks before login that location
 * settings are confirmed and that the device is not on the 360 camera's Wi-Fi. A cached user
 * profile saved by the same app version skips the form and goes straight to a single floor plan or
 * to the server list, carrying any deeplink along. Account creation and multi-factor screens are
 * started through result launchers whose results fill in the fields and hand control back to the
 * presenter. locationOk is shared state: onResume clears it, and z5 or onActivityResult set it
 * again.
 */
package com.cysatro.vrsitetour.activities.login;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.SharedPrefsUtil;

import com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ClientFloorList;
import com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivity;
import com.cysatro.vrsitetour.activities.create_account.CreateAccount;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.FirebaseMessaging;

import app.api.ApiService;
import app.api.NetworkChecker;

import f.c_2;

import g.f_2;

import app.core.AnalyticsUtils;
import app.core.PreferenceStore;

import fingerprint2.FingerprintDialogFragment;

import multifactor.MultiFactorPresenter;
import multifactor.MultiFactorView;

import ig.h_2;

import app.auth.BaseLoginActivity;
import app.auth.LoginDetails;
import app.auth.LoginResult;

import java.util.List;
import java.util.Objects;

import app.mapicons.GeoUtils;

import app.network.WifiConnector2;

import nd.PasswordResetRequest;
import nd.TermsView;

import terms.TermsPresenter;

import app.dialogs.LocationServicesDialog;

import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.UserProfile2;

import app.navigation.DeeplinkNavigation;
import app.navigation.EncryptedFileStorage;

import app.dialog2.DialogActionListener;

import app.eula.EulaDialogFragment;
import app.eula.EulaView;

public class VrLoginActivity extends BaseLoginActivity
                   implements MultiFactorView, TermsView.TermsListener, EulaView.EulaListener,
                    View.OnFocusChangeListener, rg.e_2 {

    /**
     * Taken from the launch intent or its link in onCreate, forwarded by showError and cleared in
     * onDestroy.
     */
    private DeeplinkNavigation deeplinkNavigation;
    private PreferenceStore loginHelper;

    /**
     * Both launchers are created only on the login path of onCreate; the cached-profile path
     * returns before this and leaves them null.
     */
    private c_2 createAccountLauncher;
    private c_2 mfaLauncher;
    private boolean locationOk = false;
    private final ApiService repository = App.getInstance().getComponent().getApiService();
    /**
     * onCreate replaces this with the intent extra, which can be null; TextUtils.isEmpty treats
     * null and "" alike.
     */
    private String deeplinkServerKey = "";

    /**
     * The check is asynchronous: this listener receives the outcome in z5, and the returned false
     * carries no result.
     */
    private boolean requestLocationSettings() {
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(60000L); //1 minute

        h_2.a_2 settingsBuilder = new h_2.a_2()
            .a(request)
            .c(true);

        ig.g_2.b(this)
            .e(settingsBuilder.b())
            .c(this);
        
        return false;
    }

    /**
     * Receives the settings check; on success locationOk becomes true only when the returned state
     * says location is usable.
     */
    @Override
    public void z5(rg.i_2 task) {
        try {
            ig.i_2 response = (ig.i_2) task.o(ApiException.class);
            if (!GeoUtils.isBlankValue(response)) {
                if (response.b().t()) {
                    locationOk = true;
                }
            }
        } catch (ApiException ex) {
            // Only a resolvable failure prompts the user; other API errors leave locationOk at its
            // current value.
            if (ex.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    locationOk = false;
                    ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                    androidx.fragment.app.DialogFragment dialog = new LocationServicesDialog().newInstance(new DialogActionListener() {
                        @Override
                        public void onCancel(String target) {
                            locationOk = false;
                        }

                        @Override
                        public void onConfirm(String target) {
                            try {
                                // 14324 must match the request code tested in onActivityResult,
                                // which reads the user's answer.
                                resolvableApiException.startResolutionForResult(VrLoginActivity.this, 14324);
                            } catch (IntentSender.SendIntentException ignored) {
                                ignored.printStackTrace();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "LocationServicesDialog");
                } catch (ClassCastException cb) {
                    // Ignore, should be an impossible error.
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns false until location is confirmed, so before that the Wi-Fi name is never tested.
     */
    private boolean isCameraConnected() {
        if (locationOk) {
            return WifiConnector2.isThetaSsid(getApplicationContext());
        } else {
            return false;
        }
    }

    private void bindViews() {
        usernameField = findViewById(R.id.editTextUsername);
        codeField = findViewById(R.id.editTextPassword);
        cancelButton = findViewById(R.id.textViewForgotPassword);
        helpLink = findViewById(R.id.textViewNewUser);
        fingerprintContainer = findViewById(R.id.fingerprintButton);
        firstMethodIcon = findViewById(R.id.procoreLoginButton);
        secondMethodIcon = findViewById(R.id.plangridLoginButton);
        thirdMethodIcon = findViewById(R.id.autodeskLoginButton);
        resultContainer = findViewById(R.id.partnerLoginButtons);
        submitButton = findViewById(R.id.buttonLogin);
        // Both fields share onFocusChange, which swaps the text colour and the placeholder hint.
        usernameField.setOnFocusChangeListener(this);
        codeField.setOnFocusChangeListener(this);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void storeFirebaseId(rg.i_2 task) {
        try {
            // The token is stored under FIREBASE_ID in "userInfo", where getEmail reads it back; a
            // failed task surfaces as RuntimeExecutionException and nothing is stored.
            String firebaseToken = (String) task.n();
            firebaseToken = Objects.requireNonNull(firebaseToken);
            SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("FIREBASE_ID", firebaseToken);
            editor.apply();
        } catch (RuntimeExecutionException e) {
            e.printStackTrace();
        }
    }

    private void onCreateAccountResult(f.a_2 result) {
        // Only an OK result with data fills the fields from its Email and Password extras before
        // handing control to the presenter.
        if (result.b() == RESULT_OK) {
            Intent data = result.a();
            if(data == null)
                return;
            usernameField.setText(data.getStringExtra("Email"));
            codeField.setText(data.getStringExtra("Password"));
            ((MultiFactorPresenter) presenter).showInvalidCredentials();
        }
    }

    private void onSavedCredentialsResult(f.a_2 result) {
        // Result of the multi-factor screen: the view is attached again before the fields are
        // refilled.
        if (result.b() == RESULT_OK) {
            ((MultiFactorPresenter) presenter).attach(createView());

            // read the saved credentials
            EncryptedFileStorage encryptedFileStorage = new EncryptedFileStorage(this);
            SharedPreferences prefs = getSharedPreferences("credsKey", MODE_PRIVATE);

            // The names of the two encrypted entries come from "credsKey"; their defaults are used
            // when no name was saved.
            String userNameKey = prefs.getString("userKey", "defB");
            String passwordKey = prefs.getString("passKey", "defA");

            String userName = encryptedFileStorage.readText(userNameKey);
            String password = encryptedFileStorage.readText(passwordKey);

            // set the username and password text fields
            usernameField.setText(userName);
            codeField.setText(password);

            // The presenter is only called when both saved values are non-empty.
            if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password))
                ((MultiFactorPresenter) presenter).showInvalidCredentials();
        }
    }

    /**
     * Puts the keys NewUserActivity reads, with startdialog true so that screen shows the dialog.
     */
    private void openNewUserDialog(String title, String message) {
        Intent intent = new Intent(this, NewUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("newusertitle", title);
        bundle.putString("newuserprimarymessage", message);
        bundle.putBoolean("startdialog", true);
                //add to intent
        intent.putExtra("newuserbundle", bundle);

        startActivity(intent);
    }

    private void makeStatusBarTransparent() {
        View decorView = getWindow().getDecorView();

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected MultiFactorView createView() {
        // The activity is its own view, reused when the presenter is attached again after the
        // multi-factor screen.
        return this;
    }

    @Override
    public void showFloorPlan(UserProfile2 profile) {
        App.getInstance().setUserProfile(profile);
        // Keeps the profile both in the app instance and in saved storage.
        UserProfile2.save(profile, this);
    }

    @Override
    public void openFloorPlan(Listing listing) {
        Intent floorPlanIntent = ClientFloorList.createIntent(this);

        String id = listing.getThumbnail();
        if (id != null) {
            // For example, a thumbnail "x/%1%/%2%" with edition "3" and publisher "p" gives the
            // last query "x/3/p?photography".
            id = id
                    .replace("%1%", listing.getEdition())
                    .replace("%2%", listing.getPublisher());
            AppState.getInstance().setLastQuery(id + "?photography");
        }
        AppState.updateListing(listing);

        // The session is cleared before the floor list starts, and finish removes this screen from
        // the back stack.
        App.getInstance().clearSession();

        startActivity(floorPlanIntent);
        finish();
    }

    @Override
    public void setAvatarUrl(String message) {
        // The message is the address of the terms: their copy and acceptance addresses are read
        // from it and shown in the EULA dialog (showTermsDialog).
        new TermsPresenter(new TermsView(this), message, repository).load();
    }

    /**
     * Messages sent here are not displayed.
     */
    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void login(String username) {
        // The camera check comes first; with location not yet confirmed it is false, and login
        // then requests settings instead of logging in, so the user presses again once z5 or
        // onActivityResult has set locationOk.
        if (isCameraConnected()) {
            Toast.makeText(this, "Please disconnect from 360 camera to log in.", Toast.LENGTH_SHORT).show();
        } else {
            if (!locationOk) {
                requestLocationSettings();
            } else {
                super.login(username);
            }
        }
    }

    @Override
    public void setTimeZone(String email) {
        // Sends a password reset request for the given email.
        new PasswordResetRequest(this, email, repository)
                .send();
    }

    @Override
    public void showError(String username) {
        // Opens the server list for the given user name and finishes this screen.
        Intent clientServerList = ClientServerListActivity.createIntent(this, username);
        clientServerList.putExtra("deeplink_server_key", deeplinkServerKey);
        // Passes the deeplink on so the server list can navigate; onDestroy clears both values.
        clientServerList.putExtra("deeplink_navigation_key", deeplinkNavigation);
        startActivity(clientServerList);
        finish();
    }

    @Override
    public String getEmail() {
        SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
        // Returns the stored Firebase token, or "" when none was saved.
        return settings.getString("FIREBASE_ID", "");
    }

    @Override
    public void showProgress() {
        // Starts account creation; its result arrives in onCreateAccountResult.
        Intent createDemo = new Intent(this, CreateAccount.class);
        createAccountLauncher.a(createDemo);
    }

    @Override
    public String getLanguageCode() {
        // Returns the app's version name, which onCreate compares with the stored version; "" if
        // the package info cannot be found.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onAccepted() {
        ((MultiFactorPresenter) presenter).showTerms();
    }

    /**
     * Cancelling and declining both return to the verification prompt.
     */
    @Override
    public void onCancelClicked() {
        ((MultiFactorPresenter) presenter).showVerificationPrompt();
    }


    @Override
    public void reloadData() {
        clearSession();
        // The session is cleared before the offline fingerprint dialog is created into infoDialog.
        infoDialog = FingerprintDialogFragment.newLoginOfflineInstance(this);
    }

    @Override
    public void onDeclined() {
        ((MultiFactorPresenter) presenter).showVerificationPrompt();
    }

    @Override
    public void showTermsDialog(TermsView.TermsInfo info) {
        // Uses loginHelper's session token and user id, set in onCreate before either path.
        EulaDialogFragment
                .newInstance(
                        info.getTitle(),
                        info.getMessage(),
                        loginHelper.getSessionToken(),
                        loginHelper.getUserId())
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call hands the launchers' results on (the MFA screen's comes with no data);
        // then a result with no data is dropped, so an empty settings result neither sets nor
        // clears locationOk.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        // Parses the settings response from the returned data before the request code is checked.
        ig.k_2 result = ig.k_2.d(data);

        if (requestCode == 14324) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // An OK result confirms location only when the parsed state says it is usable,
                    // and then control goes back to the presenter.
                    if (result.l()) {
                        locationOk = true;
                        ((MultiFactorPresenter) presenter).showInvalidCredentials();
                    }
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    locationOk = false;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MultiFactorPresenter.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        Intent mIntent = getIntent();
        // This can be null when the extra is absent.
        deeplinkServerKey = mIntent.getStringExtra("deeplink_server_key");

        // API 33 and newer use the typed getParcelableExtra; older versions use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deeplinkNavigation = mIntent
                    .getParcelableExtra("deeplink_navigation_key", DeeplinkNavigation.class);
        } else {
            deeplinkNavigation = mIntent.getParcelableExtra("deeplink_navigation_key");
        }
        // A link to a tour address (the launcher's VIEW filter) gives the navigation when no extra does.
        if (deeplinkNavigation == null && mIntent.getData() != null) {
            deeplinkNavigation = app.navigation.DeeplinkUtils.Companion.parseLink(mIntent.getData());
        }
        AnalyticsUtils.companion.logScreen(this, "LogIn Screen", "Not Available yet");
        makeStatusBarTransparent();
        NetworkChecker connection = NetworkChecker.create(this);
        if (connection.isNetworkConnected()) {
            // locationOk is still false from its initialiser here, so this test always passes and
            // the token is fetched whenever the network is up.
            if(!isCameraConnected()) {
                FirebaseMessaging.getInstance().getToken().c(this::storeFirebaseId);
            }
        }
        Database database = Database.getInstance(getApplicationContext());
        UserProfile2 weatherDao = database.getWeatherDao().getCurrentUser();
        AppState state = AppState.getInstance();
        PreferenceStore loginHelper = this.loginHelper = new PreferenceStore(this);
        String version = getLanguageCode();
        // The cached profile is used only when the stored app version equals this one; for
        // example, stored "2.1" against current "2.2" falls through to the form.
        if(weatherDao != null && loginHelper.getCurrentAppVersion().equals(version)) {
            state.setProfile(weatherDao);
            showFloorPlan(weatherDao);
            List<Listing> images = database.getImageDao().getListingsByUsername(weatherDao.getUsername());
            // Exactly one listing and no deeplink opens that floor plan directly; otherwise the
            // server list opens with the profile's getTimezone() as the user name argument.
            if (images != null && images.size() == 1 && TextUtils.isEmpty(deeplinkServerKey) && deeplinkNavigation == null) {
                openFloorPlan(images.get(0));
            } else {
                showError(weatherDao.getTimezone());
            }
            // Skips view binding, presenter setup and the launchers, as this screen is already
            // finishing.
            return;
        }
        bindViews();
        // Records the current version, so the next start can use the cached profile.
        loginHelper.setCurrentAppVersion(version);
        // A presenter already set is kept; otherwise one is built from the app component.
        if (presenter == null) {
            presenter = App.getInstance().getComponent().loginComponent().presenterFactory().create();
        }
        setClickListeners();
        ((MultiFactorPresenter) presenter).attach(this);

        // Launchers are registered during onCreate, as AndroidX requires registration before the
        // activity is started.
        createAccountLauncher = new c_2(registerForActivityResult(new f_2(), result -> onCreateAccountResult((f.a_2) result)));

        mfaLauncher = new c_2(registerForActivityResult(new f_2(), result -> onSavedCredentialsResult((f.a_2) result)));
    }

    @Override
    protected void setClickListeners() {
        super.setClickListeners();
    }

    @Override
    protected PreferenceStore createStorage() {
        return new PreferenceStore(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view instanceof EditText) {
            EditText editText = (EditText)view;
            // Focus turns the text black and clears the hint; leaving an empty field greys it and
            // restores "USER" or "PASSWORD" by field id.
            if (hasFocus) {
                editText.setTextColor(getResources().getColor(android.R.color.black));
                editText.setHint("");
            } else {
                editText.setTextColor(getResources().getColor(R.color.light_grey_text));
                if (editText.getText().toString().equals("")) {
                    if (editText.getId() == R.id.editTextUsername) {
                        editText.setHint("USER");
                    } else if(editText.getId() == R.id.editTextPassword) {
                        editText.setHint("PASSWORD");
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the deeplink when this screen goes; a pause (the MFA or location screen) keeps it
        // for the login that follows.
        deeplinkServerKey = "";
        deeplinkNavigation = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before a new check starts, so each resume needs fresh confirmation through z5
        // or onActivityResult.
        locationOk = false;
        requestLocationSettings();
        // Runs after the location check has been requested.
        WifiConnector2.resetWifiNetworks(this);
    }

    @Override
    public void showMultiFactorPrompt(LoginResult result) {

        LoginDetails loginDetails = result.getDetails();
        boolean isEnable = loginDetails.isMfaEnabled();
        // Saves whether multi-factor is enabled under "enabledMultiFactor" in "SharedPrefFile".
        SharedPreferences multiSharedPref = getSharedPreferences("SharedPrefFile",MODE_PRIVATE);
        SharedPrefsUtil.Companion.writeBoolean("enabledMultiFactor", isEnable, multiSharedPref);

        Intent intent = new Intent(this, MultiFactorAuthorizationActivity.class);

        intent.putExtra("fragment_state", 1);
        intent.putExtra("encryptedId", result.getRedirectUrl());
        intent.putExtra( "FROM_LOGIN", true );
        intent.putExtra("username", loginDetails.getEmail());
        intent.putExtra("mobile_number_from_decrypt", loginDetails.getMobile());
        // The multi-factor result returns through onSavedCredentialsResult.
        mfaLauncher.a(intent);
    }
}
