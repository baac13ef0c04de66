package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivityTest.signIn;
import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.Settings;
import standin.server.AccountServer;

/** The graph fills the screen, which shows the open floor's plan and markers (on a second floor); a tapped marker gets the photo, here and on the server. */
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

    private Settings level2() {
        for (Settings floor : db.getFloorDao().getByListing(AppState.getInstance().getListing().getId())) if ("Level 2".equals(floor.getMood())) return floor;
        return null;
    }

    /** Signs ann in and opens server 31's floor list; Level 2's media button (its plan's id is not the server's local id) makes it
     *  the open floor (ClientFloorList.selectFloor) and brings its plan down. Stores an unassigned photo and opens the screen on it. */
    private AssignPhoto open() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App app = App.getInstance();
        app.onCreate(); // the App reads the settings when it builds its graph
        signIn(server, "ann", "Site#2024a");
        db = Database.getInstance(app);
        AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        ActivityController<ClientFloorList> list = Robolectric.buildActivity(ClientFloorList.class).setup();
        await(() -> level2() != null && list.get().findViewById(R.id.progress).getVisibility() == View.GONE);
        list.get().onItemDelete(level2());
        await(() -> shadowOf(list.get()).peekNextStartedActivity() != null); // the floor's map, once its plan is on the device
        list.pause().stop().destroy();
        site = AppState.getInstance().getScope();
        plan = level2();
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
        lg.f_2 stairB = null;
        for (lg.f_2 shown : map[0].markers) if ("Stair B".equals(shown.title)) stairB = shown;
        assertEquals(1, map[0].markers.size());
        map[0].clickMarker(stairB);
        screen.findViewById(R.id.accept).performClick();

        assertEquals("floor_marker", db.smcImageDao().getById(photoId).getScope());
        await(() -> "62".equals(server.data().image("72").targetId));
        assertEquals("62", server.data().image("72").targetId);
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
