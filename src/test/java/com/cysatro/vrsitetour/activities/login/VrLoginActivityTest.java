package com.cysatro.vrsitetour.activities.login;

import app.image.dao.Listing;
import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivity;
import com.cysatro.vrsitetour.activities.create_account.CreateAccount;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.ServerSettings;
import standin.server.AccountServer;

/** The login screen's jobs from the launcher against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class VrLoginActivityTest {
    private AccountServer server;
    private VrLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget(); // a user kept by an earlier test would skip the form
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate(); // the App reads the settings when it builds its graph
        activity = Robolectric.buildActivity(VrLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
        location.LocationServices.settingsStatus = com.google.android.gms.common.api.CommonStatusCodes.SUCCESS;
    }

    private void logIn(String user, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        // a tap during the screen's first directory lookup finds no login address yet: tap again, but not while one runs (its spinner shows)
        await(() -> !server.requests("/login").isEmpty() || activity.findViewById(R.id.progress_bar).getVisibility() == android.view.View.VISIBLE
                || !activity.findViewById(R.id.buttonLogin).performClick());
    }

    @Test
    public void logInOpensTheServerListAndKeepsTheUser() throws Exception {
        Listing synced = new Listing(); // a server synced in an earlier session keeps its sync point
        synced.setTitle("31");
        synced.setPages("1700000000");
        Database.getInstance(activity).getImageDao().insert(synced);
        logIn("ann", "Site#2024a");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientServerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann", Database.getInstance(activity).getWeatherDao().getCurrentUser().getUsername());
        assertEquals(2, Database.getInstance(activity).getImageDao().getListingsByUsername("ann").size());
        assertNotNull(server.requests("/login").get(0).field("FirebaseDeviceID"));
        assertEquals("1700000000", Database.getInstance(activity).getImageDao().findByTitle("31").getImagesUpdatedAt());

        // started again with the stored profile of this version, the form is skipped
        VrLoginActivity again = Robolectric.buildActivity(VrLoginActivity.class).create().get(); // it finishes in onCreate
        assertTrue(again.isFinishing());
        assertEquals(ClientServerListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStays() throws Exception {
        ((EditText) activity.findViewById(R.id.editTextUsername)).setText("ann");
        activity.findViewById(R.id.buttonLogin).performClick();
        await(() -> "Invalid Username/Password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.requests("/login").isEmpty());
        ShadowToast.reset();
        logIn("ann", "wrong");
        await(() -> "Invalid Username/Password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(401, server.requests("/login").get(0).status);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        server.data().loginLimit = 1; // after this one failure the server refuses with 429
        activity.findViewById(R.id.buttonLogin).performClick();
        await(() -> "Too Many Requests, you've been temporarily blocked".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(429, server.lastRequest("/login").status);
    }

    /** The dialog on its own screen, which it ends after the mail, or on Back: the login screen stays. */
    @Test
    public void forgotPasswordSendsTheAddressAndReturnsToTheLogin() throws Exception {
        // while the screen's first directory lookup runs, the key lookup answers empty and a tap does nothing: tap again
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || !activity.findViewById(R.id.textViewForgotPassword).performClick());
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(app.forgotpassword.ForgotPasswordActivity.class, forgot).setup().get();
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("ForgotPasswordFragment")).getDialog();
        ((EditText) dialog.findViewById(R.id.editTextEmail)).setText("not-an-address");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(server.requests("/forgot").isEmpty());
        ((EditText) dialog.findViewById(R.id.editTextEmail)).setText("ann@acme.test");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        await(() -> !server.requests("/forgot").isEmpty());
        assertEquals("Email=ann%40acme.test", server.requests("/forgot").get(0).query);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("reset link"));
        assertTrue(host.isFinishing());
        assertFalse(activity.isFinishing());
        host = Robolectric.buildActivity(app.forgotpassword.ForgotPasswordActivity.class, forgot).setup().get();
        ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment")).getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpSendsTheNewAccountThenItsSmsCodeAndLogsIn() throws Exception {
        activity.findViewById(R.id.textViewNewUser).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccount.class.getName(), next.getComponent().getClassName());
        Activity signUp = Robolectric.buildActivity(CreateAccount.class, next).setup().visible().get();
        ((EditText) signUp.findViewById(R.id.edittext_user)).setText("nia@acme.test");
        ((EditText) signUp.findViewById(R.id.edittext_name)).setText("Nia Stone");
        ((EditText) signUp.findViewById(R.id.edittext_phone)).setText("5551234567");
        signUp.findViewById(R.id.button_next).performClick();
        ((EditText) signUp.findViewById(R.id.edittext_password)).setText("Nova#2024x");
        ((EditText) signUp.findViewById(R.id.edittext_confirm)).setText("Nova#2024x");
        signUp.findViewById(R.id.button_create_account).performClick();
        await(() -> !server.requests("/account/create").isEmpty());
        assertEquals("nia@acme.test", server.requests("/account/create").get(0).json().get("Email").getAsString());
        assertEquals(server.appToken(), server.requests("/account/create").get(0).header("X-Authorization"));

        // the SMS-code step and the welcome after it are on screen
        await(() -> signUp.findViewById(R.id.edittext_verify_code).isShown());
        ((EditText) signUp.findViewById(R.id.edittext_verify_code)).setText(server.lastCode("5551234567"));
        signUp.findViewById(R.id.button_verify).performClick();
        await(() -> signUp.findViewById(R.id.checked_image).isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1250)); // the welcome follows the checkmark
        assertTrue(signUp.findViewById(R.id.button_continue).isShown());
        signUp.findViewById(R.id.button_continue).performClick();
        assertTrue(signUp.isFinishing());
        shadowOf(activity).receiveResult(next, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        await(() -> !server.requests("/login").isEmpty());
        assertEquals("nia@acme.test", server.lastRequest("/login").field("Username"));
    }

    /** The EULA's page shows; Decline stays on the form, Accept sends the acceptance and the login goes on. */
    @Test
    public void theEulaShowsAndAcceptingCarriesTheLoginOn() throws Exception {
        server.data().accountByName("ann").showEula = true;
        logIn("ann", "Site#2024a");
        android.app.Dialog eula = eulaDialog();
        assertEquals(server.base() + "/eula/page/android", shadowOf((android.webkit.WebView) eula.findViewById(R.id.webViewEULA)).getLastLoadedUrl());
        eula.findViewById(R.id.buttonDecline).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(eula.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.requests("/eula/accept").isEmpty());

        activity.findViewById(R.id.buttonLogin).performClick();
        eulaDialog().findViewById(R.id.buttonAccept).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ClientServerListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(200, server.lastRequest("/eula/accept").status);
        assertFalse(server.data().accountByName("ann").showEula);
    }

    private android.app.Dialog eulaDialog() throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.eula.EulaDialogFragment
                && ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog() != null);
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
    }

    /** Taps the partner's icon and hands the web dialog's bridge what the partner's page answers to these credentials. */
    private void partnerSignIn(String email, String password) throws Exception {
        // the icon does nothing until the screen's first directory lookup has brought the partner's address
        await(() -> activity.findViewById(R.id.procoreLoginButton).getVisibility() == android.view.View.VISIBLE
                && ((app.apikey.KeyResult) App.getInstance().getComponent().getApiKeys().getProcoreLoginKey().blockingGet()).isSuccess());
        activity.findViewById(R.id.procoreLoginButton).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.login.LoginWebDialog);
        android.webkit.WebView web = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("")).getDialog().findViewById(R.id.login_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.base() + "/partners/procore/signin", url);
        String page = new String(new java.net.URL(url + "?email=" + email + "&password=" + java.net.URLEncoder.encode(password, "UTF-8"))
                .openStream().readAllBytes(), "UTF-8"); // the page calls Android.close(answer) on success
        String answer = page.contains("Android.close(") ? com.google.gson.JsonParser.parseString(page.replaceAll("(?s).*Android\\.close\\((\".*\")\\);.*", "$1")).getAsString()
                : "{\"user\":{\"email\":\"" + email + "\"},\"access_token\":\"refused\",\"type\":\"procore\"}";
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null); // what the WebView reports as it loads the page
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method close = bridge.getClass().getMethod("close", String.class);
        close.setAccessible(true);
        close.invoke(bridge, answer);
    }

    @Test
    public void partnerSignInLogsInAndAFailureShowsTheActivationPopup() throws Exception {
        partnerSignIn("ann@acme.test", "wrong");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.login.LoginPopupDialog);
        assertEquals(401, server.requests("/login").get(0).status);
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).dismiss();
        ShadowLooper.idleMainLooper();
        partnerSignIn("ann@acme.test", "pc#1");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ClientServerListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ann", Database.getInstance(activity).getWeatherDao().getCurrentUser().getUsername());
    }

    @Test
    public void locationOffShowsThePromptWhoseButtonAsksToTurnItOn() {
        location.LocationServices.settingsStatus = com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED;
        VrLoginActivity off = Robolectric.buildActivity(VrLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment prompt = (androidx.fragment.app.DialogFragment) off.getSupportFragmentManager().findFragmentByTag("LocationServicesDialog");
        assertTrue(prompt.getDialog().isShowing());
        prompt.getView().findViewById(R.id.button_location).performClick();
        assertEquals(14324, shadowOf(off).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void onTheCamerasWifiTheLoginIsRefused() throws Exception {
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("THETAYL12345678");
        shadowOf((android.net.wifi.WifiManager) activity.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        ((EditText) activity.findViewById(R.id.editTextUsername)).setText("ann");
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText("Site#2024a");
        // the refusal comes once the location check has answered
        await(() -> "Please disconnect from 360 camera to log in.".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                || !activity.findViewById(R.id.buttonLogin).performClick());
        assertTrue(server.requests("/login").isEmpty());
    }

    /** An account with exactly one listing lands on that listing's floor list, not the server list. */
    @Test
    public void anAccountWithOneListingOpensItsFloorList() throws Exception {
        server.data().accountByName("mia").mfa = false; // past the second factor, which the MFA tests cover
        logIn("mia", "Birch#2024c");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(com.cysatro.vrsitetour.activities.ClientFloorList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.base() + "/tour/birch/row/lot4?photography", app.image.dao.AppState.getInstance().getLastQuery());
    }

    /** A stored profile of another app version (as an update leaves it) asks for a full login. */
    @Test
    public void aStoredProfileOfAnotherVersionAsksForAFullLogin() throws Exception {
        logIn("ann", "Site#2024a");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).getNextStartedActivity(); // the list this login opened
        new app.core.PreferenceStore(activity).setCurrentAppVersion("0.0-older");
        VrLoginActivity again = Robolectric.buildActivity(VrLoginActivity.class).setup().get();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(again.getLanguageCode(), new app.core.PreferenceStore(again).getCurrentAppVersion()); // the form's start records this version
    }

    /** The MFA screen's OK carries the login on by itself. */
    @Test
    public void theMfaScreensOkCarriesTheLoginOn() throws Exception {
        logIn("mia", "Birch#2024c");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mfa = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity.class.getName(), mfa.getComponent().getClassName());
        Activity second = Robolectric.buildActivity(com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity.class, mfa).setup().get();
        ((EditText) second.findViewById(R.id.password_input)).setText("Birch#2024c");
        second.findViewById(R.id.next_btn).performClick();
        ShadowLooper.idleMainLooper();
        second.findViewById(R.id.next_btn).performClick(); // the phone step sends the code
        await(() -> second.getString(R.string.verify).equals(((android.widget.TextView) second.findViewById(R.id.btn_text)).getText().toString()));
        ((EditText) second.findViewById(R.id.mobile_input)).setText(server.lastCode("+15550000003"));
        second.findViewById(R.id.next_btn).performClick();
        await(second::isFinishing);
        shadowOf(activity).receiveResult(mfa, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(com.cysatro.vrsitetour.activities.ClientFloorList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(server.lastRequest("/login").field("mfa_access_token"));
    }

    /** With an enrolled fingerprint a login keeps the password behind it; after log out a start logs in with it, online and offline. */
    @Test
    public void aLoginKeepsThePasswordBehindTheFingerprintAndLaterStartsUseIt() throws Exception {
        shadowOf(App.getInstance().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager scanner = org.robolectric.shadow.api.Shadow.extract(
                App.getInstance().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        scanner.setIsHardwareDetected(true);
        scanner.setDefaultFingerprints(1);
        logIn("ann", "Site#2024a");
        touch(activity, scanner);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ClientServerListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fingerprint.FingerprintHelper.hasStoredCredentials());

        for (int button : new int[] {R.id.primaryButton, R.id.secondaryButton}) { // online, then offline
            Database.getInstance(activity).getWeatherDao().deleteAll(); // logged out
            int logins = server.requests("/login").size();
            VrLoginActivity again = Robolectric.buildActivity(VrLoginActivity.class).setup().get();
            assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.fingerprintButton).getVisibility());
            android.app.Dialog offered = touch(again, scanner);
            await(() -> offered.findViewById(R.id.errorLayout).isShown() // and the start's directory lookup has brought the login address
                    && ((app.apikey.KeyResult) App.getInstance().getComponent().getApiKeys().getLoginKey().blockingGet()).isSuccess());
            offered.findViewById(button).performClick();
            await(() -> shadowOf(again).peekNextStartedActivity() != null);
            assertEquals(ClientServerListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertEquals(logins + 1, server.requests("/login").size());
            assertEquals("ann", server.lastRequest("/login").field("Username"));
        }
    }

    /** Touches the scanner until the screen's fingerprint dialog confirms (a touch before it listens is lost); returns the dialog. */
    private static android.app.Dialog touch(VrLoginActivity screen, org.robolectric.shadows.ShadowFingerprintManager scanner) throws InterruptedException {
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof fingerprint2.FingerprintDialogFragment);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        await(() -> {
            try {
                scanner.authenticationSucceeds();
            } catch (IllegalStateException notListening) {
                // not scanning yet
            }
            return com.cysatro.vrsitetour.testing.TestSupport.texts(dialog.getWindow().getDecorView()).contains("Fingerprint confirmed.");
        });
        return dialog;
    }
}
