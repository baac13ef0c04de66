/*
 * Room-backed store for Snapshot objects as rows of the floor_plan_types table. Columns map to
 * fields by position, not by name: localID is rank, remoteID is label, type is name, name is hint
 * and color is note, and every bind and every read here must keep that mapping. Writes use
 * statement adapters built once in the constructor and run inside a transaction. Reads acquire a
 * pooled query, walk a cursor and release both in finally.
 */
package app.image.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FloorPlanTypeDaoImpl implements FloorPlanTypeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Snapshot> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Snapshot> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Snapshot> updateAdapter;

  public FloorPlanTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Snapshot>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds a rank of 0 as NULL and any other rank as itself, e.g. 0 gives NULL
        // and 7 gives 7. OR ABORT makes a constraint conflict fail the statement instead of
        // overwriting a row.
        return "INSERT OR ABORT INTO `floor_plan_types` (`localID`,`remoteID`,`type`,`name`,`color`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Snapshot value) {
        statement.bindLong(1, value.getRank());
        // Each nullable string goes through bindNull, since bindString rejects null.
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getHint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHint());
        }
        if (value.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNote());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Snapshot>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `floor_plan_types` WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Snapshot value) {
        statement.bindLong(1, value.getRank());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Snapshot>(database) {
      @Override
      protected String createQuery() {
        // The same rank fills both the new localID and the WHERE match, so a row is rewritten in
        // place and keeps its key.
        return "UPDATE OR ABORT `floor_plan_types` SET `localID` = ?,`remoteID` = ?,`type` = ?,`name` = ?,`color` = ? WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Snapshot value) {
        statement.bindLong(1, value.getRank());
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getHint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHint());
        }
        if (value.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNote());
        }
        statement.bindLong(6, value.getRank());
      }
    };
  }

  /**
   * Empty: none of these columns need a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Snapshot entity) {
    // Room guard that throws IllegalStateException when this blocking call runs under a suspending
    // transaction's coroutine context.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entity);
      // Only this mark makes endTransaction commit; if insert throws, the finally block ends the
      // transaction without it and the insert is rolled back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int countByRemoteId(String remoteId) {
    // count(*) yields one row even when nothing matches, so the 0 fallback below covers only an
    // empty cursor.
    final String sql = "SELECT count(*) FROM floor_plan_types WHERE remoteID = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null remoteId binds NULL, and remoteID = NULL is never true in SQL, so the result is 0.
    if (remoteId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, remoteId);
    }
    this.database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool; it must not be used afterwards.
      statement.release();
    }
  }

  @Override
  public String findRemoteIdByName(String name) {
    // Nothing here stops several rows from sharing a name; only the first row the cursor returns
    // is used, and SQLite fixes no order without ORDER BY.
    final String sql = "SELECT remoteID FROM floor_plan_types WHERE name = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    if (name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Null both when no row matches and when the matched remoteID is NULL, so a caller cannot
        // tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<Snapshot> getAll() {
    final String sql = "SELECT * FROM floor_plan_types";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<Snapshot> _result = new ArrayList<Snapshot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Snapshot _item;
        _item = new Snapshot();
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfLocalID);
        _item.setRank(_tmpRank);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfRemoteID);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpName;
        // The type column fills name and the name column fills hint, the same crossing the
        // adapters use when writing.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfType);
        }
        _item.setName(_tmpName);
        final String _tmpHint;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpHint = null;
        } else {
          _tmpHint = _cursor.getString(_cursorIndexOfName);
        }
        _item.setHint(_tmpHint);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
