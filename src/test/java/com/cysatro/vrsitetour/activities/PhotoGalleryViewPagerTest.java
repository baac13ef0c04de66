package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.forgetSharedFolders;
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
import app.image.dao.FeatureToggles;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.UserProfile;
import app.image.dao.UserProfile2;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.data_manager.local.TestDatabase;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryViewPagerTest {
    private Database db;
    private int floorId;
    private int imageId;

    /** A marker on floor F1 with one photo on the device: a long press on it in the marker list opens its media pager. */
    private PhotoGalleryViewPager openPager() throws Exception {
        return openPager("door");
    }

    /** As openPager(), with a photo on the device per name (imageId is the first's). */
    private PhotoGalleryViewPager openPager(String... photos) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestDatabase.forget();
        db = Database.getInstance(context);
        AppState.getInstance().setListing(new Listing());
        AppState.getInstance().setScope(null);
        Item floor = new Item();
        floor.setItemId("F1");
        floorId = (int) db.getFloorPlanDao().insert(floor);
        Marker marker = new Marker();
        marker.setName("Door");
        marker.setFloorRemoteId("F1");
        int markerId = (int) db.getVideoDao().insertAndGetId(marker);
        for (int i = 0; i < photos.length; i++) {
            File thumb = new File(context.getFilesDir(), photos[i] + "_thumb.jpg");
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Floor image = new Floor();
            image.setFloorId("image");
            image.setScope("floor_marker");
            image.setTargetLocalId(markerId);
            image.setThumbnailPath(thumb.getPath());
            image.setImagePath(thumb.getPath());
            int id = (int) db.smcImageDao().insert(image);
            if (i == 0) imageId = id;
            // the full image is already on the device, where ImageDownload looks for it
            File full = new File(context.getDir("Server_0", 0), "Images/" + id + ".JPG");
            full.getParentFile().mkdirs();
            java.nio.file.Files.copy(thumb.toPath(), full.toPath());
        }

        MarkerManagementActivity markers = Robolectric.buildActivity(MarkerManagementActivity.class).setup().get();
        ListView list = (ListView) markers.list.getView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Intent started = shadowOf(markers).getNextStartedActivity();
        assertEquals(markerId, started.getIntExtra(MediaOptionsDialog.markerIdKey, 0));
        PhotoGalleryViewPager pager = Robolectric.buildActivity(PhotoGalleryViewPager.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /** The pager's "Options", then the option at index which. */
    private static void choose(PhotoGalleryViewPager pager, int which) {
        pager.optionsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMarkersMediaPagerShowsTheImageAndItsOptionsDeleteIt() throws Exception {
        PhotoGalleryViewPager pager = openPager();
        assertEquals(1, pager.pager.getAdapter().getCount());
        // its image page shows the medium's image
        assertTrue(((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) pager.findViewById(R.id.imageView)).hasImage());

        // Options, "Delete Image", then the confirmation: the unsynced row is gone
        choose(pager, 0);
        DialogFragment confirm = (DialogFragment) pager.getSupportFragmentManager().getFragments().get(pager.getSupportFragmentManager().getFragments().size() - 1);
        confirm.requireView().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.smcImageDao().getById(imageId));
        assertEquals(0, pager.pager.getAdapter().getCount());
    }

    @Test
    public void afterDeletingTheShownPhotoThePagerShowsTheNextOne() throws Exception {
        PhotoGalleryViewPager pager = openPager("door", "window");
        int windowId = pager.media.get(1).getLocalId();
        // Options, "Delete Image", then the confirmation, on the first page: the door photo
        choose(pager, 0);
        DialogFragment confirm = (DialogFragment) pager.getSupportFragmentManager().getFragments().get(pager.getSupportFragmentManager().getFragments().size() - 1);
        confirm.requireView().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db.smcImageDao().getById(imageId));
        // the one page left is the window photo's, the one Options now acts on
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment page : pager.getSupportFragmentManager().getFragments()) {
            if (page instanceof app.camera.ImagePageFragment) shown.add(page.getArguments().getInt(MediaOptionsDialog.imageIdKey));
        }
        assertEquals(java.util.List.of(windowId), shown);
    }

    @Test
    public void unassigningAnImageMovesItFromTheMarkerToItsFloor() throws Exception {
        PhotoGalleryViewPager pager = openPager();
        // Options, "Unassign Image", then the confirmation
        choose(pager, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Floor image = db.smcImageDao().getById(imageId);
        assertEquals("server_floor", image.getScope());
        assertEquals(floorId, image.getTargetLocalId());
        assertEquals(0, pager.pager.getAdapter().getCount());
    }

    @Test
    public void sharingAnImageSendsACopyOfItsFile() throws Exception {
        PhotoGalleryViewPager pager = openPager();
        UserProfile2 online = new UserProfile2();
        online.setOnline(true);
        UserProfile2.save(online, pager);
        AppState.getInstance().setDraft(new UserProfile());
        AppState.getInstance().setPreferences(new FeatureToggles());
        AppState.getInstance().setSummary(null);
        forgetSharedFolders();
        // Options, "Share Image", then the sheet's last row, "More" (no partner enabled)
        choose(pager, 2);
        ListView sheet = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(sheet).performItemClick(sheet.getAdapter().getCount() - 1);
        Intent sent = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("door_thumb.jpg", ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    /** A tap on a photo's page shows its options; a page swiped off before its full image loaded lets the late load be. */
    @Test
    public void aTapOnAPhotosPageShowsItsOptionsAndALoadAfterSwipingOffIsLetBe() throws Exception {
        PhotoGalleryViewPager pager = openPager();
        pager.findViewById(R.id.imageView).performClick();
        assertEquals(android.view.View.VISIBLE, pager.actions.getVisibility());

        java.nio.file.Files.copy(new File(RuntimeEnvironment.getApplication().getFilesDir(), "door_thumb.jpg").toPath(),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "door.jpg").toPath());   // the full image, on the device
        androidx.fragment.app.Fragment page = pager.getSupportFragmentManager().getFragments().get(0);
        pager.getSupportFragmentManager().beginTransaction().remove(page).commitNow();          // swiped off, as the pager's adapter removes it
        ((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener) page).onImageLoaded();   // the view's load ends late: no crash
    }

    @Test
    public void anImagesNotesAreListedAndANewOneIsKeptForItsSync() throws Exception {
        PhotoGalleryViewPager pager = openPager();
        new app.core.PreferenceStore(pager).setUserJson("{\"name\":\"ann\",\"username\":\"ann\",\"creator_id\":\"7\"}");
        pager.actions.getChildAt(1).performClick();                     // "Notes"
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) notes.findViewById(R.id.addNote)).setText("Crack by the window");
        notes.findViewById(R.id.buttonSave).performClick();
        assertEquals(1, ((ListView) notes.findViewById(R.id.listView)).getAdapter().getCount());
        app.image.dao.JournalEntry kept = (app.image.dao.JournalEntry) db.getSettingsDao().getNotes("image", imageId).get(0);
        assertEquals("Crack by the window", kept.getNote());
        assertNull(kept.getLabel());                                    // no remote id yet: the image's upload sends it
    }
}
