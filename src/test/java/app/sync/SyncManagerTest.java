package app.sync;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.TourSyncer;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiService;
import app.core.PreferenceStore;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;
import com.cysatro.vrsitetour.activities.SyncItemList;
import com.cysatro.vrsitetour.activities.SyncItemListTest;
import standin.server.AccountServer;

/** A sync sends the device's new marker, then its photo; each row takes the server's id. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    private final AccountServer server = AccountServer.start();
    private final Context context = App.getInstance();
    private Database db;
    private int markerId;

    @Before
    public void setUp() {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate(); // the App read the app token before the test could set it
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ApiService api = App.getInstance().getComponent().getApiService();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        db = Database.getInstance(context);
        app.image.dao.Listing site = new app.image.dao.Listing();
        site.setTitle("31");
        if (db.getImageDao().countByTitle("31") == 0) db.getImageDao().insert(site);
        site = db.getImageDao().findByTitle("31");
        site.setCategory(server.base());
        AppState.getInstance().setListing(site);
        AppState.getInstance().setLastQuery(server.base() + "/tour/acme/harbor/main?photography");
        new TourSyncer(context, api).downloadFloors().blockingFirst();
        UserProfile2 user = new UserProfile2();
        user.setCreatorId("101");
        UserProfile2.save(user, context);
        Marker marker = new Marker();
        marker.setName("Stairs");
        marker.setFloorRemoteId("41");   // the floor's remote id, where the map and the capture put it
        marker.setOwner("101");
        markerId = (int) db.smcMarkerDao().insertAndGetId(marker);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Database.getInstance(context).close(); // the next test starts on an empty database
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();
        ServerSettings.set(null, null, null);
    }

    private int addPhoto(File file, String takenAt) {
        Floor photo = new Floor();
        photo.setVenueId("101");
        photo.setScope("floor_marker");
        photo.setTargetLocalId(markerId);
        photo.setFloorId("image");
        photo.setFileName(takenAt);
        photo.setThumbnail(file.getName());
        photo.setImagePath(file.getPath());
        return (int) db.smcImageDao().insert(photo);
    }

    private void sync() throws Exception {
        SyncManager.create(context).setUploadTask(null); // no screen to ask on
        SyncManager.getInstance().setPermitted(true);
        awaitSync();
    }

    private static void awaitSync() throws Exception {
        WorkManager work = WorkManager.getInstance(App.getInstance());
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("sync_" + AppState.getInstance().getListing().getServerId()).get();
            if (infos.stream().allMatch(w -> w.getState().isFinished())) return;
            Thread.sleep(50);
        }
    }

    @Test
    public void theNewMarkerAndItsPhotoAreUploadedAndAFailedUploadStaysUnsynced() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        int photoId = addPhoto(file, "2026-12-13 10:00:00");
        int missingId = addPhoto(new File(context.getCacheDir(), "missing.jpg"), "2026-12-13 09:30:00");

        sync();

        String markerRemoteId = db.smcMarkerDao().getById(markerId).getRemoteID();
        assertEquals("Stairs", server.lastRequest("/markers/add").json().get("Name").getAsString());
        assertNotNull(markerRemoteId);
        AccountServer.Received upload = server.lastRequest("/images/add");
        assertEquals(markerRemoteId, upload.field("TargetID"));
        assertEquals(5, upload.parts.get("UploadedFile").bytes.length);
        assertNotNull(upload.header(App.getInstance().getComponent().getAuthTokenStore().getResourceTokenKey()));
        assertNotNull(db.smcImageDao().getById(photoId).getRemoteID());
        assertNull(db.smcImageDao().getById(missingId).getRemoteID());
    }

    @Test
    public void withTheConfirmationSettingOnTheSyncAsksFirst() throws Exception {
        new PreferenceStore(context).setShowSyncConfirmation(true);
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();
        SyncManager.create(context).setUploadTask(screen);
        SyncManager.getInstance().setPermitted(true);

        assertNull(server.lastRequest("/markers/add"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitSync();
        assertNotNull(db.smcMarkerDao().getById(markerId).getRemoteID());
    }

    /** The sync's notification tells how many media were synced (SyncDialog itself only opens the unsynced-items screen). */
    @Test
    public void theNotificationTellsHowManyMediaWereSynced() throws Exception {
        Shadows.shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        addPhoto(file, "2026-12-13 10:00:00");

        sync();

        android.app.NotificationManager shown = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(List.of("1/1 media synced."), Shadows.shadowOf(shown).getAllNotifications().stream()
                .map(n -> String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT))).collect(java.util.stream.Collectors.toList()));
    }

    /** Sync in the unsynced-items screen's menu downloads the tour again (with the open floor's images), then sends
     *  what is waiting; when the upload ends the Syncing dialog closes and the list shows what is left; the sync point
     *  is the server's time in seconds, so neither the server's markers nor the one just sent are listed as unsynced; the
     *  marker's two photos come back in the next Sync's image download, which still goes on to send the next marker; the
     *  sync point is kept on the server's row, so the next session (the server opened from its row) lists none of them either,
     *  and the photo still waiting (its file is gone) shows it as its Synced At. */
    @Test
    public void syncInTheUnsyncedItemsMenuSendsTheWaitingMarkerThenListsWhatIsLeft() throws Exception {
        addPhoto(new File(context.getCacheDir(), "missing.jpg"), "2026-12-13 09:30:00");
        UserProfile2 user = UserProfile2.load(context);
        user.setOnline(true);
        UserProfile2.save(user, context);
        AppState.getInstance().setScope(db.getFloorPlanDao().findByKey("41"));
        AppState.getInstance().setPageIndex(db.getFloorDao().getByListing(AppState.getInstance().getListing().getId()).get(0).getId());
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        addPhoto(file, "2026-12-13 10:00:00");
        addPhoto(file, "2026-12-13 10:05:00");
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();
        menuSync(screen);

        assertEquals("Stairs", server.lastRequest("/markers/add").json().get("Name").getAsString());
        assertNotNull(db.smcMarkerDao().getById(markerId).getRemoteID());
        assertEquals(2, server.requests("/images/add").size());
        assertEquals(List.of("Floor Plans", "Markers", "Images", "Name: missing.jpg", "Notes"), SyncItemListTest.shown(screen));

        Marker crane = new Marker();
        crane.setName("Crane");
        crane.setFloorRemoteId("41");
        crane.setOwner("101");
        db.smcMarkerDao().insertAndGetId(crane);
        menuSync(screen);
        assertEquals("Crane", server.lastRequest("/markers/add").json().get("Name").getAsString());

        AppState.getInstance().setListing(db.getImageDao().findByTitle("31"));   // the next session
        SyncItemList next = Robolectric.buildActivity(SyncItemList.class).setup().get();
        assertEquals(List.of("Floor Plans", "Markers", "Images", "Name: missing.jpg", "Notes"), SyncItemListTest.shown(next));
        android.widget.ListView list = next.findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.listView);
        android.widget.TextView syncedAt = list.getAdapter().getView(3, null, new android.widget.FrameLayout(next)).findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.textViewSyncedAt);
        assertTrue(syncedAt.getText().toString().startsWith("Synced At: " + app.core.DateUtils2.formatEpochDate(app.core.DateUtils2.currentEpochSeconds())));
    }

    /** Sync in the screen's menu: the tour comes down again, then the sync asks first, is confirmed and ends with "Syncing..." closed. */
    public static void menuSync(SyncItemList screen) throws Exception {
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(screen).clickMenuItem(com.cysatro.sitemapcamcontrolcenter.R.id.sync);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != asked);
        Thread.sleep(1000); // the marker goes up in a later second than the server's sync time
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitSync();
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** Cancel on the sync's confirmation closes "Syncing..." and lists the items again (a marker placed meanwhile shows); nothing is sent. */
    @Test
    public void cancelOnTheSyncConfirmationClosesSyncingAndListsAgain() throws Exception {
        UserProfile2 user = UserProfile2.load(context);
        user.setOnline(true);
        UserProfile2.save(user, context);
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();
        Shadows.shadowOf(screen).clickMenuItem(com.cysatro.sitemapcamcontrolcenter.R.id.sync);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Marker crane = new Marker();
        crane.setName("Crane");
        crane.setFloorRemoteId("41");
        crane.setOwner("101");
        db.smcMarkerDao().insertAndGetId(crane);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));   // "Syncing..." closed
        assertTrue(SyncItemListTest.shown(screen).toString(), SyncItemListTest.shown(screen).contains("Name: Crane"));
        assertNull(server.lastRequest("/markers/add"));
    }

    /** A marker placed on the map of a downloaded floor is sent with that floor's id and takes the server's id. */
    @Test
    public void aMarkerPlacedOnTheMapIsSentWithItsFloor() throws Exception {
        app.image.dao.Item level1 = db.getFloorPlanDao().findByKey("41");
        AppState.getInstance().setScope(level1);
        AppState.getInstance().setPageIndex(db.getFloorDao().getByListing(AppState.getInstance().getListing().getId()).get(0).getId());
        AppState.getInstance().setCache(new app.image.dao.Cache(10, 50, 100, 10));
        com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMapActivity map = Robolectric.buildActivity(
                com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMapActivity.class,
                com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMapActivity.createIntent(context, true)).setup().get();
        ShadowLooper.idleMainLooper();
        ((com.google.android.gms.maps.SupportMapFragment) map.getSupportFragmentManager().findFragmentById(com.cysatro.sitemapcamcontrolcenter.R.id.map))
                .getMapAsync(shown -> ((jg.c_2) shown).clickMap(new com.google.android.gms.maps.model.LatLng(45.5152, -122.6784)));
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.marker_name)).setText("Lift");
        dialog.findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.add).performClick();
        await(() -> "Lift".equals(db.getVideoDao().getLast().getName()));

        sync();

        assertEquals("41", server.lastRequest("/markers/add").json().get("FloorID").getAsString());
        assertNotNull(db.getVideoDao().getLast().getRemoteID());
    }
}
