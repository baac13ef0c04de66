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

    /** Whether the figures could be read: a time-lapse batch is pulled only then. */
    public boolean isEnabled() {
        return available;
    }

    /** The usable bytes, the limit a batch of frames must stay under. */
    public long getLimit() {
        return usable;
    }
}
