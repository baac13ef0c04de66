package app.space;

/**
 * Free, usable and total bytes of the app's files directory, or none when they can't be read.
 */
public final class StorageSpace {
    private final boolean available;
    private final long free;
    private final long usable;
    private final long total;

    private StorageSpace(boolean available, long free, long usable, long total) {
        this.available = available;
        this.free = free;
        this.usable = usable;
        this.total = total;
    }

    public static StorageSpace of(long free, long usable, long total) {
        return new StorageSpace(true, free, usable, total);
    }

    public static StorageSpace unavailable() {
        return new StorageSpace(false, 0L, 0L, 0L);
    }
}
