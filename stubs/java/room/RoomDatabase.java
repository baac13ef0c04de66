package room;

/** Adapter: truncated-package alias of androidx.room.RoomDatabase. */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
