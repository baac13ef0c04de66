package s6;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Adapter: minified androidx.room.RoomSQLiteQuery (final there, so this wraps one). */
public final class t_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private t_2(RoomSQLiteQuery query) { this.query = query; }

    public static t_2 i(String sql, int argCount) { return new t_2(RoomSQLiteQuery.acquire(sql, argCount)); }

    public void T(int index, long value) { query.bindLong(index, value); }
    public void v0(int index) { query.bindNull(index); }
    public void w(int index, String value) { query.bindString(index, value); }
    public void n() { query.release(); }

    @Override public String getSql() { return query.getSql(); }
    @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }
    @Override public int getArgCount() { return query.getArgCount(); }
}
