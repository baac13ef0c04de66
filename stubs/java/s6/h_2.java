package s6;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import x6.k_2;

/** Adapter: minified androidx.room.EntityDeletionOrUpdateAdapter (e = createQuery, i = bind, j = handle). */
public abstract class h_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public h_2(androidx.room.RoomDatabase database) { super(database); }

    protected abstract String e();
    protected abstract void i(k_2 statement, Object entity);

    @Override protected String createQuery() { return e(); }
    @Override protected void bind(SupportSQLiteStatement statement, Object entity) { i(new k_2(statement), entity); }

    public int j(Object entity) { return handle(entity); }
}
