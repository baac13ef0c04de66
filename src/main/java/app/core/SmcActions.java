package app.core;

import app.image.dao.Floor;
import app.image.dao.Marker;

import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Marker and media removals in the database, stamped for the next sync.
 */
public final class SmcActions {
    public static final SmcActions INSTANCE = new SmcActions();

    private SmcActions() {
    }

    /** Takes the image off its marker (markerKey, the marker's remote id): it stays on the marker's floor. */
    public void removeImage(Floor image, String markerKey, String updatedAt, Database database) {
        image.setScope("server_floor");
        image.setTargetLocalId(image.getFloorLocalId());
        image.setCode(updatedAt);
        database.getTimelapseDao().update(image);
    }

    /** A marker only on the device is deleted; one the server knows is kept as deleted until the sync sends it. */
    public void removeMarker(Marker marker, String updatedAt, Database database) {
        marker.setUpdatedAt(updatedAt);
        marker.setDeletedAt(updatedAt);
        if (marker.getRemoteID() == null) database.getVideoDao().delete(marker);
        else database.getVideoDao().update(marker);
    }
}
