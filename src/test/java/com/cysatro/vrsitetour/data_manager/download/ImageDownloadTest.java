package com.cysatro.vrsitetour.data_manager.download;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ImageViewerVR;
import com.cysatro.vrsitetour.activities.MediaGallery;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.api.ApiResult;
import app.api.ApiService;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Listing;
import app.image.dao.Settings;
import floor.download.FloorDownloader;
import standin.server.AccountServer;
import standin.server.Data;

/** A server image's file and thumbnail come down into private storage and onto its row. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTest {
    private final AccountServer server = AccountServer.start();
    private final Context context = App.getInstance();

    @Before
    public void forgetLateInstance() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget(); // one a late download of the last test opened
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Database.getInstance(context).close(); // the next test starts on an empty database
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();
        ServerSettings.set(null, null, null);
    }

    @Test
    public void theImageFileAndItsThumbnailAreStored() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate(); // the App read the app token before the test could set it
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        ApiService api = App.getInstance().getComponent().getApiService();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        JSONObject answer = (JSONObject) ((ApiResult) api.post(ApiService.Request.forUrl(server.base() + "/api/images/71")).blockingGet()).getData();
        JSONObject served = answer.getJSONArray("data").getJSONObject(0).getJSONObject("$Image");
        Floor image = new Floor();
        image.setRemoteID("71");
        image.setThumbnail(served.getString("Name"));
        image.setVideo(served.getString("Path"));
        image.setSmallUrl(served.getString("$Image"));
        image.setServerLocalId(5);
        Database db = Database.getInstance(context);
        long id = db.smcImageDao().insert(image);

        new ImageDownload(context, api).downloadImageFile(image, id);

        await(() -> db.smcImageDao().getById((int) id) != null && db.smcImageDao().getById((int) id).getImagePath() != null);
        Floor stored = db.smcImageDao().getById((int) id);
        assertTrue(stored.getVideoPath().contains("ServerImages5"));
        assertEquals(served.getLong("Size"), new File(stored.getVideoPath()).length());
        assertTrue(new File(stored.getImagePath()).length() > 0);
        assertEquals(2, server.requests("/files/").size());
    }

    /** Signs ann in, brings server 31's tour down and opens its floor "Level 1" with its marker Lobby; returns the tour query. */
    private String openLevel1() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        ApiService api = App.getInstance().getComponent().getApiService();
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        Database db = Database.getInstance(context);
        Listing site = new Listing();
        site.setTitle("31");
        site.setCategory(server.base());
        db.getImageDao().insert(site);
        AppState state = AppState.getInstance();
        state.setListing(db.getImageDao().findByTitle("31"));
        String tour = server.base() + "/tour/acme/harbor/main?photography";
        state.setLastQuery(tour);
        state.setLastSyncedOfServer("0"); // the server's first sync
        new TourSyncer(context, api).downloadFloors().blockingFirst();
        for (Object plan : db.getFloorDao().getByListing(state.getListing().getId())) {
            Settings floor = (Settings) plan; // the floor list opens "Level 1" (ClientFloorList.selectFloor)
            if (!"Level 1".equals(floor.getMood())) continue;
            state.setPageIndex(floor.getId());
            state.setScope(db.getFloorPlanDao().getByFloorId(floor.getId()));
        }
        return tour; // the tour's download has brought the floor's markers down (TourSyncer.saveMarkers)
    }

    private boolean floorSync(String tour) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline()); // no screen: told on the download's thread
        try {
            new FloorDownloader().start(context, success -> { ok[0] = success; done.countDown(); }, tour, "31");
            return done.await(30, TimeUnit.SECONDS) && ok[0];
        } finally {
            io.reactivex.android.plugins.RxAndroidPlugins.reset();
        }
    }

    /** The Sync's floor download brings the open floor's images since the last sync code into the database. */
    @Test
    public void theOpenFloorsImagesComeDownWithTheirFiles() throws Exception {
        String tour = openLevel1();
        Database db = Database.getInstance(context);
        AppState state = AppState.getInstance();
        assertTrue(floorSync(tour));
        Floor stored = db.smcImageDao().findByRemoteId("71");
        assertEquals("lobby-360.jpg", stored.getThumbnail());
        assertEquals(1, server.requests("/api/floors/41/images/since:0").size());
        // its full image comes down when it is tapped in the gallery's 360 tab (downloadImageAsync, as ImagePageFragment
        // asks for it), then the VR viewer shows it
        MediaGallery gallery = Robolectric.buildActivity(MediaGallery.class, new Intent(context, MediaGallery.class)
                .putExtra(MediaGallery.FLOW_KEY, "360_images")).setup().get();
        RecyclerView cells = gallery.findViewById(R.id.media_rv);
        await(() -> { cells.measure(0, 0); cells.layout(0, 0, 1000, 2000); return cells.getChildCount() == 1; });
        cells.getChildAt(0).performClick();
        await(() -> Shadows.shadowOf(gallery).peekNextStartedActivity() != null);
        File full = new File(new File(context.getDir("Server_" + state.getListing().getServerId(), 0), "Images"), stored.getLocalId() + ".JPG");
        Intent viewer = Shadows.shadowOf(gallery).getNextStartedActivity();
        assertEquals(java.util.Arrays.asList(full.getPath()), viewer.getStringArrayListExtra(ImageViewerVR.imagePathExtra));
        ImageViewerVR vr = Robolectric.buildActivity(ImageViewerVR.class, viewer).setup().get();
        assertEquals(1, ((android.view.ViewGroup) vr.findViewById(R.id.pano_view)).getChildCount());
    }

    /** A second Sync asks with the server's new code; what changed since comes down with its note, file and thumbnail, a deletion reaches its row. */
    @Test
    public void theSyncCodeMovesOnAndBringsChangesAndDeletions() throws Exception {
        String tour = openLevel1();
        Database db = Database.getInstance(context);
        Data.Image moved = server.data().images.get(1), deleted = server.data().images.get(0);
        moved.targetScope = "server_floor"; // delivery.jpg starts on Level 2, not on the device (with no target the first sync brings it
        moved.targetId = "42";              // as unassigned, and on its move ImageDownload.reassignFloor finds no marker by its floor's id)
        assertTrue(floorSync(tour));
        String code = AppState.getInstance().getLastSyncedOfServer();
        File lobbyThumb = thumbnailOf(db.smcImageDao().findByRemoteId("71"));
        await(() -> lobbyThumb.length() > 0); // the first sync's thumbnail lands (its row is written on the main thread)
        moved.targetScope = "floor_marker"; // on the server, a video is put on the Lobby and noted, the lobby photo deleted
        moved.targetId = "61";
        moved.type = "video";
        moved.posterId = deleted.fileId;
        Data.Note note = new Data.Note();
        note.id = "91";
        note.note = "Pallets at gate 2";
        note.creatorId = "101";
        moved.notes.add(note);
        moved.takenAt = moved.updatedAt = server.data().now(); // (a local row of the same time and creator would be taken as this one)
        deleted.deletedAt = deleted.updatedAt = server.data().now();

        assertTrue(floorSync(tour));

        assertEquals(1, server.requests("/api/floors/41/images/since:" + code).size());
        assertEquals("Pallets at gate 2", db.getSettingsDao().findByRemoteId("91").getNote());
        Floor video = db.smcImageDao().findByRemoteId("72");
        File thumb = thumbnailOf(video), videos = context.getDir("ServerImages" + video.getServerLocalId(), 0);
        await(() -> thumb.length() > 0 && videos.listFiles((dir, name) -> name.endsWith("_delivery.jpg")).length > 0); // its file and thumbnail come down
        assertTrue(thumb.length() > 0);
        assertEquals(server.data().files.get(moved.fileId).bytes.length, videos.listFiles((dir, name) -> name.endsWith("_delivery.jpg"))[0].length());
        Floor lobby = db.smcImageDao().findByRemoteId("71");
        assertNotNull(lobby.getDeletedAt());
        assertNull(lobby.getImagePath());
    }

    /** A Sync keeps the notes of the server's images on the device; after the server renames the lobby photo and
     *  edits its note, the next Sync succeeds, the row takes the new name and the note the server's new text. */
    @Test
    public void aRenamedImageAndItsEditedNoteComeDownOnTheNextSync() throws Exception {
        String tour = openLevel1();
        Database db = Database.getInstance(context);
        assertTrue(floorSync(tour));
        assertEquals("Ducts open", db.getSettingsDao().findByRemoteId("82").getNote());
        File lobbyThumb = thumbnailOf(db.smcImageDao().findByRemoteId("71"));
        await(() -> lobbyThumb.length() > 0); // the first sync's thumbnail lands (its row is written on the main thread)
        Data.Image lobby = server.data().image("71"); // on the server, the lobby photo is renamed and its note edited
        lobby.name = "lobby-east-360.jpg";
        lobby.notes.get(0).note = "Ducts closed";
        lobby.updatedAt = server.data().now();

        assertTrue(floorSync(tour));

        assertEquals("lobby-east-360.jpg", db.smcImageDao().findByRemoteId("71").getThumbnail());
        assertEquals("Ducts closed", db.getSettingsDao().findByRemoteId("82").getNote());
    }

    /** A floor image whose marker is not on the device no longer stops the sync; the floor's photo on the floor itself
     *  comes down to the unassigned tab, the 360 photo to the 360 tab, under the server's id; the floor's unassigned
     *  images are asked for, and the server's image with no target (delivery.jpg) joins the gallery's unassigned tab (
     *  the tab's own cells, the gallery opening on its 360 tab of one). */
    @Test
    public void withItsMarkerNotOnTheDeviceTheFloorsImagesAndTheUnassignedOnesReachTheGalleryTabs() throws Exception {
        String tour = openLevel1();
        Database db = Database.getInstance(context);
        db.getVideoDao().delete(db.getVideoDao().findByKey("61"));   // the Lobby was never downloaded
        Data.Image onTheFloor = new Data.Image();                     // a photo on the floor itself (delivery.jpg has no target)
        onTheFloor.id = server.data().newId();
        onTheFloor.serverId = "31";
        onTheFloor.name = "gate.jpg";
        onTheFloor.creatorId = "101";
        onTheFloor.fileId = server.data().images.get(1).fileId;
        onTheFloor.targetScope = "server_floor";                      // as the app uploads a floor's photo
        onTheFloor.targetId = "41";
        server.data().images.add(onTheFloor);

        assertTrue(floorSync(tour));

        AppState state = AppState.getInstance();
        int floor = state.getScope().getLocalId(), site = state.getListing().getServerId();
        assertEquals("lobby-360.jpg", ((Floor) ((java.util.List) db.smcImageDao().observeBy(floor, site).blockingFirst()).get(0)).getThumbnail());
        assertEquals(1, server.requests("/api/floors/41/images/take:100").size());
        // the gallery's Unassigned tab shows both; each cell opens the assigning of its image
        MediaGallery gallery = Robolectric.buildActivity(MediaGallery.class, new android.content.Intent(context, MediaGallery.class)
                .putExtra(MediaGallery.FLOW_KEY, "360_images")).setup().get();
        ((BottomNavigationView) gallery.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_unassigned);
        RecyclerView cells = gallery.findViewById(R.id.media_rv);
        await(() -> { cells.measure(0, 0); cells.layout(0, 0, 1000, 2000); return cells.getChildCount() == 2; });
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            cells.getChildAt(i).performClick();
            shown.add(db.smcImageDao().getById(Shadows.shadowOf(gallery).getNextStartedActivity().getIntExtra("image_local_id_key", 0)).getThumbnail());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("gate.jpg", "delivery.jpg")), new java.util.HashSet<>(shown));
    }

    /** The Lobby, which the image download removes as its 360 photo comes down, is back by the end of the same
     *  Sync with its photo: a long press on it in the marker list opens a pager of one page (not with delivery.jpg, put on
     *  the floor of the same local id); nor after a second Sync, which brings the unassigned photos down again. */
    @Test
    public void aServerMarkerIsBackByTheEndOfTheSyncWithItsImages() throws Exception {
        String tour = openLevel1();
        assertTrue(floorSync(tour));
        assertTrue(floorSync(tour));

        com.cysatro.vrsitetour.activities.MarkerManagementActivity markers = org.robolectric.Robolectric.buildActivity(
                com.cysatro.vrsitetour.activities.MarkerManagementActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) markers.getSupportFragmentManager().getFragments().get(0).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        com.cysatro.vrsitetour.activities.PhotoGalleryViewPager pager = org.robolectric.Robolectric.buildActivity(
                com.cysatro.vrsitetour.activities.PhotoGalleryViewPager.class, Shadows.shadowOf(markers).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.ViewGroup root = pager.findViewById(android.R.id.content);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(0)).getAdapter().getCount());
    }

    private File thumbnailOf(Floor image) { // where ImageDownload.downloadThumbnail puts it
        return new File(new File(context.getDir("Server_" + AppState.getInstance().getListing().getServerId(), 0), "Images"), image.getLocalId() + "_thumb.JPG");
    }
}
