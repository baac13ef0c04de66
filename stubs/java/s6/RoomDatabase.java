package s6;

/** Adapter: minified alias of androidx.room.RoomDatabase (its nested Callback is the real one). */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
