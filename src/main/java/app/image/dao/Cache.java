package app.image.dao;

/**
 * The account's limits from the tour's Limits object: floor plans, markers, images and media.
 */
public class Cache {
    private final int floorLimit;
    private final int markerLimit;
    private final int imageLimit;
    private final int mediaLimit;

    public Cache(int floorLimit, int markerLimit, int imageLimit, int mediaLimit) {
        this.floorLimit = floorLimit;
        this.markerLimit = markerLimit;
        this.imageLimit = imageLimit;
        this.mediaLimit = mediaLimit;
    }

    public int getMarkerLimit() {
        return markerLimit;
    }

    public int getImageLimit() {
        return imageLimit;
    }

    public int getMaxFloors() {
        return floorLimit;
    }
}
