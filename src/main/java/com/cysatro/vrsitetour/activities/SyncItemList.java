/*
 * Lists the local items the next sync would send, under four non-deletable header rows for floor
 * plans, markers, images and notes, and lets the user delete a row or start a sync. reloadList
 * rebuilds the rows from the loaders and sets a long-press that stores the pressed row in
 * selectedItem and opens DeleteItemDialog. onDeleteConfirmed then deletes that row's payload
 * according to its type and rebuilds the list. The sync menu item starts a FloorDownloader, whose
 * onFinished either hands over to a SyncManager upload that ends in onUploadFinished, or reloads
 * the list and closes the loading dialog itself.
 */
package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.adapters.SyncListAdapter;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Settings;
import app.image.dao.Item;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;
import app.core.DateUtils2;
import app.core.SmcActions;
import app.database.DatabaseManager;
import app.marker.sync.MarkerSyncRepository;
import com.cysatro.vrsitetour.data_manager.local.Database;
import floorplans.FloorPlanSyncRepository;
import app.dialogs.DeleteDialog;
import app.dialogs.DeleteItemDialog;
import floor.download.FloorDownloader;
import loading.LoadingDialog;
import app.mapicons.MapIcons;
import app.sync.SyncManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SyncItemList extends AppCompatActivity implements SyncManager.Hook, FloorDownloader.FloorListener, DeleteItemDialog.ItemDeleteListener {
    /**
     * Rows backing the adapter, cleared and refilled by each reloadList in header-then-rows order.
     */
    private ArrayList<SyncItem> items = new ArrayList<>();
    private ListView listView;

    /**
     * Adds one row per floor plan the floor-plan sync sends next (the plans of the Room database
     * that the server has no id for).
     */
    private void loadFloorPlans() {

        AppState session = AppState.getInstance();
        List<Settings> unsyncedFloorPlans = new FloorPlanSyncRepository().getFloorPlansBySync(session.getLastSyncedOfServer(), UserProfile2.load(this).getCreatorId());

        for(Settings i : unsyncedFloorPlans) {

            SyncItem item = new SyncItem();
            item.setType("Floor Plan");
            // Label joins mood and notes with a comma: mood "A" and notes "B" give "A, B".
            item.setLabel(i.getMood() + ", " + i.getNotes());
            item.setPath(i.getDisplayName());
            item.setRemoteId(i.getArtist());
            item.setUpdatedAt(i.getSourceName());
            // Floor plans and markers show the server's last sync as their synced-at time.
            item.setSiteName(session.getLastSyncedOfServer());
            item.setThumbnail(i.getPath());
            item.setPayload(i);

            items.add(item);
        }
    }

    /**
     * Adds one row per medium the media sync sends next (ImageUploader.getPendingUploads: the
     * user's media of the Room database that the server has no id for).
     */
    private void loadImages() {

        AppState session = AppState.getInstance();
        // Filtered by the stored profile's creator id; each row's siteName carries the listing's
        // images updated-at value.
        List<Floor> unsyncedImages = Database.getInstance(this).smcImageDao().getAllUpload(UserProfile2.load(this).getCreatorId());

        for(Floor i : unsyncedImages) {

            SyncItem item = new SyncItem();
            item.setType("Image");
            item.setLabel(i.getThumbnail());
            item.setPath(i.getImagePath());
            item.setRemoteId(i.getRemoteID());
            item.setUpdatedAt(i.getCode());
            item.setSiteName(session.getListing().getImagesUpdatedAt());
            item.setThumbnail(i.getDeletedAt());
            item.setPayload(i);

            items.add(item);
        }
    }

    /**
     * Adds one row per marker the marker sync sends next (MarkerSyncRepository.getMarkersBySync,
     * from the Room database the map stores markers in).
     */
    private void loadMarkers() {

        List<Marker> unsyncedMarkers = new MarkerSyncRepository().getMarkersBySync(AppState.getInstance().getLastSyncedOfServer(), UserProfile2.load(this).getCreatorId());

        for(Marker i : unsyncedMarkers) {

            // Icon resource picked by MapIcons for this marker.
            int icon = MapIcons.resIdForStep(i);

            SyncItem item = new SyncItem();
            item.setType("Marker");
            item.setLabel(i.getTitle());
            item.setIconRes(icon);
            item.setRemoteId(i.getRemoteID());
            item.setUpdatedAt(i.getUpdatedAt());
            item.setSiteName(AppState.getInstance().getLastSyncedOfServer());
            item.setThumbnail(i.getDeletedAt());
            item.setPayload(i);

            items.add(item);
        }
    }

    /**
     * Lists notes newer than the listing's notes updated-at for its server id. A note with a null
     * label but a category is stamped with that updated-at and left out, as is a note with an
     * empty icon while the marker fetched by an empty id has a deletion time. Every other note is
     * listed.
     */
    private void loadNotes() {

        AppState session = AppState.getInstance();
        DatabaseManager db = new DatabaseManager(this);
        String updatedAt = session.getListing().getNotesUpdatedAt();
        ArrayList<JournalEntry> notes = db.getServerNotesSince("" + session.getListing().getServerId(), updatedAt);

        ArrayList<JournalEntry> unsyncedNotes = new ArrayList<>();
        for(JournalEntry i : notes) {
            if(i.getLabel() == null && i.getCategory() != null) {
                db.setNoteUpdatedAt(i, session.getListing().getNotesUpdatedAt());
            } else {

                if(i.getIcon().equals("")) {
                    if(db.getMarkerById("").getDeletedAt() != null) {
                        db.setNoteUpdatedAt(i, session.getListing().getNotesUpdatedAt());
                    } else {
                        unsyncedNotes.add(i);
                    }
                } else {
                    if(i.getIcon().equals("")) {
                        if(db.getImageById("").getDeletedAt() != null) {
                            db.setNoteUpdatedAt(i, session.getListing().getNotesUpdatedAt());
                        } else {
                            unsyncedNotes.add(i);
                        }
                    } else {
                        unsyncedNotes.add(i);
                    }
                }
            }
        }

        // Notes are listed as blank entries
        for(JournalEntry i : unsyncedNotes) {

            // These rows have no type or payload, so onDeleteConfirmed returns early for them.
            SyncItem item = new SyncItem();

            items.add(item);
        }
    }

    /**
     * Header rows are marked busy so both the long-press and onDeleteConfirmed skip them; each
     * header is added before its loader so that its rows follow it.
     */
    private void reloadList() {

        // Clearing first keeps repeated reloads from stacking duplicate rows.
        items.clear();

        SyncItem itemFloorPlans = new SyncItem();
        itemFloorPlans.setBusy(true);
        itemFloorPlans.setType("Floor Plans");
        items.add(itemFloorPlans);

        loadFloorPlans();

        SyncItem itemMarkers = new SyncItem();
        itemMarkers.setBusy(true);
        itemMarkers.setType("Markers");
        items.add(itemMarkers);

        loadMarkers();

        SyncItem itemImages = new SyncItem();
        itemImages.setBusy(true);
        itemImages.setType("Images");
        items.add(itemImages);

        loadImages();

        SyncItem itemNotes = new SyncItem();
        itemNotes.setBusy(true);
        itemNotes.setType("Notes");
        items.add(itemNotes);

        loadNotes();

        listView = findViewById(R.id.listView);

        // A new adapter and listener are set on every reload, over the same items list.
        SyncListAdapter adapter = new SyncListAdapter(this, items);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

                try {

                    // Cleared before the lookup so that a failed get leaves no stale selection.
                    selectedItem = null;
                    selectedItem = items.get(position);

                    if (selectedItem.isBusy()) {
                        selectedItem = null;
                        return true;
                    }

                    DeleteItemDialog dialog = new DeleteItemDialog();
                    dialog.show(getSupportFragmentManager(), "");

                } catch (Exception e) {
                    selectedItem = null;
                }

                // Returning true consumes the long-press in every case.
                return true;
            }
        });
    }

    /**
     * Row picked by the last long-press; onDeleteConfirmed reads it and clears it, and it is also
     * cleared when the press hit a header or failed.
     */
    private SyncItem selectedItem;

    @Override
    public void onDeleteConfirmed() {

        SyncItem item = this.selectedItem;

        // Checked again because the dialog's answer arrives separately from the press.
        if(item == null || item.isBusy())
            return;

        if(item.getType() == null || item.getPayload() == null) {
            return;
        }

        DatabaseManager db = new DatabaseManager(this);
        Database database = Database.getInstance(this);

        // The payload's class must match the type string set by the loader: Settings for "Floor
        // Plan", Floor for "Image", Marker for "Marker".
        switch(item.getType()) {
            case "Floor Plan":
                Settings floorPlan = (Settings) item.getPayload();
                // Only on the device, so its row goes.
                database.getFloorDao().delete(floorPlan).blockingGet();
                break;
            case "Image":
                Floor photo = (Floor) item.getPayload();
                // Only on the device (no remote id): its files and its row go.
                DeleteDialog.removeImage(photo, DateUtils2.currentEpochSeconds(), database);
                break;
            case "Marker":
                Marker marker = (Marker) item.getPayload();
                // The removal is stamped with the current epoch seconds.
                SmcActions.INSTANCE.removeMarker(marker, DateUtils2.currentEpochSeconds(), database);
                break;
            case "Marker Note":
                JournalEntry markerNote = (JournalEntry) item.getPayload();
                // A note is marked by setting both its deleted-at and its updated-at to "0".
                db.setNoteDeletedAt(markerNote, "0");
                db.setNoteUpdatedAt(markerNote, "0");
                break;
            case "Image Note":
                JournalEntry imageNote = (JournalEntry) item.getPayload();
                db.setNoteDeletedAt(imageNote, "0");
                db.setNoteUpdatedAt(imageNote, "0");
                break;
        }

        // The selection is cleared before rebuilding, since the rebuilt list holds new row
        // objects.
        selectedItem = null;
        reloadList();
    }

    @Override
    public void onFinished(boolean completed) {
        // Download done: a completed run with a draft goes on to upload, and otherwise the list
        // reloads now and the loading dialog closes.
        if(completed) {
            if(AppState.getInstance().getDraft() != null) {
                final SyncManager uploader = SyncManager.create(this);
                uploader.setUploadTask(this);
                // On that path the upload reloads the list and closes the dialog when it ends (onUploadFinished).
                uploader.setPermitted(true);
            } else {
                reloadList();
                LoadingDialog.dismissLoading();
            }
        } else {
            reloadList();
            LoadingDialog.dismissLoading();
        }
    }

    @Override
    public void onUploadFinished() {
        // Upload ended: refreshes the rows and closes the dialog that the sync menu item opened.
        reloadList();
        LoadingDialog.dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_items_list);

        Toolbar topToolbar = (Toolbar) findViewById(R.id.toolbarSyncList);
        setSupportActionBar(topToolbar);

        TextView tv = (TextView) findViewById(R.id.textViewTitle);
        tv.setText("Unsynced Items");

        // Runs after setContentView, because reloadList looks up listView in that layout.
        reloadList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        // The sync menu appears only for a stored, online profile whose listing has a sync
        // collection; true is returned either way.
        if(UserProfile2.load(this) != null) {
            if(UserProfile2.load(this).isOnline()) {
                if(AppState.getInstance().getListing().getSyncCollection() != null) {
                    inflater.inflate(R.menu.menu_sync_list, menu);
                }
            }
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the upload hook that onFinished may have set, so this activity stops being its
        // callback target.
        SyncManager.getInstance().setUploadTask(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.sync) {

                AppState session = AppState.getInstance();

                // Sync starts only with a non-empty last query; otherwise the tap gets only the
                // default handling.
                if(session.getLastQuery() != null && !session.getLastQuery().equals("")) {
                    LoadingDialog loadingDialog = new LoadingDialog();
                    Bundle b = new Bundle();
                    b.putString("loading_title", "Syncing...");
                    loadingDialog.setArguments(b);
                    loadingDialog.show(getSupportFragmentManager(), "");

                    FloorDownloader downloader = new FloorDownloader();
                    // This activity serves as both the context and the FloorListener, so its
                    // onFinished receives the downloader's result.
                    downloader.start(this, this, session.getLastQuery(), "" + session.getListing().getServerId());
                }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Row model shared with SyncListAdapter: busy marks header rows, type names the row kind, and
     * payload holds the source object that onDeleteConfirmed casts according to that type.
     */
    public static class SyncItem {

        private String subtitle;
        private String label;
        private String path;
        private String siteName;
        private String type;
        private int iconRes;
        private Object payload;
        private String remoteId;
        private String updatedAt;
        private boolean busy;
        private String thumbnail;

        public String getThumbnail() {
            return this.thumbnail;
        }

        public int getIconRes() {
            return this.iconRes;
        }

        public String getSiteName() {
            return this.siteName;
        }

        public String getPath() {
            return path;
        }

        public String getLabel() {
            return label;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Object getPayload() {
            return payload;
        }

        public String getType() {
            return this.type;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public boolean isBusy() {
            return this.busy;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
