package app.scan.inject;

import java.util.List;

import app.image.dao.Listing;

/**
 * The outcome of a project download: whether it succeeded and the servers it listed.
 */
public class ScanOptions {
    private final boolean success;
    private final List<Listing> items;

    public ScanOptions(boolean success, List<Listing> items) {
        this.success = success;
        this.items = items;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Listing> getItems() {
        return items;
    }
}
