package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;

import app.dialogs.DeleteDialog;
import app.dialogs.MarkerDialog;
import app.dialogs.MarkerEditRequester;
import app.image.dao.Floor;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;
import app.mapicons.MapIcon;
import com.cysatro.vrsitetour.data_manager.local.Database;
import common.DialogHelper;
import common.FeatureState;
import common.PhotoHelper;
import markers.MarkerListFragment;

/**
 * Marker management of a floor: its markers listed (MarkerListFragment), edited and deleted through the marker
 * dialogs; a floor-plan component fills its helpers.
 */
public class MarkerManagementActivity extends AppCompatActivity
        implements MarkerDialog.MarkerDialogListener, MarkerEditRequester, DeleteDialog.DeleteListener {
    DialogHelper dialogHelper;
    PhotoHelper photoHelper;
    FeatureState featureState;
    app.image.dao.Item floorSession;
    app.image.dao.Settings projectSession;
    app.image.dao.AppState sessionManager;
    MarkerListFragment list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sessionManager == null) sessionManager = app.image.dao.AppState.getInstance();
        if (floorSession == null) floorSession = sessionManager.getScope();
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        list = new MarkerListFragment();
        list.floorLocalId = floorSession == null ? 0 : floorSession.getLocalId();
        getSupportFragmentManager().beginTransaction().replace(content.getId(), list).commitNow();
    }

    @Override
    public void startEditMarker(int markerId, int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean("is_marker_key", false);
        args.putInt("marker_local_id", markerId);
        args.putString("marker_name", Database.getInstance(this).getVideoDao().findByIndex(markerId));
        args.putString("floor_id_key", floorSession == null ? null : floorSession.getItemId());
        MarkerDialog dialog = new MarkerDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "marker_dialog");
    }

    @Override
    public void addMarker(LatLng latLng, MapIcon selectedIcon, String markerName, String description) {
    }

    @Override
    public void updateMarker(int markerLocalId, String newMarkername, String color, String key, String note) {
        saveMarkerEdit(Database.getInstance(this), markerLocalId, newMarkername, color, key, note);
        list.reload();
    }

    /**
     * MarkerDialog's edit as both its hosts (this list and the map) store it: name, colour, icon and the update time, and
     * a changed note (null when unchanged) on the marker's note.
     */
    public static void saveMarkerEdit(Database database, int markerLocalId, String name, String color, String key, String note) {
        Marker marker = database.getVideoDao().getById(markerLocalId);
        marker.setName(name);
        marker.setColor(color);
        marker.setIcon(key);
        marker.setUpdatedAt(app.core.DateUtils2.currentEpochSeconds());
        database.getVideoDao().update(marker);
        if (note == null) return;
        JournalEntry entry = database.getSettingsDao().findByType("floor_marker", markerLocalId);
        if (entry == null) {
            entry = new JournalEntry();
            entry.setIcon("floor_marker");
            entry.setCount(markerLocalId);
            entry.setSummary(marker.getUpdatedAt());
            entry.setNote(note);
            database.getSettingsDao().insert(entry);
        } else {
            entry.setNote(note);
            database.getSettingsDao().update(entry);
        }
    }

    @Override public void markMarkerDeleted(Marker marker) { }
    @Override public void markImageDeleted(Floor floor) { }
    @Override public void onDeleteComplete() { list.reload(); }
    @Override public void onMediaPathChanged(String imagePath) { }
    @Override public void updateMarkerStatus(int markerId, int status) { list.reload(); }
}
