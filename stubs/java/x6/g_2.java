package x6;

/** Adapter: minified type from androidx.sqlite.db taken as a payload by app/listen; nothing is called on it. */
public interface g_2 extends androidx.sqlite.db.SupportSQLiteQuery {
}
