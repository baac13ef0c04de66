package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static com.cysatro.vrsitetour.testing.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.workmanager.FloorPlanSyncWorker;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
    private static final java.util.List<ActivityController<ClientFloorList>> lists = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @org.junit.Before
    public void emptyDatabase() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();   // each test's own database, so plan and floor ids start together
    }

    /** A shown floor list; it is closed after the test, so its observers and polls end with the test. */
    private static ClientFloorList showList() {
        lists.add(Robolectric.buildActivity(ClientFloorList.class).setup().visible());
        return lists.get(lists.size() - 1).get();
    }

    @After
    public void closeLists() {
        for (ActivityController<ClientFloorList> list : lists) list.pause().stop().destroy();
        lists.clear();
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
        ClientFloorList activity = showList();
        RecyclerView cards = activity.findViewById(R.id.listView);
        await(() -> texts(laidOut(cards)).toString().contains("Level 2"));
        String shown = texts(cards).toString();
        assertTrue(server.requests().toString(), server.requests().toString().contains("/tour/acme/harbor/main"));
        assertTrue(shown, shown.contains("Level 1") && shown.contains("Level 2"));
        // the heartbeat polled on resume reaches the server, and the account's presence comes back.
        await(() -> HeartbeatClient.getNonEcUserNames().contains("ann"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("/heartbeat"));
        assertTrue(HeartbeatClient.getNonEcUserNames().toString(), HeartbeatClient.getNonEcUserNames().contains("ann"));

        // the card's delete option, then OK in the delete panel.
        Database db = Database.getInstance(App.getInstance());
        int listing = AppState.getInstance().getListing().getId();
        Settings level2 = null;
        for (Settings floor : db.getFloorDao().getByListing(listing)) if ("Level 2".equals(floor.getMood())) level2 = floor;
        activity.onItemLongClick(level2);
        activity.findViewById(R.id.ok).performClick();
        await(() -> {
            for (Settings floor : db.getFloorDao().getByListing(listing)) if ("Level 2".equals(floor.getMood())) return false;
            return true;
        });
        assertTrue(server.requests().toString(), server.requests().toString().contains("/api/plans/" + level2.getServerId() + "/delete"));
    }

    /** The add button's CreateFloorPlan, then its AlignActivity, saves a floor plan on the device; the floor-plan sync uploads it.
     *  Its location goes up with the plan's centre longitude, not the south-west corner's.
     *  A second plan too; after the next floor download each has one floor row, and the second's card opens its own floor. */
    @Test
    public void anAlignedFloorPlanIsSavedAndUploadedByTheFloorPlanSync() throws Exception {
        ClientFloorList list = openStoredServer();
        Database db = Database.getInstance(App.getInstance());
        list.findViewById(R.id.buttonAddFloor).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult add = org.robolectric.Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CreateFloorPlan.class.getName() + " 200", add.intent.getComponent().getClassName() + " " + add.requestCode);
        Snapshot type = db.getMarkerDao().getAll().get(0); // the type list's first entry, selected as it opens
        // Next in AlignActivity's menu saves the plan.
        AlignActivity align = createAndAlign(add.intent, "Roof");
        org.robolectric.Shadows.shadowOf(align).clickMenuItem(R.id.next);

        // Nothing enqueues the floor-plan sync after the save or on the list's result 200 (the sync screen's sync does): run it here.
        TestObserver<ListenableWorker.Result> sync = TestListenableWorkerBuilder.from(App.getInstance(), FloorPlanSyncWorker.class).setInputData(new Data.Builder()
                .putString("sync_timestamp_key", "0").putString("creator_id_key", "101").build()).build().createWork().test();
        await(() -> sync.valueCount() > 0);
        assertEquals(ListenableWorker.Result.success(), sync.values().get(0));
        AccountServer.Received upload = server.lastRequest("/floorplans/add");
        assertEquals("Roof", upload.field("Floor[Name]"));
        assertEquals(type.getLabel(), upload.field("TypeID"));
        Settings roof = null;
        for (Settings floor : db.getFloorDao().getAll()) if ("Roof".equals(floor.getMood())) roof = floor;
        assertNotNull(roof.getServerId());
        // The plan's location goes up with its centre as Latitude/Longitude, beside the corners.
        assertEquals(Double.toString(roof.getOptions().getLongitude()), upload.field("Location[Longitude]"));
        assertNotEquals(upload.field("Location[Longitude_SW]"), upload.field("Location[Longitude]"));

        server.data().server("31").limits.put("FloorPlan", 4);   // room for a second plan
        org.robolectric.Shadows.shadowOf(createAndAlign(add.intent, "Basement")).clickMenuItem(R.id.next);
        TestObserver<ListenableWorker.Result> again = TestListenableWorkerBuilder.from(App.getInstance(), FloorPlanSyncWorker.class).setInputData(new Data.Builder()
                .putString("sync_timestamp_key", "0").putString("creator_id_key", "101").build()).build().createWork().test();
        await(() -> again.valueCount() > 0);
        RecyclerView cards = laidOut(openStoredServer().findViewById(R.id.listView));   // the next floor download
        int rows = 0;
        for (Object floor : db.getFloorPlanDao().getByServerId(AppState.getInstance().getListing().getServerId())) if (java.util.Arrays.asList("Roof", "Basement").contains(((app.image.dao.Item) floor).getName())) rows++;
        assertEquals(2, rows);
        for (int i = 0; i < cards.getChildCount(); i++) if (texts(cards.getChildAt(i)).contains("Basement")) cards.getChildAt(i).findViewById(R.id.fp_layout).performClick();
        assertEquals("Basement", AppState.getInstance().getScope().getName());
    }

    /** CreateFloorPlan started by the intent: the name, the type list's first entry and a picked 400 x 300 picture, then Next; the AlignActivity it starts. */
    public static AlignActivity createAndAlign(Intent add, String name) {
        CreateFloorPlan create = Robolectric.buildActivity(CreateFloorPlan.class, add).setup().visible().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(2).performClick();
        // The picker answers with a content URI for a 400 x 300 picture.
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        org.robolectric.Shadows.shadowOf(create.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        org.robolectric.Shadows.shadowOf(create).receiveResult(org.robolectric.Shadows.shadowOf(create).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(picked));
        form.getChildAt(3).performClick();
        return Robolectric.buildActivity(AlignActivity.class, org.robolectric.Shadows.shadowOf(create).getNextStartedActivity()).setup().visible().get();
    }

    /** Offline: the floors stored on the device show, and a snackbar says so. */
    @Test
    public void offlineTheStoredFloorsShowAndASnackbarSaysSo() throws Exception {
        openStoredServer();
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) App.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View screen = showList().getWindow().getDecorView();
        await(() -> texts(screen).toString().contains("Level 1"));
        String shown = texts(screen).toString();
        assertTrue(shown, shown.contains("Level 1") && shown.contains("You are offline"));
    }

    /** With the "simple floor plans" preference the floors show as simple rows. */
    @Test
    public void theSimpleFloorPlansPreferenceShowsSimpleRows() throws Exception {
        new app.core.PreferenceStore(App.getInstance()).setSimpleFloorPlans(true);
        RecyclerView rows = openStoredServer().findViewById(R.id.listView);
        assertTrue(rows.findViewHolderForAdapterPosition(0) instanceof app.media.SettingsFloorPlanViewHolder);
    }

    /** The card's edit option opens EditFloorPlanActivity with the floor; the new name reaches the server's floor, the database and the card.
     *  A name the server refuses (the floor was deleted meanwhile) says so and keeps the old name. */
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
        standin.server.Data.Floor floor41 = server.data().floor("41");
        floor41.deletedAt = 0L;
        form.getChildAt(1).performClick();
        await(() -> "The floor plan was not changed".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(!editor.isFinishing() && "Level 1".equals(db.getFloorDao().getById(level1.getId()).getMood()));
        floor41.deletedAt = null;
        form.getChildAt(1).performClick();
        RecyclerView cards = activity.findViewById(R.id.listView);
        await(() -> texts(laidOut(cards)).toString().contains("Lobby Level"));
        assertTrue(texts(cards).toString(), texts(cards).toString().contains("Lobby Level"));
        assertEquals("Lobby Level", db.getFloorDao().getById(level1.getId()).getMood());
        assertTrue(server.requests().toString(), server.requests().toString().contains("POST /api/floors/41 -> 200"));
        assertEquals("Lobby Level", server.data().floor("41").name);
        server.data().floor("41").name = "Level 1";
        db.getFloorDao().update(level1); // the old name back, for the other tests (the database outlives a test)
    }

    /** Signs ann in, makes server 31 current as a tap on its tile does, and opens its floor list until the download has ended and the cards show. */
    private static ClientFloorList openStoredServer() throws Exception {
        signIn(server, "ann", "Site#2024a");
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = showList();
        RecyclerView cards = activity.findViewById(R.id.listView);
        View progress = activity.findViewById(R.id.progress);
        await(() -> laidOut(cards).getChildCount() > 0 && progress.getVisibility() == View.GONE);
        return activity;
    }

    private static RecyclerView laidOut(RecyclerView cards) {
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 4000);
        return cards;
    }

    /** Logout in the settings menu ends the session on the server with the Firebase id, clears the user and opens the login screen. */
    @Test
    public void logoutEndsTheSessionClearsTheUserAndOpensTheLogin() throws Exception {
        signIn(server, "ann", "Site#2024a");
        App.getInstance().getSharedPreferences("userInfo", 0).edit().putString("FIREBASE_ID", "fid-ann-1").commit();
        AppState.getInstance().setListing(Database.getInstance(App.getInstance()).getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ClientFloorList activity = showList();
        RecyclerView menu = activity.findViewById(R.id.hamburger_rv);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        for (int i = 0; i < menu.getChildCount(); i++) if (texts(menu.getChildAt(i)).indexOf("Logout") == 0) menu.getChildAt(i).performClick();
        await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cysatro.vrsitetour.activities.login.VrLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/logout/fid-ann-1", server.lastRequest("/logout").path);
        assertEquals(200, server.lastRequest("/logout").status);
        org.junit.Assert.assertNull(Database.getInstance(App.getInstance()).getWeatherDao().getCurrentUser());
    }

    /** A heartbeat answer with a newer server_updated_at downloads the tour again, and the changed floor is re-synced. */
    @Test
    public void aNewerServerUpdateInTheHeartbeatResyncsTheFloors() throws Exception {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            signIn(server, "ann", "Site#2024a");
            Database db = Database.getInstance(App.getInstance());
            AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));
            AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
            showList();
            standin.server.Data.Floor floor = server.data().floor("41");
            java.util.List<HeartbeatClient.ActiveUser> present = HeartbeatClient.getActiveUsers();
            await(() -> {
                clock.triggerActions();                               // the tour download, and the first heartbeat: the server's update time is noted
                return db.getFloorDao().getById(floor.plans.get(0).id) != null && HeartbeatClient.getActiveUsers() != present;
            });
            Settings plan = db.getFloorDao().getById(floor.plans.get(0).id);
            int tours = server.requests("/tour/acme/harbor/main").size();
            floor.updatedAt = server.data().server("31").updatedAt = server.data().now() + 60_000;   // the floor changes on the server
            clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);   // the next heartbeat
            await(() -> !plan.getSourceName().equals(db.getFloorDao().getById(plan.getArtist()).getSourceName()));
            assertTrue(server.requests("/tour/acme/harbor/main").size() > tours);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }
}
