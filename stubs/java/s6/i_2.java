package s6;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import x6.k_2;

/** Adapter: minified androidx.room.EntityInsertionAdapter (e = createQuery, i = bind, j = insert). */
public abstract class i_2 extends EntityInsertionAdapter<Object> {
    public i_2(androidx.room.RoomDatabase database) { super(database); }

    protected abstract String e();
    protected abstract void i(k_2 statement, Object entity);

    @Override protected String createQuery() { return e(); }
    @Override protected void bind(SupportSQLiteStatement statement, Object entity) { i(new k_2(statement), entity); }

    public void j(Object entity) { insert(entity); }
}
