package floorplan;

import android.app.Activity;
import android.location.LocationManager;
import app.database.DatabaseManager;
import common.DialogHelper;
import common.PhotoHelper;
import floordata.MarkerSyncRepository;
import floors.MarkerRepository;
import markeraccess.MarkerLoader;
import markeraccess.MarkerSaver;
import positioning.LocationTracker;

/**
 * Bindings of one floor-plan component.
 */
public class FloorPlanModule {
    private final Activity activity;

    public FloorPlanModule(Activity activity) {
        this.activity = activity;
    }

    DialogHelper dialogHelper() {
        return new DialogHelper(activity);
    }

    PhotoHelper photoHelper() {
        return new PhotoHelper(activity);
    }

    MarkerRepository markerRepository(MarkerRepository impl) {
        return impl;
    }

    DatabaseManager markerIconRepository(DatabaseManager impl) {
        return impl;
    }

    MarkerSyncRepository markerSyncRepository(MarkerSyncRepository impl) {
        return impl;
    }

    MarkerRepository markerTimelineRepository(MarkerRepository impl) {
        return impl;
    }

    MarkerLoader markerLoader(MarkerLoader impl) {
        return impl;
    }

    MarkerSaver markerSaver(MarkerSaver impl) {
        return impl;
    }

    LocationManager locationSource(LocationManager impl) {
        return impl;
    }

    LocationTracker locationTracker(LocationTracker impl) {
        return impl;
    }
}
