package u6;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adapter: alias of androidx.room.util.DBUtil. */
public final class DBUtil {
    private DBUtil() {}

    public static void a(SupportSQLiteDatabase db) { androidx.room.util.DBUtil.dropFtsSyncTriggers(db); }
}
