package x6;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Adapter: minified androidx.sqlite.db.SupportSQLiteStatement, wrapping the statement Room hands over. */
public final class k_2 {
    public final SupportSQLiteStatement statement;

    public k_2(SupportSQLiteStatement statement) { this.statement = statement; }

    public void T(int index, long value) { statement.bindLong(index, value); }
    public void v0(int index) { statement.bindNull(index); }
    public void w(int index, String value) { statement.bindString(index, value); }
}
