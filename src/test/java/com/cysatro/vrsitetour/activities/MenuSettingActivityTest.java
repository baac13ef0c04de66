package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static com.cysatro.vrsitetour.testing.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

import com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivityTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiResult;
import app.api.ApiService;
import app.api.ServerSettings;
import app.core.PreferenceStore;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.UserProfile2;
import app.network.ShareJsonParser;
import app.util.SharedPrefsUtil;
import standin.server.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingActivityTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        ServerSettings.set(null, null, null);
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget(); // the next class starts on an empty database
    }

    @Test
    public void helpListsTheTopicsAndOpensOneOnItsDetailPage() {
        // rebuilt by the system (e.g. on rotation) before the topics are used
        MenuSettingActivity activity = Robolectric.buildActivity(MenuSettingActivity.class,
                MenuSettingActivity.createIntent(RuntimeEnvironment.getApplication(), "help_fragment", null)).setup().recreate().get();
        RecyclerView projects = activity.findViewById(R.id.projects_rv);
        projects.measure(0, 0);
        projects.layout(0, 0, 1000, 4000);
        assertEquals(6, projects.getAdapter().getItemCount());
        TextView topic = projects.getChildAt(0).findViewById(R.id.help_menu_tv);
        assertEquals("New Project", topic.getText().toString());

        projects.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("New Project", ((TextView) activity.findViewById(R.id.header_tv)).getText().toString());
        assertEquals(activity.getString(R.string.new_project_help_description),
                ((TextView) activity.findViewById(R.id.description_tv)).getText().toString());
        assertEquals("New Project", ((Toolbar) activity.findViewById(R.id.toolbarDashBoard)).getTitle().toString());
    }

    private static MenuSettingActivity open(String tag, Bundle args) {
        return Robolectric.buildActivity(MenuSettingActivity.class,
                MenuSettingActivity.createIntent(RuntimeEnvironment.getApplication(), tag, args)).setup().get();
    }

    private static RecyclerView laidOut(MenuSettingActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraSettingsShowTheLastBatteryLevelHideThePreviewAndOpenTheConnectionHelp() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.setBatteryLevel(0.6);
        MenuSettingActivity activity = open("camera_settings_fragment", null);
        RecyclerView settings = laidOut(activity, R.id.camera_settings_rv);
        assertEquals("360 Camera Battery Life", text(settings.getChildAt(1), R.id.title_tv));
        assertEquals("60.0 %", text(settings.getChildAt(1), R.id.description_tv));

        settings.getChildAt(0).performClick();
        assertTrue(prefs.isHide360Preview());
        settings.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("360 Camera", text(activity.findViewById(R.id.fragment_container), R.id.header_tv));
        assertEquals(activity.getString(R.string.camera_connection),
                ((Toolbar) activity.findViewById(R.id.toolbarDashBoard)).getTitle().toString());
    }

    @Test
    public void advancedFeaturesStoreEachSwitchAndTurnTheSensorOnOnlyWithPermissionsAndBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        UserProfile2 user = new UserProfile2();
        user.setCreatorId("7711");
        UserProfile2.save(user, app);
        Floor synced = new Floor();
        synced.setRemoteID("501");
        synced.setVenueId("7711");
        synced.setState("1700000000");
        Database.getInstance(app).getTimelapseDao().insert(synced);
        Bundle args = new Bundle();
        args.putBoolean("locationGranted", true);
        MenuSettingActivity activity = open("advanced_features_fragment", args);
        RecyclerView features = laidOut(activity, R.id.advanced_features_rv);
        assertEquals("Last Data Sync: " + new SimpleDateFormat("EEEE").format(new Date(1700000000000L)),
                text(features.getChildAt(4), R.id.title_tv));

        PreferenceStore prefs = new PreferenceStore(app);
        features.getChildAt(0).performClick();
        features.getChildAt(2).performClick();
        features.getChildAt(3).performClick();
        assertTrue(prefs.isGhostImageEnabled());
        assertFalse(prefs.isShowSyncConfirmation());
        assertTrue(prefs.isSimpleFloorPlans());

        View sensor = features.getChildAt(1);
        sensor.performClick();
        assertEquals("Please make sure to enable Bluetooth Permissions in your system settings to use this feature",
                text(sensor, R.id.description_tv));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        sensor.performClick();
        assertEquals("Please make sure to turn on your bluetooth", text(sensor, R.id.description_tv));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(prefs.isTemperatureSensorEnabled());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        sensor.performClick();
        assertTrue(prefs.isTemperatureSensorEnabled());
    }

    @Test
    public void theTakePictureHelpPlaysTheChosenClip() {
        MenuSettingActivity activity = open("help_fragment", null);
        RecyclerView projects = laidOut(activity, R.id.projects_rv);
        projects.getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.drag_and_shoot_text).performClick();
        ShadowLooper.idleMainLooper();
        VideoView clip = activity.findViewById(R.id.video_container);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.help_drag_clip,
                shadowOf(clip).getVideoURIString());
    }

    @Test
    public void theAccountScreenShowsTheNameEmailAndMobileFromTheServer() throws Exception {
        ClientServerListActivityTest.signIn(server, "ann", "Site#2024a");
        UserProfile2.save(AppState.getInstance().getCurrentUser(), RuntimeEnvironment.getApplication());
        new PreferenceStore(RuntimeEnvironment.getApplication()).saveCredentials("ann", "Site#2024a");
        MenuSettingActivity activity = open("user_setting_fragment", null);
        View screen = activity.findViewById(R.id.fragment_container);
        await(() -> texts(screen).contains("ann@acme.test"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("ann@acme.test"));
        assertTrue(shown.toString(), shown.contains("+15550000001"));
    }

    @Test
    public void whenTheServerNoLongerKnowsTheSessionTheAccountScreenStopsLoading() throws Exception {
        ClientServerListActivityTest.signIn(server, "ann", "Site#2024a");
        new PreferenceStore(RuntimeEnvironment.getApplication()).saveCredentials("ann", "Site#2024a");
        server.data().sessions.clear();   // the session ended on the server; the next test signs in again
        MenuSettingActivity activity = open("user_setting_fragment", null);
        View screen = activity.findViewById(R.id.fragment_container);
        await(() -> !texts(screen).contains("Loading account information..."));   // the refused details end the loading
    }

    private static MenuSettingActivity openAccount(String name, String password, String email) throws Exception {
        ClientServerListActivityTest.signIn(server, name, password);
        UserProfile2.save(AppState.getInstance().getCurrentUser(), RuntimeEnvironment.getApplication());
        new PreferenceStore(RuntimeEnvironment.getApplication()).saveCredentials(name, password);
        MenuSettingActivity activity = open("user_setting_fragment", null);
        View screen = activity.findViewById(R.id.fragment_container);
        await(() -> texts(screen).contains(email));
        return activity;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    v.performClick();
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void type(View screen, String... values) {
        List<EditText> fields = new ArrayList<>();
        collect(screen, fields);
        for (int i = 0; i < values.length; i++) {
            collect(screen, fields = new ArrayList<>());
            fields.get(i).requestFocus();
            fields.get(i).setText(values[i]);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void changePasswordRefusesWhatTheRulesForbidAndSendsAGoodOneToTheServer() throws Exception {
        openAccount("ann", "Site#2024a", "ann@acme.test");
        account.security.AccountSecurityViewModel model = account.security.AccountSecurityViewModel.Companion.getFACTORY()
                .create(account.security.AccountSecurityViewModel.class);
        await(() -> "ann@acme.test".equals(model.getAccountDetails().getValue().getEmail()));
        int before = server.requests("/account/update").size(); // the screen's test sends one too, before or after this one
        List<String> done = new ArrayList<>();
        for (String[] bad : new String[][]{{"Ha#1", "Ha#1"}, {"harbor#2025", "harbor#2025"}, {"Harbor#abc", "Harbor#abc"},
                {"Harbor2025", "Harbor2025"}, {"Site#2024a", "Site#2024a"}, {"Harbor#2025", "Harbor#2026"}}) {
            model.changePassword("ann@acme.test", "Site#2024a", bad[0], bad[1], () -> { done.add("bad"); return kotlin.Unit.INSTANCE; });
        }
        model.changePassword("ann@acme.test", "Site#2024a", "Harbor#2025", "Harbor#2025", () -> { done.add("success"); return kotlin.Unit.INSTANCE; });
        await(() -> !done.isEmpty());
        assertEquals(List.of("success"), done);
        assertEquals(before + 1, server.requests("/account/update").size());
        assertEquals("Harbor#2025", server.lastRequest("/account/update").json().get("Password").getAsString());
        model.changePassword("ann@acme.test", "Harbor#2025", "Site#2024a", "Site#2024a", () -> kotlin.Unit.INSTANCE);
        await(() -> server.requests("/account/update").size() == before + 2);
    }

    @Test
    public void deleteAccountRefusesAWrongPasswordThenCallsTheServer() throws Exception {
        MenuSettingActivity activity = openAccount("sam", "Staff#2024b", "sam@staff.test");
        View screen = activity.findViewById(R.id.fragment_container);
        click(screen, "Delete Account");
        type(screen, "sam@staff.test", "Wrong#2024b");
        click(screen, "Delete");
        ShadowLooper.idleMainLooper();
        assertEquals("Current password is incorrect.", ShadowToast.getTextOfLatestToast());
        type(screen, "sam@staff.test", "Staff#2024b");
        click(screen, "Delete");
        await(() -> !server.requests("/account/delete").isEmpty());
        assertEquals(1, server.requests("/account/delete").size());
    }

    @Test
    public void anAdminSeesTheActiveUsersTheHeartbeatReportedAndOpensTheirList() throws Exception {
        ApiService api = ClientServerListActivityTest.signIn(server, "ann", "Site#2024a");
        AppState.getInstance().setListing(Database.getInstance(RuntimeEnvironment.getApplication()).getImageDao().findByTitle("31"));
        AppState.getInstance().setDraft(ShareJsonParser.parseTourResource((JSONObject) ((ApiResult) api.post(
                ApiService.Request.forUrl(server.base() + "/tour/acme/harbor/main?photography")).blockingGet()).getData()));
        new HeartbeatClient(api).checkHeartbeat(RuntimeEnvironment.getApplication()).blockingFirst();
        View screen = openAccount("ann", "Site#2024a", "ann@acme.test").findViewById(R.id.fragment_container);
        List<String> shown = texts(screen);
        assertEquals(shown.toString(), "1", shown.get(shown.indexOf("Active Users Online: ") + 1));
        assertFalse(shown.contains("ann"));
        click(screen, "Active Users Online: ");
        assertTrue(texts(screen).contains("ann"));
    }

    @Test
    public void theMfaSwitchStartsTheMfaHostWithTheCurrentStateAndFollowsItsResult() throws Exception {
        MenuSettingActivity activity = openAccount("ann", "Site#2024a", "ann@acme.test");
        View screen = activity.findViewById(R.id.fragment_container);
        first(screen, v -> v instanceof Switch).performClick();
        ShadowLooper.idleMainLooper();
        Intent mfa = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiFactorAuthorizationActivity.class.getName(), mfa.getComponent().getClassName());
        assertFalse(mfa.getBooleanExtra("enabledOrDisabled", true));
        // the host stores what the server answered, as MfaVerificationFragment does on success; the next toggle starts from it
        SharedPrefsUtil.Companion.writeBoolean("enabledMultiFactor", true, activity.getSharedPreferences("SharedPrefFile", 0));
        ShadowLooper.idleMainLooper();
        assertTrue(((Switch) first(screen, v -> v instanceof Switch)).isChecked());
        first(screen, v -> v instanceof Switch).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("enabledOrDisabled", false));
    }

    private static View first(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = first(((android.view.ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theChangePasswordScreenSendsThePasswordsAndItsSuccessButtonReturnsToLogin() throws Exception {
        MenuSettingActivity activity = openAccount("ann", "Site#2024a", "ann@acme.test");
        View screen = activity.findViewById(R.id.fragment_container);
        View label = first(screen, v -> v instanceof TextView && "Change Password".equals(((TextView) v).getText().toString())); // the icon button beside it navigates
        ((android.view.ViewGroup) label.getParent()).getChildAt(((android.view.ViewGroup) label.getParent()).indexOfChild(label) + 1).performClick();
        ShadowLooper.idleMainLooper();
        type(screen, "ann@acme.test", "Site#2024a", "Harbor#2025", "Harbor#2025");
        int before = server.requests("/account/update").size(); // the view model's test sends some too, before or after this one
        click(screen, "Change");
        await(() -> server.requests("/account/update").size() > before);
        com.google.gson.JsonObject sent = server.lastRequest("/account/update").json();
        server.data().accountByName("ann").password = "Site#2024a"; // the other tests sign in with the seed password
        assertEquals("Site#2024a", sent.get("CurrentPassword").getAsString());
        assertEquals("Harbor#2025", sent.get("Password").getAsString());
        // the session has meanwhile ended on the server: the logout is refused, the user stays here and is told so
        java.util.Map<String, standin.server.Data.Session> sessions = new java.util.HashMap<>(server.data().sessions);
        server.data().sessions.clear();
        List<Throwable> errors = java.util.Collections.synchronizedList(new ArrayList<>());
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            await(() -> click(screen, "Login"));
            await(() -> !errors.isEmpty() || "Unable to log out at this time.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(errors.toString(), errors.isEmpty());
            assertEquals("Unable to log out at this time.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).peekNextStartedActivity());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
            server.data().sessions.putAll(sessions);
        }
        await(() -> click(screen, "Login"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cysatro.vrsitetour.activities.login.VrLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
