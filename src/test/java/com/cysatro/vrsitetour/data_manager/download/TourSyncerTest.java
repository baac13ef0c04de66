package com.cysatro.vrsitetour.data_manager.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiService;
import app.api.ConfiguredApiCall;
import app.network.auth.AuthSession;
import app.network.auth.SharedPrefsTokenStorage;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.Settings;
import app.media.FloorPlanAdapter;
import common.Result;
import standin.server.AccountServer;

/** The tour of the opened server is mirrored into the database, and the cards show its floors. */
@RunWith(RobolectricTestRunner.class)
public class TourSyncerTest {
    private final AccountServer server = AccountServer.start();
    private ApiService api;

    @org.junit.Before
    public void forgetTheLastDatabase() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();   // this test's own: its listing "31" is this test's server
    }

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    /** Ann logs in and the tour of Harbor Tower (server 31) is downloaded. */
    Result download() {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        api = new ConfiguredApiCall(null, AuthSession.create(SharedPrefsTokenStorage.create(App.getInstance()), ServerSettings.appToken(App.getInstance())));
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        Database db = Database.getInstance(App.getInstance());
        Listing site = new Listing();
        site.setTitle("31");
        site.setCategory(server.base());   // the server's address, where the marker sync posts
        db.getImageDao().insert(site);
        AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");

        return new TourSyncer(App.getInstance(), api).downloadFloors().blockingFirst();
    }

    /** The floor cards of the downloaded plans. */
    RecyclerView cards(List<Settings> plans) {
        RecyclerView cards = new RecyclerView(App.getInstance());
        cards.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        cards.setAdapter(new FloorPlanAdapter(plans, null));
        new FrameLayout(App.getInstance()).addView(cards);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 4000);
        return cards;
    }

    @Test
    public void theServersTourIsMirroredAndEachFloorGetsACard() {
        assertTrue(download().isSuccess());
        Database db = Database.getInstance(App.getInstance());
        List<Settings> plans = db.getFloorDao().getByListing(AppState.getInstance().getListing().getId());
        List<String> stored = new ArrayList<>();
        for (Settings plan : plans) stored.add(plan.getMood());
        assertTrue(stored.containsAll(List.of("Level 1", "Level 2")));
        assertEquals("/api/plans/%1%/delete", AppState.getInstance().getConfig().getDeleteFloorPath());
        RecyclerView cards = cards(plans);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) shown.add(((TextView) cards.getChildAt(i).findViewById(R.id.textViewProject)).getText().toString());
        assertTrue(shown.containsAll(List.of("Level 1", "Level 2")));
    }

    /** The plan "Level 1" of the downloaded tour. */
    static Settings level1(Database db) {
        Settings level1 = null;
        for (Settings plan : (List<Settings>) db.getFloorDao().getByListing(AppState.getInstance().getListing().getId()))
            if ("Level 1".equals(plan.getMood())) level1 = plan;
        return level1;
    }

    /** The marker list of "Level 1" (MarkerManagementActivity), as its card's marker flow opens it. */
    static android.widget.ListView markerList(Database db) {
        AppState.getInstance().setScope(db.getFloorPlanDao().getByFloorId(level1(db).getSampleRate()));
        com.cysatro.vrsitetour.activities.MarkerManagementActivity markers = org.robolectric.Robolectric.buildActivity(
                com.cysatro.vrsitetour.activities.MarkerManagementActivity.class).setup().get();
        return (android.widget.ListView) markers.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void theFloorsMarkersComeDownWithItAndShowOnItsCardAndInItsMarkerList() {
        assertTrue(download().isSuccess());
        assertEquals(1, server.requests("/api/floors/41/markers").size());
        Database db = Database.getInstance(App.getInstance());
        RecyclerView cards = cards(List.of(level1(db)));
        assertEquals("1", ((TextView) cards.getChildAt(0).findViewById(R.id.num_markers)).getText().toString());

        android.widget.ListView list = markerList(db);
        assertEquals("Lobby", list.getAdapter().getItem(0));
        assertEquals("61", db.getVideoDao().findByKey("61").getRemoteID());
        assertEquals(25.0, db.getVideoDao().findByKey("61").getOffsetXPercent(), 0.01);
        assertEquals(-122.6787, db.getVideoDao().findByKey("61").getLongitude(), 1e-6);   // its place on the map: a quarter across the plan
    }

    /** The server's Lobby, renamed with a new icon in its floor's marker list, keeps its edit through the next
     *  download (the floor list opened again), and the marker sync sends it to the server; Stair B, renamed on the
     *  server by another user, comes down with its new name and the marker sync does not send the old one back. */
    @Test
    public void aServerMarkerEditedOnThePhoneKeepsItsEditThroughTheNextDownloadAndIsSent() throws Exception {
        server.data().marker("61").updatedAt -= 60_000;      // Lobby's version on the server is a minute old
        assertTrue(download().isSuccess());
        App.getInstance().onCreate();                        // the marker sync's client reads the app token set above
        AppState.getInstance().setLastSyncedOfServer("0");   // the server's first sync
        Database db = Database.getInstance(App.getInstance());
        android.widget.ListView list = markerList(db);
        list.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.marker_name)).setText("Main lobby");
        ((android.widget.GridView) edit.findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        edit.findViewById(R.id.add).performClick();
        String icon = db.getVideoDao().findByKey("61").getIcon();
        server.data().marker("62").name = "Stair C";        // another user renames Stair B
        server.data().marker("62").updatedAt = server.data().now();

        assertTrue(new TourSyncer(App.getInstance(), api).downloadFloors().blockingFirst().isSuccess());
        assertEquals("Main lobby", markerList(db).getAdapter().getItem(0));
        assertEquals(icon, db.getVideoDao().findByKey("61").getIcon());
        assertEquals("Stair C", db.getVideoDao().findByKey("62").getName());

        androidx.work.testing.TestListenableWorkerBuilder.from(App.getInstance(), com.cysatro.vrsitetour.workmanager.MarkerSyncWorker.class).setInputData(new androidx.work.Data.Builder()
                .putString("sync_timestamp_key", AppState.getInstance().getLastSyncedOfServer()).putString("creator_id_key", "101").build()).build().createWork().subscribe();
        com.cysatro.vrsitetour.testing.TestSupport.await(() -> server.lastRequest("/api/markers/61") != null && server.lastRequest("/api/markers/62") != null);   // the marker sync
        AccountServer.Received sent = server.lastRequest("/api/markers/61");
        assertEquals("Main lobby", sent.json().get("Name").getAsString());
        assertEquals(icon, sent.json().get("Icon").getAsString());
        assertEquals("Stair C", server.data().marker("62").name);
    }
}
