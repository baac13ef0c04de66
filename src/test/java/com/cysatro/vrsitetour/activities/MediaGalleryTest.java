package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.image.dao.Floor;
import app.image.dao.FloorDao;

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
        image.setScale(7);
        image.setZoneCount(3);
        image.setBatchName(remoteId);
        image.setAddress(localPath);
        return (int) dao.insert(image);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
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
    public void floorGalleryListsSortsAndDeletesItsMedia() throws Exception {
        dao = Database.getInstance(RuntimeEnvironment.getApplication()).smcImageDao();
        File pano = File.createTempFile("pano", ".jpg");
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
        assertNotNull(dao.getById(synced).getGroupName());
        await(() -> gallery.adapter.getItemCount() == 0);

        // the 360 tab lists the panorama; opening it starts the 360 viewer on its file
        gallery.binding.bottomNavigation.setSelectedItemId(R.id.tab_360_photos);
        await(() -> gallery.adapter.getItemCount() == 1);
        click(gallery.binding.mediaList, 0);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewer360.class.getName(), started.getComponent().getClassName());
        assertEquals(pano.getPath(), started.getStringExtra("image_path_360"));
        ImageViewer360 viewer = Robolectric.buildActivity(ImageViewer360.class, started).setup().get();
        assertNotNull(viewer.imageView);

        // a file that is gone shows the viewer's error and closes it
        pano.delete();
        assertTrue(Robolectric.buildActivity(ImageViewer360.class, started).setup().get().isFinishing());
    }
}
