package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.database.DatabaseManager;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Listing;

/** Job 3: the unsynced-items screen lists the photo waiting for upload, under its kind. */
@RunWith(RobolectricTestRunner.class)
public class SyncItemListTest {

    @Test
    public void thePhotoWaitingForUploadIsListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Listing site = new Listing();
        site.setCount(7);
        site.setPages("0");
        site.setDuration("0");
        AppState.getInstance().setListing(site);
        Floor photo = new Floor();
        photo.setThumbnail("IMG_7.jpg");
        photo.setFloorId("image");
        photo.setAddress(File.createTempFile("IMG_7", ".jpg").getPath());
        long id = new DatabaseManager(context).insertImage(photo, true);
        SQLiteDatabase smc = SQLiteDatabase.openDatabase(context.getDatabasePath("smc.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        smc.execSQL("UPDATE server_images SET server_id = ? WHERE image_id = ?", new Object[] {7, id});
        smc.close();

        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();

        ListView list = screen.findViewById(R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, new FrameLayout(screen));
            TextView name = row.findViewById(R.id.textViewName);
            shown.add(name != null ? name.getText().toString() : ((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        assertEquals(List.of("Floor Plans", "Markers", "Images", "Name: IMG_7.jpg", "Notes"), shown);
    }
    /** Job 3: a long press on the waiting photo and Ok in DeleteItemDialog remove it from the device and from the list. */
    @Test
    public void aLongPressedPhotoIsDeletedFromTheDeviceAndTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Listing site = new Listing();
        site.setCount(8);
        site.setPages("0");
        site.setDuration("0");
        AppState.getInstance().setListing(site);
        File file = File.createTempFile("IMG_8", ".jpg");
        Floor photo = new Floor();
        photo.setThumbnail("IMG_8.jpg");
        photo.setFloorId("image");
        photo.setAddress(file.getPath());
        long id = new DatabaseManager(context).insertImage(photo, true);
        SQLiteDatabase smc = SQLiteDatabase.openDatabase(context.getDatabasePath("smc.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        smc.execSQL("UPDATE server_images SET server_id = ? WHERE image_id = ?", new Object[] {8, id});
        smc.close();
        SyncItemList screen = Robolectric.buildActivity(SyncItemList.class).setup().get();

        ListView list = screen.findViewById(R.id.listView);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);   // the photo's row, under "Images"
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(menu).clickOnItem(0);               // "Delete Item"
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertNotNull(new DatabaseManager(context).getImageById("" + id).getDeletedAt());
        assertEquals(4, list.getAdapter().getCount());                       // only the four headers are left
    }
}
