package s6;

import androidx.room.InvalidationTracker;

/** Adapter: minified androidx.room.RoomDatabase, handing the short members on to the real ones. */
public abstract class q_2 extends RoomDatabase {
    public void d() { assertNotSuspendingTransaction(); }
    public void e() { beginTransaction(); }
    public void B() { setTransactionSuccessful(); }
    public void i() { endTransaction(); }
    public InvalidationTracker l() { return getInvalidationTracker(); }
}
