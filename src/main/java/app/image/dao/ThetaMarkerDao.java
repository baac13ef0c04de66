/*
 * Contract to insert StoredEntry links and find them by one or several marker ids.
 */
package app.image.dao;

import java.util.List;

public interface ThetaMarkerDao {
    long insert(StoredEntry getStoredEntry);

    List<StoredEntry> getByMarkerId(String markerId);

    List<StoredEntry> getByMarkerIds(List<String> markerIds);
}
