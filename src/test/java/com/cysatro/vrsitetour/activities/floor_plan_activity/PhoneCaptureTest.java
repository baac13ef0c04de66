package com.cysatro.vrsitetour.activities.floor_plan_activity;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.MediaGallery;
import com.cysatro.vrsitetour.activities.PhotoOverLayActivity;
import com.cysatro.vrsitetour.data_manager.local.Database;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.image.dao.AppState;
import app.image.dao.Cache;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;

/** Phone capture at a marker of the map screen: ghost-image photos, phone video, a photo from a file. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCaptureTest {
    Context context = RuntimeEnvironment.getApplication();
    Database db;

    @Before
    public void seedAFloorWithAMarker() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();
        db = Database.getInstance(context);
        Listing server = new Listing();
        server.setTitle("S1");
        db.getImageDao().insert(server);
        server = db.getImageDao().findByTitle("S1");
        Item floor = new Item();
        floor.setItemId("F1");
        floor.setCategory(server.getCount());
        int floorId = (int) db.getFloorPlanDao().insert(floor);
        Marker marker = new Marker();
        marker.setName("Door");
        marker.setFloorLocalId(floorId);
        marker.setLatitude(40.0008);
        marker.setLongitude(-74.0008);
        marker.setColor("blue");
        marker.setIcon(((app.mapicons.MapIcon) app.mapicons.MapIcons.iconsForColor(0).get(0)).getKey());
        db.getVideoDao().insert(marker);
        new app.core.PreferenceStore(context).setUserJson("{\"name\":\"ann\",\"online\":true,\"is_ec_user\":false,"
                + "\"remoteID\":\"7\",\"email\":\"ann@site\",\"username\":\"ann\",\"creator_id\":\"7\",\"temp_setting\":\"celsius\"}");
        AppState session = AppState.getInstance();
        session.setListing(server);
        session.setScope(db.getFloorPlanDao().getByFloorId(floorId));
        session.setCache(new Cache(10, 3, 100, 10));
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** The map screen with its marker "Door" selected. */
    FloorPlanMapActivity mapAtTheDoor() {
        FloorPlanMapActivity map = Robolectric.buildActivity(FloorPlanMapActivity.class, FloorPlanMapActivity.createIntent(context, false)).setup().get();
        ShadowLooper.idleMainLooper();
        map.googleMap.clickMarker(map.googleMap.markers.get(0));
        return map;
    }

    File jpeg(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    List<?> doorMedia() {
        return db.smcImageDao().getByMarkerId(1);
    }

    PhotoOverLayActivity ghostCamera(FloorPlanMapActivity map) {
        View ghost = map.findViewById(R.id.fp_ghost);
        assertEquals(View.VISIBLE, ghost.getVisibility());
        ghost.performClick();
        Intent started = shadowOf(map).getNextStartedActivity();
        ActivityController<PhotoOverLayActivity> controller = Robolectric.buildActivity(PhotoOverLayActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void aGhostImagePhotoIsTakenOverTheLastPhotoAndSavedToTheMarker() throws Exception {
        new app.core.PreferenceStore(context).setGhostImageEnabled(true);
        // no earlier photo at the marker: nothing over the preview
        PhotoOverLayActivity camera = ghostCamera(mapAtTheDoor());
        assertNull(((ImageView) camera.findViewById(R.id.overlayPhoto)).getDrawable());
        camera.finish();

        Floor earlier = new Floor();
        earlier.setScope("floor_marker");
        earlier.setTargetLocalId(1);
        earlier.setFloorId("image");
        earlier.setImagePath(jpeg("earlier.jpg").getPath());
        db.smcImageDao().insert(earlier);
        camera = ghostCamera(mapAtTheDoor());
        ImageView overlay = camera.findViewById(R.id.overlayPhoto);
        await(() -> overlay.getDrawable() != null);
        SeekBar opacity = camera.findViewById(R.id.seekBarOverlay);
        opacity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        opacity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(0.7f, overlay.getAlpha(), 0.01f);

        // a retaken photo is discarded
        camera.findViewById(R.id.snap).performClick();
        File[] taken = context.getDir("Server_" + AppState.getInstance().getListing().getServerId(), Context.MODE_PRIVATE).listFiles();
        assertEquals(1, taken.length);
        camera.findViewById(R.id.reject).performClick();
        assertTrue(!taken[0].exists());
        assertEquals(1, doorMedia().size());

        // an accepted one is saved to the marker and returned
        camera.findViewById(R.id.snap).performClick();
        camera.findViewById(R.id.accept).performClick();
        assertEquals("Photo saved to marker", ShadowToast.getTextOfLatestToast());
        assertEquals(2, doorMedia().size());
        Floor saved = (Floor) doorMedia().get(1);
        assertTrue(new File(saved.getImagePath()).exists());
        camera.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(1, shadowOf(camera).getResultIntent().getParcelableArrayListExtra("new_photos").size());
    }

    @Test
    public void aPhoneVideoStopsAfterItsTicksAndIsSavedWithItsThumbnail() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        FloorPlanMapActivity map = mapAtTheDoor();
        map.findViewById(R.id.fp_video).performClick();
        ShadowLooper.idleMainLooper();
        // what the phone camera records; the frame the thumbnail is taken from
        File recording = new File(context.getCacheDir(), "recording.mp4");
        java.nio.file.Files.write(recording.toPath(), "video".getBytes());
        File dir = context.getDir("Server_" + AppState.getInstance().getListing().getServerId(), Context.MODE_PRIVATE);
        for (long t = System.currentTimeMillis() / 1000, i = 0; i < 5; i++)
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(new File(dir, (t + i) + ".MP4").getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, dir.listFiles().length);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        map.findViewById(R.id.fp_accept).performClick();
        await(() -> doorMedia().size() == 1);
        Floor video = (Floor) doorMedia().get(0);
        assertEquals("video", video.getFloorId());
        // the video where the gallery, the pager and the uploads read it; the thumbnail as the image
        assertEquals("video", new String(java.nio.file.Files.readAllBytes(new File(video.getVideoPath()).toPath())));
        assertNotNull(android.graphics.BitmapFactory.decodeFile(video.getImagePath()));
    }

    @Test
    public void aPhotoFromAFileIsCopiedAndListedWithTheMarkersMedia() throws Exception {
        FloorPlanMapActivity map = mapAtTheDoor();
        map.findViewById(R.id.fp_file).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.fromFile(jpeg("picked.jpg"));
        map.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        // with photo confirmation on (as it starts) it is saved at once, and Save and Discard go
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Media Saved to"));
        assertEquals(1, doorMedia().size());
        assertEquals(View.GONE, map.findViewById(R.id.fp_accept).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.fp_reject).getVisibility());
        File copy = new File(((Floor) doorMedia().get(0)).getImagePath());
        assertTrue(copy.exists() && !copy.getPath().equals(picked.getPath()));

        // a file that can't be read shows the error
        File gone = new File(context.getFilesDir(), "gone.jpg");
        map.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.jpg"));
        assertEquals(1, doorMedia().size());

        // the media gallery's cell shows the photo (no thumbnail file is written for it)
        MediaGallery gallery = Robolectric.buildActivity(MediaGallery.class).setup().get();
        RecyclerView cells = gallery.findViewById(R.id.media_rv);
        await(() -> { cells.measure(0, 0); cells.layout(0, 0, 1000, 2000);
            return cells.getChildCount() == 1 && ((ImageView) ((ViewGroup) cells.getChildAt(0)).getChildAt(0)).getDrawable() != null; });
    }

    @Test
    public void theAccountsImageLimitRefusesAPhotoFromAFileAGhostImagePhotoAndAPhoneVideo() {
        AppState.getInstance().setCache(new Cache(10, 3, 0, 10));
        new app.core.PreferenceStore(context).setGhostImageEnabled(true);
        FloorPlanMapActivity map = mapAtTheDoor();
        map.findViewById(R.id.fp_file).performClick();
        assertEquals(context.getString(R.string.trial_user_image_limit, 0), ShadowToast.getTextOfLatestToast());
        map.findViewById(R.id.fp_ghost).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
        map.findViewById(R.id.fp_video).performClick();
        assertTrue(map.recorder == null && !(map.presenter instanceof VideoRecordPresenter));
    }
}
