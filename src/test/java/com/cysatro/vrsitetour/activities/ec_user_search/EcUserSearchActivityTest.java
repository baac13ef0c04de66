package com.cysatro.vrsitetour.activities.ec_user_search;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static com.cysatro.vrsitetour.testing.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.DemoActivity;
import com.cysatro.vrsitetour.activities.login.VrLoginActivity;
import com.cysatro.vrsitetour.activities.setting_activity.VrSettingsActivity;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServerSettings;
import standin.server.AccountServer;

import static com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivityTest.signIn;

/** A staff account searches the clients, and its user icon opens the VR settings. */
@RunWith(RobolectricTestRunner.class)
public class EcUserSearchActivityTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @org.junit.Before
    public void emptyDatabase() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();   // each test's own database, with only the rows it stores
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    @Test
    public void aStaffSearchFindsTheClientAndTheUserIconOpensTheVrSettings() throws Exception {
        signIn(server, "sam", "Staff#2024b");
        EcUserSearchActivity activity = Robolectric.buildActivity(EcUserSearchActivity.class,
                EcUserSearchActivity.createIntent(App.getInstance(), server.base() + "/dashboard/", "", null)).setup().get();
        ListView clients = search(activity, "harbor");
        assertTrue(server.requests().toString(), server.requests().toString().contains("/search/harbor"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < clients.getAdapter().getCount(); i++) shown.addAll(texts(clients.getAdapter().getView(i, null, clients)));
        // The client whose project matches, Acme Builders: its two servers.
        assertEquals(List.of("Main Building", "", "Parking Garage", ""), shown);
        // a client picked again keeps its stored server row's sync point
        app.image.dao.Listing synced = new app.image.dao.Listing();
        synced.setTitle("31");
        synced.setPages("1700000000");
        Database.getInstance(App.getInstance()).getImageDao().insert(synced);
        clients.getAdapter().getView(0, null, clients).performClick();
        assertEquals("1700000000", Database.getInstance(App.getInstance()).getImageDao().findByTitle("31").getImagesUpdatedAt());

        activity.findViewById(R.id.userIcon).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VrSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(VrSettingsActivity.class, next).setup().get().getWindow().getDecorView().isShown());
    }

    /** The VR settings screen shows the contact link from the directory's template, opens the demo (its message closes it), and logs out. */
    @Test
    public void theVrSettingsShowTheContactLinkOpenTheDemoAndLogOut() throws Exception {
        signIn(server, "sam", "Staff#2024b");
        VrSettingsActivity settings = Robolectric.buildActivity(VrSettingsActivity.class, VrSettingsActivity.createIntent(App.getInstance())).setup().get();
        TextView contact = settings.findViewById(R.id.contactUsTextView);
        await(() -> contact.getText().length() > 0);
        URLSpan[] link = ((Spanned) contact.getText()).getSpans(0, contact.getText().length(), URLSpan.class);
        assertTrue(link[0].getURL(), link[0].getURL().contains("/sam/"));
        ListView entries = settings.findViewById(R.id.listViewSettings);
        entries.performItemClick(null, 1, 1);
        Intent demo = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(DemoActivity.class.getName(), demo.getComponent().getClassName());
        // The demo shows its message; closing it ends the demo screen.
        DemoActivity shown = Robolectric.buildActivity(DemoActivity.class, demo).setup().get();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isFinishing());
        entries.performItemClick(null, 0, 0);
        assertEquals(VrLoginActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(Database.getInstance(App.getInstance()).getWeatherDao().getCurrentUser());
    }

    /** Searches until results show: asked again while another key lookup runs (ApiKeyRepository answers EMPTY meanwhile). */
    private static ListView search(EcUserSearchActivity activity, String text) throws InterruptedException {
        EditText query = activity.findViewById(R.id.editTextSearch);
        ListView clients = activity.findViewById(R.id.listViewClients);
        query.setText(text);
        await(() -> {
            boolean shown = clients.getAdapter() != null && clients.getAdapter().getCount() > 0;
            if (!shown && !(activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.loading.LoadingDialogFragment))
                query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return shown;
        });
        return clients;
    }

    /** An empty query sends nothing and finds nothing; a long press on a result loads the client's details and offers a sync from the stored row's sync point. */
    @Test
    public void anEmptyQuerySendsNothingAndALongPressOffersASync() throws Exception {
        signIn(server, "sam", "Staff#2024b");
        EcUserSearchActivity activity = Robolectric.buildActivity(EcUserSearchActivity.class,
                EcUserSearchActivity.createIntent(App.getInstance(), server.base() + "/dashboard/", "", null)).setup().get();
        EditText query = activity.findViewById(R.id.editTextSearch);
        ListView clients = activity.findViewById(R.id.listViewClients);
        // the query is typed once the screen's server-list loading is over (before, the screen's presenter ignores searches)
        await(() -> !(activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.loading.LoadingDialogFragment));
        int sent = server.requests().size();
        query.setText("   "); // three characters pass the screen's length rule; trimmed, nothing is left
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> clients.getAdapter() != null);
        assertEquals(0, clients.getAdapter().getCount());
        assertEquals(server.requests().toString(), sent, server.requests().size());
        app.image.dao.Listing synced = new app.image.dao.Listing();   // synced in an earlier session
        synced.setTitle("32");
        synced.setPages("1700000000");
        Database.getInstance(App.getInstance()).getImageDao().insert(synced);
        search(activity, "harbor");
        clients.getAdapter().getView(1, null, clients).performLongClick(); // Parking Garage
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof app.dialogs.SyncDialog);
        assertEquals("32", app.image.dao.AppState.getInstance().getListing().getTitle());
        // the held listing is the stored row, so what its sync brings down is kept under this server's id
        assertEquals(Database.getInstance(App.getInstance()).getImageDao().findByTitle("32").getServerId(), app.image.dao.AppState.getInstance().getListing().getServerId());
        assertEquals("1700000000", app.image.dao.AppState.getInstance().getLastSyncedOfServer());   // the sync goes on from the row's sync point
        assertEquals(server.base() + "/tour/acme/dock/garage?photography", app.image.dao.AppState.getInstance().getLastQuery());
    }
}
