package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.Settings;
import standin.server.AccountServer;

/** Job: the graph fills the screen, which shows the floor's markers; a tapped marker gets the photo, here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class AssignPhotoTest {
    private final AccountServer server = AccountServer.start();

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    private Database db;
    private int photoId;
    private Item site;
    private Settings plan;

    /** Logs in, stores a site, a floor plan with two markers and an unassigned photo, and opens the screen on the photo. */
    private AssignPhoto open() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App app = App.getInstance();
        app.onCreate(); // the App reads the settings when it builds its graph
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        app.getComponent().getApiService().post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        db = Database.getInstance(app);
        Listing listing = new Listing();
        listing.setTitle("31");
        listing.setCategory(server.base());
        AppState.getInstance().setListing(listing);
        site = new Item();
        site.setLocalId(7);
        AppState.getInstance().setScope(site);
        File planFile = new File(app.getFilesDir(), "plan.png");
        try (FileOutputStream out = new FileOutputStream(planFile)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        plan = new Settings();
        plan.setDisplayName(planFile.getPath());
        plan.setOptions(new Flags().setTopLeftLat(45.5156).setTopLeftLng(-122.679).setTopRightLat(45.5156).setTopRightLng(-122.6778)
                .setBottomLeftLat(45.5148).setBottomLeftLng(-122.679).setBottomRightLat(45.5148).setBottomRightLng(-122.6778));
        AppState.getInstance().setPageSize((int) db.getFloorDao().insert(plan));
        AppState.getInstance().setPageIndex(3);
        for (String[] m : new String[][] {{"61", "Lobby"}, {"62", "Stair B"}}) {
            Marker marker = new Marker();
            marker.setRemoteID(m[0]);
            marker.setName(m[1]);
            marker.setScale(3);
            marker.setColor("blue");
            marker.setIcon("forward");
            marker.setOffsetXPercent(25);
            marker.setOffsetYPercent(40);
            db.markerDao().insert(marker);
        }
        Floor photo = new Floor();
        photo.setRemoteID("72");
        photo.setAssignUrl("/api/images/72/assign/%1%");
        photoId = (int) db.smcImageDao().insert(photo);
        return Robolectric.buildActivity(AssignPhoto.class, AssignPhoto.newIntent(app, photoId)).setup().get();
    }

    @Test
    public void thePhotoIsAssignedToTheTappedMarker() throws Exception {
        AssignPhoto screen = open();
        jg.c_2[] map = new jg.c_2[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = (jg.c_2) m);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(site, screen.siteInfo);
        assertEquals(plan.getDisplayName(), screen.photoInfo.getDisplayName());
        assertNotNull(screen.dialogHelper);
        lg.f_2 lobby = null;
        for (lg.f_2 shown : map[0].markers) if ("Lobby".equals(shown.title)) lobby = shown;
        assertEquals(2, map[0].markers.size());
        map[0].clickMarker(lobby);
        screen.findViewById(R.id.accept).performClick();

        assertEquals("floor_marker", db.smcImageDao().getById(photoId).getScope());
        await(() -> "61".equals(server.data().image("72").targetId));
        assertEquals("61", server.data().image("72").targetId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acceptWithoutAMarkerAsksForOneAndKeepsThePhoto() throws Exception {
        AssignPhoto screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.accept).performClick();

        assertEquals("Select a marker", ShadowToast.getTextOfLatestToast());
        assertFalse("floor_marker".equals(db.smcImageDao().getById(photoId).getScope()));
        assertFalse(screen.isFinishing());
    }
}
