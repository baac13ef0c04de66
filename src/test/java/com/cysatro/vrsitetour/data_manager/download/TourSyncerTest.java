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

/** Job 1: the tour of the opened server is mirrored into the database, and the cards show its floors. */
@RunWith(RobolectricTestRunner.class)
public class TourSyncerTest {
    private final AccountServer server = AccountServer.start();

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    /** Ann logs in and the tour of Harbor Tower (server 31) is downloaded. */
    Result download() {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        ApiService api = new ConfiguredApiCall(null, AuthSession.create(SharedPrefsTokenStorage.create(App.getInstance()), ServerSettings.appToken(App.getInstance())));
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        Database db = Database.getInstance(App.getInstance());
        Listing site = new Listing();
        site.setTitle("31");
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

    @Test
    public void theFloorsMarkersComeDownWithItAndShowOnItsCardAndInItsMarkerList() {
        assertTrue(download().isSuccess());
        assertEquals(1, server.requests("/api/floors/41/markers").size());
        Database db = Database.getInstance(App.getInstance());
        Settings level1 = null;
        for (Settings plan : (List<Settings>) db.getFloorDao().getByListing(AppState.getInstance().getListing().getId()))
            if ("Level 1".equals(plan.getMood())) level1 = plan;
        RecyclerView cards = cards(List.of(level1));
        assertEquals("1", ((TextView) cards.getChildAt(0).findViewById(R.id.num_markers)).getText().toString());

        AppState.getInstance().setScope(db.getFloorPlanDao().getByFloorId(level1.getSampleRate()));
        com.cysatro.vrsitetour.activities.MarkerManagementActivity markers = org.robolectric.Robolectric.buildActivity(
                com.cysatro.vrsitetour.activities.MarkerManagementActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) markers.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Lobby", list.getAdapter().getItem(0));
        assertEquals("61", db.getVideoDao().findByKey("61").getRemoteID());
        assertEquals(25.0, db.getVideoDao().findByKey("61").getOffsetXPercent(), 0.01);
        assertEquals(-122.6787, db.getVideoDao().findByKey("61").getLongitude(), 1e-6);   // its place on the map: a quarter across the plan
    }
}
