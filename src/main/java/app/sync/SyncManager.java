package app.sync;

/**
 * The running sync: its parts report when they are done, and it can be cancelled.
 */
public class SyncManager {
    private static SyncManager instance;
    private boolean cancelled;
    private int partsDone;
    private boolean failed;

    public static synchronized SyncManager getInstance() {
        if (instance == null) instance = new SyncManager();
        return instance;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized void onPartDone(boolean success) {
        partsDone++;
        failed |= !success;
    }
}
