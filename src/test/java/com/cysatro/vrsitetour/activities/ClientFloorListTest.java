package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.workmanager.FloorPlanSyncWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Settings;
import app.image.dao.Snapshot;
import io.reactivex.observers.TestObserver;
import standin.server.AccountServer;

import static com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivityTest.signIn;

/** Jobs 1, 2, 3 and 5 of the floor list: opening a server downloads its tour and shows its floor plans as cards; a floor plan is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClientFloorListTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    @Test
    public void openingAServerShowsItsFloorCardsAndAFloorPlanIsDeleted() throws Exception {
        signIn(server, "ann", "Site#2024a");
        // As a tap on the server's tile does: the listing becomes current, with its tour URL.
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = Robolectric.buildActivity(ClientFloorList.class).setup().visible().get();
        RecyclerView cards = activity.findViewById(R.id.listView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 600 && !shown.toString().contains("Level 2"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 4000);
            shown.setLength(0);
            texts(cards, shown);
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("/tour/acme/harbor/main"));
        assertTrue(shown.toString(), shown.toString().contains("Level 1") && shown.toString().contains("Level 2"));
        // Job 2: the heartbeat polled on resume reaches the server, and the account's presence comes back.
        for (int i = 0; i < 600 && !HeartbeatClient.getNonEcUserNames().contains("ann"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("/heartbeat"));
        assertTrue(HeartbeatClient.getNonEcUserNames().toString(), HeartbeatClient.getNonEcUserNames().contains("ann"));

        // Job 5: the card's delete option, then OK in the delete panel.
        Database db = Database.getInstance(App.getInstance());
        int listing = AppState.getInstance().getListing().getId();
        Settings level2 = null;
        for (Settings floor : db.getFloorDao().getByListing(listing)) if ("Level 2".equals(floor.getMood())) level2 = floor;
        activity.onItemLongClick(level2);
        activity.findViewById(R.id.ok).performClick();
        boolean gone = false;
        for (int i = 0; i < 600 && !gone; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            gone = true;
            for (Settings floor : db.getFloorDao().getByListing(listing)) gone &= !"Level 2".equals(floor.getMood());
        }
        assertTrue(server.requests().toString(), server.requests().toString().contains("/api/plans/" + level2.getServerId() + "/delete"));
        assertTrue(gone);
    }

    /** Job 3: a floor plan aligned on the site map is saved on the device, and the floor-plan sync uploads it. */
    @Test
    public void anAlignedFloorPlanIsSavedAndUploadedByTheFloorPlanSync() throws Exception {
        signIn(server, "ann", "Site#2024a");
        Database db = Database.getInstance(App.getInstance());
        AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        new com.cysatro.vrsitetour.data_manager.download.TourSyncer(App.getInstance(), App.getInstance().getComponent().getApiService()).downloadFloors().blockingFirst();
        File image = new File(App.getInstance().getCacheDir(), "roof.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Snapshot type = db.getMarkerDao().getAll().get(0);
        HashMap<String, String> site = new HashMap<>();
        site.put("lat", "43.65");
        site.put("lng", "-79.38");
        // As CreateFloorPlan starts it; Next in its menu saves the plan.
        AlignActivity align = Robolectric.buildActivity(AlignActivity.class, new Intent(App.getInstance(), AlignActivity.class).putExtra("valid", true)
                .putExtra("site_info", site).putExtra("floorplan_path", image.getPath()).putExtra("floor_name", "Roof").putExtra("type_name", type.getHint())).setup().visible().get();
        org.robolectric.Shadows.shadowOf(align).clickMenuItem(R.id.next);

        TestObserver<ListenableWorker.Result> sync = TestListenableWorkerBuilder.from(App.getInstance(), FloorPlanSyncWorker.class).setInputData(new Data.Builder()
                .putString("sync_timestamp_key", "0").putString("creator_id_key", "101").build()).build().createWork().test();
        for (int i = 0; i < 600 && sync.valueCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ListenableWorker.Result.success(), sync.values().get(0));
        AccountServer.Received upload = server.lastRequest("/floorplans/add");
        assertEquals("Roof", upload.field("Floor[Name]"));
        assertEquals(type.getLabel(), upload.field("TypeID"));
        Settings roof = null;
        for (Settings floor : db.getFloorDao().getAll()) if ("Roof".equals(floor.getMood())) roof = floor;
        assertNotNull(roof.getServerId());
    }

    /** Job 1 offline: the floors stored on the device show, and a snackbar says so. */
    @Test
    public void offlineTheStoredFloorsShowAndASnackbarSaysSo() throws Exception {
        ClientFloorList activity = openStoredServer();
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) App.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(ClientFloorList.class).setup().visible().get();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 600 && !shown.toString().contains("Level 1"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown.setLength(0);
            texts(activity.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("Level 1") && shown.toString().contains("You are offline"));
    }

    /** Job 1: with the "simple floor plans" preference the floors show as simple rows. */
    @Test
    public void theSimpleFloorPlansPreferenceShowsSimpleRows() throws Exception {
        new app.core.PreferenceStore(App.getInstance()).setSimpleFloorPlans(true);
        RecyclerView rows = openStoredServer().findViewById(R.id.listView);
        assertTrue(rows.findViewHolderForAdapterPosition(0) instanceof app.media.SettingsFloorPlanViewHolder);
    }

    /** Job 4: the card's edit option opens EditFloorPlanActivity with the floor; the new name reaches the database and the card. */
    @Test
    public void anEditedFloorPlanReachesTheDatabaseAndTheCard() throws Exception {
        ClientFloorList activity = openStoredServer();
        Database db = Database.getInstance(App.getInstance());
        Settings level1 = null;
        for (Settings floor : db.getFloorDao().getByListing(AppState.getInstance().getListing().getId())) if ("Level 1".equals(floor.getMood())) level1 = floor;
        activity.onItemMove(level1);
        Intent edit = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        EditFloorPlanActivity editor = Robolectric.buildActivity(EditFloorPlanActivity.class, edit).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) form.getChildAt(0)).setText("Lobby Level");
        form.getChildAt(1).performClick();
        RecyclerView cards = activity.findViewById(R.id.listView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 600 && !shown.toString().contains("Lobby Level"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 4000);
            shown.setLength(0);
            texts(cards, shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("Lobby Level"));
        assertEquals("Lobby Level", db.getFloorDao().getById(level1.getId()).getMood());
        db.getFloorDao().update(level1); // the old name back, for the other tests (the database outlives a test)
    }

    /** Signs ann in, makes server 31 current as a tap on its tile does, and opens its floor list until the download has ended and the cards show. */
    private static ClientFloorList openStoredServer() throws Exception {
        signIn(server, "ann", "Site#2024a");
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = Robolectric.buildActivity(ClientFloorList.class).setup().visible().get();
        RecyclerView cards = activity.findViewById(R.id.listView);
        View progress = activity.findViewById(R.id.progress);
        for (int i = 0; i < 600 && (cards.getChildCount() == 0 || progress.getVisibility() != View.GONE); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 4000);
        }
        return activity;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Job 8 of issue 13: Logout in the settings menu ends the session on the server with the Firebase id, clears the user and opens the login screen. */
    @Test
    public void logoutEndsTheSessionClearsTheUserAndOpensTheLogin() throws Exception {
        signIn(server, "ann", "Site#2024a");
        App.getInstance().getSharedPreferences("userInfo", 0).edit().putString("FIREBASE_ID", "fid-ann-1").commit();
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = Robolectric.buildActivity(ClientFloorList.class).setup().visible().get();
        RecyclerView menu = activity.findViewById(R.id.hamburger_rv);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(menu.getChildAt(i), row);
            if (row.toString().startsWith("Logout|")) menu.getChildAt(i).performClick();
        }
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(com.cysatro.vrsitetour.activities.login.VrLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/logout/fid-ann-1", server.lastRequest("/logout").path);
        assertEquals(200, server.lastRequest("/logout").status);
        org.junit.Assert.assertNull(Database.getInstance(App.getInstance()).getWeatherDao().getCurrentUser());
    }
    /** Job 2: a heartbeat answer with a newer server_updated_at downloads the tour again, and the changed floor is re-synced. */
    @Test
    public void aNewerServerUpdateInTheHeartbeatResyncsTheFloors() throws Exception {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            signIn(server, "ann", "Site#2024a");
            Database db = Database.getInstance(App.getInstance());
            AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));
            AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
            Robolectric.buildActivity(ClientFloorList.class).setup().visible();
            standin.server.Data.Floor floor = server.data().floor("41");
            java.util.List<HeartbeatClient.ActiveUser> present = HeartbeatClient.getActiveUsers();
            Settings plan = null;
            for (int i = 0; i < 600 && (plan == null || HeartbeatClient.getActiveUsers() == present); i++) {
                clock.triggerActions();                               // the tour download, and the first heartbeat: the server's update time is noted
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                plan = db.getFloorDao().getById(floor.plans.get(0).id);
            }
            int tours = server.requests("/tour/acme/harbor/main").size();
            floor.updatedAt = server.data().server("31").updatedAt = server.data().now() + 60_000;   // the floor changes on the server
            clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);   // the next heartbeat
            for (int i = 0; i < 600 && plan.getSourceName().equals(db.getFloorDao().getById(plan.getArtist()).getSourceName()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(server.requests("/tour/acme/harbor/main").size() > tours);
            org.junit.Assert.assertNotEquals(plan.getSourceName(), db.getFloorDao().getById(plan.getArtist()).getSourceName());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }
}
