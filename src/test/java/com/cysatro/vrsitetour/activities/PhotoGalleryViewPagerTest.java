package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.MediaOptionsDialog;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Listing;
import app.image.dao.Marker;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryViewPagerTest {
    @Test
    public void aMarkersMediaPagerShowsTheImageAndItsOptionsDeleteIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Database.getInstance(context);
        AppState.getInstance().setListing(new Listing());
        AppState.getInstance().setScope(null);
        Marker marker = new Marker();
        marker.setName("Door");
        int markerId = (int) db.getVideoDao().insertAndGetId(marker);
        File thumb = new File(context.getFilesDir(), "door_thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Floor image = new Floor();
        image.setFloorId("image");
        image.setScope("floor_marker");
        image.setLevel(markerId);
        image.setCaption(thumb.getPath());
        image.setAddress(thumb.getPath());
        int imageId = (int) db.smcImageDao().insert(image);
        // the full image is already on the device, where ImageDownload looks for it
        File full = new File(context.getDir("Server_0", 0), "Images/" + imageId + ".JPG");
        full.getParentFile().mkdirs();
        java.nio.file.Files.copy(thumb.toPath(), full.toPath());

        // the marker list: a long press on the marker opens its media pager
        MarkerManagementActivity markers = Robolectric.buildActivity(MarkerManagementActivity.class).setup().get();
        ListView list = (ListView) markers.list.getView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Intent started = shadowOf(markers).getNextStartedActivity();
        assertEquals(markerId, started.getIntExtra(MediaOptionsDialog.markerIdKey, 0));

        PhotoGalleryViewPager pager = Robolectric.buildActivity(PhotoGalleryViewPager.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.pager.getAdapter().getCount());
        // its image page shows the medium's image
        assertTrue(((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) pager.findViewById(R.id.imageView)).hasImage());

        // Options, "Delete Image", then the confirmation: the unsynced row is gone
        pager.optionsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) pager.getSupportFragmentManager().getFragments().get(pager.getSupportFragmentManager().getFragments().size() - 1);
        confirm.requireView().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.smcImageDao().getById(imageId));
        assertEquals(0, pager.pager.getAdapter().getCount());
    }
}
