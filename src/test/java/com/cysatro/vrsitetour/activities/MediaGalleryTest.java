package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.image.dao.Floor;
import app.image.dao.FloorDao;
import app.image.dao.Marker;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

@RunWith(RobolectricTestRunner.class)
public class MediaGalleryTest {
    private FloorDao dao;

    private int seed(String takenAt, boolean is360, String remoteId, String localPath) {
        Floor image = new Floor();
        image.setFileName(takenAt);
        image.setPublished(is360);
        image.setFloorId("image");
        image.setScope("floor_marker");
        image.setFloorLocalId(7);
        image.setServerLocalId(3);
        image.setRemoteID(remoteId);
        image.setImagePath(localPath);
        return (int) dao.insert(image);
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String takenAt(MediaGallery gallery, int position) {
        RecyclerView list = gallery.binding.mediaList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return String.valueOf(((ViewGroup) list.getChildAt(position)).getChildAt(0).getContentDescription());
    }

    @Test
    public void floorGalleryListsSortsDeletesAndOpensItsMedia() throws Exception {
        dao = Database.getInstance(RuntimeEnvironment.getApplication()).smcImageDao();
        File pano = jpeg();
        File pano2 = jpeg();
        int local = seed("2024-01-01 10:00", false, null, null);
        int synced = seed("2024-02-01 10:00", false, "r-9", null);
        seed("2024-03-01 10:00", true, "r-10", pano.getPath());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaGallery.class)
                .putExtra(MediaGallery.FLOOR_ID_KEY, 7).putExtra(MediaGallery.SERVER_LOCAL_ID_KEY, 3)
                .putExtra(MediaGallery.FLOW_KEY, "media_images");
        ActivityController<MediaGallery> controller = Robolectric.buildActivity(MediaGallery.class, intent).setup();
        MediaGallery gallery = controller.get();

        // the photos tab shows the floor's two flat photos, newest first
        await(() -> gallery.adapter.getItemCount() == 2);
        assertEquals("2024-02-01 10:00", takenAt(gallery, 0));

        // the menu's "Sort", then "Oldest first", turns the order round
        RecyclerView menu = (RecyclerView) ((ViewGroup) gallery.binding.mediaMenuContainer).getChildAt(0);
        click(menu, 0);
        click(gallery.binding.sortMenu.sortOptionsList, 1);
        await(() -> "2024-01-01 10:00".equals(takenAt(gallery, 0)));

        // the menu's "Select", both photos picked, delete confirmed
        click(menu, 1);
        click(gallery.binding.mediaList, 0);
        click(gallery.binding.mediaList, 1);
        assertEquals("Delete 2 selected media?", gallery.binding.deleteConfirmation.messageText.getText().toString());
        gallery.binding.deleteConfirmation.okButton.performClick();
        assertNull(dao.getById(local));
        assertNotNull(dao.getById(synced).getDeletedAt());
        await(() -> gallery.adapter.getItemCount() == 0);

        // the 360 tab lists the panoramas; (still oldest first); opening one starts the VR viewer over the tab, previous and next
        seed("2024-04-01 10:00", true, null, pano2.getPath());
        gallery.binding.bottomNavigation.setSelectedItemId(R.id.tab_360_photos);
        await(() -> gallery.adapter.getItemCount() == 2);
        click(gallery.binding.mediaList, 1);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(java.util.Arrays.asList(pano.getPath(), pano2.getPath()), started.getStringArrayListExtra(ImageViewerVR.imagePathExtra));
        ImageViewerVR vr = Robolectric.buildActivity(ImageViewerVR.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = vr.findViewById(R.id.imageCounter);
        assertEquals("2/2", counter.getText().toString());
        vr.findViewById(R.id.buttonPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", counter.getText().toString());

        // the 360 videos tab opens a video in the VR video viewer
        Floor video = dao.getById(seed("2024-05-01 10:00", true, null, null));
        video.setFloorId("video");
        video.setVideoPath("/videos/walk.mp4");
        dao.update(video);
        gallery.binding.bottomNavigation.setSelectedItemId(R.id.tab_360_videos);
        await(() -> gallery.adapter.getItemCount() == 1);
        click(gallery.binding.mediaList, 0);
        Intent vrVideo = shadowOf(gallery).getNextStartedActivity();
        assertEquals("/videos/walk.mp4", vrVideo.getStringExtra("video_url_key"));
        // the file isn't on the device: the VR video viewer's load error closes it
        TimeLapseVideoViewerActivity player = Robolectric.buildActivity(TimeLapseVideoViewerActivity.class, vrVideo).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());

        // a photo imported to a marker on this floor (the edit-marker dialog's Import Media) joins the photos tab
        Marker marker = new Marker();
        marker.setFloorLocalId(7);
        Database.getInstance(gallery).getVideoDao().insert(marker);
        int markerId = Database.getInstance(gallery).getVideoDao().getLast().getIndex();
        MediaGallery.GalleryObjectFactory.createGalleryObjectFromImage(0, 3, null, android.net.Uri.fromFile(pano2), "m-1", markerId, gallery.getContentResolver(), gallery);
        gallery.binding.bottomNavigation.setSelectedItemId(R.id.tab_photos);
        await(() -> gallery.adapter.getItemCount() == 1);

        // the 360 viewer shows a photo; a file that is gone shows its error and closes it
        Intent open360 = new Intent(RuntimeEnvironment.getApplication(), ImageViewer360.class).putExtra("image_path_360", pano.getPath());
        assertNotNull(Robolectric.buildActivity(ImageViewer360.class, open360).setup().get().imageView);
        pano.delete();
        assertTrue(Robolectric.buildActivity(ImageViewer360.class, open360).setup().get().isFinishing());
    }

    private static File jpeg() throws Exception {
        File file = File.createTempFile("pano", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
