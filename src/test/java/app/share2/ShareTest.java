package app.share2;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static com.cysatro.vrsitetour.testing.TestSupport.forgetSharedFolders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.app_settings.genericsharingsettings.GenericSettingsActivity;
import com.cysatro.sharing.views.activities.ProcoreSubmission;
import com.cysatro.vrsitetour.application.App;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.FeatureToggles;
import app.image.dao.Floor;
import app.image.dao.Listing;
import app.image.dao.Summary;
import app.image.dao.UserProfile;
import app.image.dao.UserProfile2;
import app.network.ShareDialogFactory;
import app.session.AccountHolder;
import app.util.LogLabels;
import app.submission.ProcoreSubmissionDialog;
import standin.server.AccountServer;

/** Jobs: a photo shared from its options to a social app and to a partner tool. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final AccountServer server = AccountServer.start();
    private App app;
    private ApiService api;
    private Activity host;

    @Before
    public void logIn() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        app = App.getInstance();
        app.onCreate();
        api = app.getComponent().getApiService();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        // the server 31 as the tour download leaves it: Instagram and Procore enabled, Facebook not
        Listing listing = new Listing();
        listing.setCategory(server.base());
        listing.setAuthor("Ann");
        AppState state = AppState.getInstance();
        state.setListing(listing);
        state.setDraft(new UserProfile());
        FeatureToggles toggles = new FeatureToggles();
        toggles.setPremium(true);
        toggles.setAutoSave(true);
        state.setPreferences(toggles);
        state.setSummary(new Summary.SummaryBuilder().withKey(server.base() + "/events")
                .withCategory(server.base() + "/partners/procore").build());
        UserProfile2 profile = new UserProfile2();
        profile.setOnline(true);
        UserProfile2.save(profile, app);
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        forgetSharedFolders();
    }

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    /** Opens the share sheet of the server's photo 72, kept on the device. */
    private ListView openSheet() throws Exception {
        File jpg = new File(app.getFilesDir(), "72.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        Floor photo = new Floor();
        photo.setImagePath(jpg.getPath());
        photo.setMapId(server.data().image("72").token);
        photo.setTargetId("61");
        photo.setVideoPath("");
        ShareDialogFactory.createShareDialog(host, api, photo).showShareSheet();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static int row(ListView sheet, String label) {
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) if (label.equals(sheet.getAdapter().getItem(i).toString())) return i;
        return -1;
    }

    @Test
    public void aPhotoGoesToInstagramAndTheShareIsLogged() throws Exception {
        ListView sheet = openSheet();
        assertEquals(-1, row(sheet, "Facebook"));
        assertTrue(row(sheet, "Procore") >= 0);
        shadowOf(sheet).performItemClick(row(sheet, "Instagram"));

        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        await(() -> !server.data().shareEvents.isEmpty());
        assertEquals("instagram", server.data().shareEvents.get(0).get("Category"));
        assertEquals("72", server.data().shareEvents.get(0).get("ImageID"));
    }

    @Test
    public void aPhotoIsSubmittedToProcoreOnlyWithASubject() throws Exception {
        ListView sheet = openSheet();
        shadowOf(sheet).performItemClick(row(sheet, "Procore"));
        await(() -> host.getFragmentManager().findFragmentByTag("") instanceof ProcoreSubmissionDialog);
        ProcoreSubmissionDialog signIn = (ProcoreSubmissionDialog) host.getFragmentManager().findFragmentByTag("");
        // what the partner's sign-in page hands to the dialog's script bridge
        java.net.HttpURLConnection web = (java.net.HttpURLConnection) new java.net.URL(AppState.getInstance().getStore().getProcoreLoginUrl()).openConnection();
        web.setDoOutput(true);
        web.getOutputStream().write("email=ann%40acme.test&password=pc%231".getBytes());
        String page = new String(web.getInputStream().readAllBytes());
        String payload = JsonParser.parseString(page.substring(page.indexOf("Android.close(") + 14, page.indexOf(");</script>"))).getAsString();
        Intent open = new IntentBuilder().from(host).withJson(payload)
                .withImageInfo(signIn.getArguments().getParcelable("image_info_key")).withBundle(null).to(ProcoreSubmission.class);
        org.robolectric.android.controller.ActivityController<ProcoreSubmission> controller = Robolectric.buildActivity(ProcoreSubmission.class, open).setup();
        ProcoreSubmission screen = controller.get();

        ((EditText) screen.findViewById(R.id.subjectInput)).setText("");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter the Subject", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.subjectInput)).setText("Crack in slab");
        screen.findViewById(R.id.submitButton).performClick();

        await(() -> !server.data().submissions.isEmpty());
        Map<String, String> sent = server.data().submissions.get(0);
        assertEquals("procore", sent.get("partner"));
        assertEquals("Crack in slab", sent.get("hubId"));
        assertEquals("901", sent.get("projectId"));
        assertEquals(server.data().image("72").token, sent.get("mapId"));
        // the partner's answer: the created message in the prompt, whose button opens it at the partner
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("PromptDialog") != null);
        android.app.Dialog prompt = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PromptDialog")).getDialog();
        assertEquals(LogLabels.getCreatedMessage("photos"), ((android.widget.TextView) prompt.findViewById(R.id.promptMessage)).getText().toString());
        prompt.findViewById(R.id.promptButton).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());

        // the screen rebuilt by the system (e.g. on rotation) while the prompt shows: the same message, and its button closes it
        controller.recreate();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment rebuilt = (androidx.fragment.app.DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("PromptDialog");
        assertEquals(LogLabels.getCreatedMessage("photos"), ((android.widget.TextView) rebuilt.getDialog().findViewById(R.id.promptMessage)).getText().toString());
        rebuilt.getDialog().findViewById(R.id.promptButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("PromptDialog"));
    }

    /** AutoDesk's hub list: a hub whose projects can't be fetched, then another; only the last one picked shows checked. */
    @Test
    public void onlyTheLastPickedHubShowsChecked() throws Exception {
        AccountHolder.setAccount(AppState.getInstance());
        Intent open = new IntentBuilder().from(host).withJson("{\"access_token\":\"t\",\"user\":{\"hubs\":{\"h1\":\"North\",\"h2\":\"South\"}}}")
                .withImageInfo(new ImageInfo.Builder().build()).withBundle(null).to(com.cysatro.sharing.views.activities.AutoDeskSubmissionAct.class);
        Activity screen = Robolectric.buildActivity(com.cysatro.sharing.views.activities.AutoDeskSubmissionAct.class, open).setup().get();
        screen.findViewById(R.id.toolSelectorText).performClick();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView hubs = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("ListDialog")).requireView().findViewById(R.id.recyclerView);
        hubs.getChildAt(0).performClick();
        await(() -> "Something went wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        hubs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, hubs.getChildAt(0).findViewById(R.id.itemCheck).getVisibility());
        assertEquals(android.view.View.VISIBLE, hubs.getChildAt(1).findViewById(R.id.itemCheck).getVisibility());
    }

    @Test
    public void loggingOutFromTheSharingSettingsForgetsThePartners() throws Exception {
        AccountHolder.setAccount(AppState.getInstance());
        AccountHolder.getAccount().getSession().setProcoreLoggedIn(true);
        GenericSettingsActivity screen = Robolectric.buildActivity(GenericSettingsActivity.class,
                GenericSettingsActivity.createIntent(app, "31", false, false, true)).setup().get();
        ListView rows = screen.findViewById(R.id.settings_list);
        await(() -> rows.getAdapter() != null);
        assertEquals("Logout", rows.getAdapter().getItem(0).toString());
        shadowOf(rows).performItemClick(0);

        await(() -> !server.requests("/logout").isEmpty());
        assertFalse(AccountHolder.getAccount().getSession().isProcoreLoggedIn());
        assertEquals(1432, shadowOf(screen).getResultCode());
    }
}
