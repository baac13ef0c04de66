package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.data_manager.local.TestDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;

/** The unsynced-items screen lists the marker and the photo the map stored and the sync sends next, under their kinds. */
@RunWith(RobolectricTestRunner.class)
public class SyncItemListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Database db;
    private File file;

    /** The user's new marker "Stairs" with a photo on it, as the map and the capture store them. */
    @Before
    public void aMarkerAndItsPhotoWait() throws Exception {
        TestDatabase.forget();
        db = Database.getInstance(context);
        Listing site = new Listing();
        site.setPages("0");
        site.setDuration("0");
        AppState.getInstance().setListing(site);
        UserProfile2 user = new UserProfile2();
        user.setCreatorId("7");
        UserProfile2.save(user, context);
        Marker marker = new Marker();
        marker.setName("Stairs");
        marker.setOwner("7");
        int markerId = (int) db.smcMarkerDao().insertAndGetId(marker);
        file = File.createTempFile("IMG_7", ".jpg");
        Floor photo = new Floor();
        photo.setThumbnail("IMG_7.jpg");
        photo.setFloorId("image");
        photo.setVenueId("7");
        photo.setScope("floor_marker");
        photo.setTargetLocalId(markerId);
        photo.setImagePath(file.getPath());
        db.smcImageDao().insert(photo);
    }

    public static List<String> shown(SyncItemList screen) {
        ListView list = screen.findViewById(R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, new FrameLayout(screen));
            TextView name = row.findViewById(R.id.textViewName);
            shown.add(name != null ? name.getText().toString() : ((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theMarkerAndThePhotoWaitingForTheSyncAreListed() {
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();
        assertEquals(List.of("Floor Plans", "Markers", "Name: Stairs", "Images", "Name: IMG_7.jpg", "Notes"), shown(screen));
    }

    /** A long press on the waiting photo and Ok in DeleteItemDialog remove it from the device and from the list. */
    @Test
    public void aLongPressedPhotoIsDeletedFromTheDeviceAndTheList() {
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 4);   // the photo's row, under "Images"
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(menu).clickOnItem(0);               // "Delete Item"
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertEquals(0, db.smcImageDao().getAllUpload("7").size());
        assertEquals(List.of("Floor Plans", "Markers", "Name: Stairs", "Images", "Notes"), shown(screen));
    }
}
