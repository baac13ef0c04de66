package app.image.dao;

import androidx.lifecycle.LiveData;
import java.util.List;

/**
 * Listing storage addressed by a String tag, used both for single lookups and for observation.
 */
public interface ListingRepository {

    Listing findListing(String tag);
    void saveListing(Listing entity);
    void deleteListing(Listing entity);
    List<Listing> listByQuery(String query);
    int countByQuery(String query);
    /**
     * Returns LiveData that callers observe for changes to one listing by tag.
     */
    LiveData<Listing> observeByKey(String tag);
}
