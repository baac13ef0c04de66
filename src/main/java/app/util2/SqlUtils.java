package app.util2;

import android.database.DatabaseUtils;

import java.util.List;

/**
 * SQL text for values that go into a query: quoted, with single quotes doubled.
 */
public final class SqlUtils {

    private SqlUtils() {
    }

    public static String escape(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /** "('1','2')" for the list's values, or null for an empty list. */
    public static String toInClause(List values) {
        if (values == null || values.isEmpty()) return null;
        StringBuilder in = new StringBuilder("(");
        for (Object value : values) {
            in.append(in.length() > 1 ? "," : "").append(escape(String.valueOf(value)));
        }
        return in.append(")").toString();
    }
}
