package app.image.dao;

/**
 * The current upload queue's owner: venueId is the creator id new images are stamped with.
 */
public class QueueInfo {
    private String venueId;

    public String getVenueId() {
        return venueId;
    }
}
