/*
 * Declares storage operations for Listing rows: lookup and count by title, insert, update, listing
 * by username, a sync-time write by remote id, and LiveData observation.
 */
package app.image.dao;

import androidx.lifecycle.LiveData;
import java.util.List;

public interface ListingRepository {

    Listing findByTitle(String tag);
    void insert(Listing entity);
    void update(Listing entity);
    List<Listing> getListingsByUsername(String query);
    int countByTitle(String query);
    void updateImagesSyncedAt(String syncedAt, String remoteID);
    LiveData<Listing> observeByKey(String tag);
}
