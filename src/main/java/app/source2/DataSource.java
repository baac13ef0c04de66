package app.source2;

import app.image.dao.Marker;

/**
 * Markers of the device store, looked up by their server id.
 */
public interface DataSource {

    Marker getMarkerById(String id);
}
