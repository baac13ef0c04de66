/*
 * Room-backed store for StoredEntry links in the theta_marker_id table, whose rowID, markerID and
 * thetaID columns map to rowId, markerId and thetaId. insert runs inside a transaction and returns
 * the new row id. Both readers bind their arguments into a pooled query, copy each cursor row into
 * a new StoredEntry, and close the cursor and release the query in finally. getByMarkerIds builds
 * its SQL at call time with one placeholder per id.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ThetaMarkerDaoImpl implements ThetaMarkerDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StoredEntry> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<StoredEntry> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<StoredEntry> updateAdapter;

  public ThetaMarkerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StoredEntry>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a key or unique constraint and
        // inserts this one, instead of failing. nullif turns rowId 0, the value of a freshly
        // constructed StoredEntry, into NULL.
        return "INSERT OR REPLACE INTO `theta_marker_id` (`rowID`,`markerID`,`thetaID`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredEntry value) {
        // Nullable ids are bound with bindNull, since bindString rejects null.
        statement.bindLong(1, value.getRowId());
        if (value.getMarkerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMarkerId());
        }
        if (value.getThetaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getThetaId());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StoredEntry>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `theta_marker_id` WHERE `rowID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredEntry value) {
        statement.bindLong(1, value.getRowId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StoredEntry>(database) {
      @Override
      protected String createQuery() {
        // rowId fills both the new rowID and the WHERE match, so a row is rewritten under the same
        // key.
        return "UPDATE OR ABORT `theta_marker_id` SET `rowID` = ?,`markerID` = ?,`thetaID` = ? WHERE `rowID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredEntry value) {
        statement.bindLong(1, value.getRowId());
        if (value.getMarkerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMarkerId());
        }
        if (value.getThetaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getThetaId());
        }
        statement.bindLong(4, value.getRowId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(StoredEntry getStoredEntry) {
    // Throws IllegalStateException if called under a suspending transaction's coroutine context.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The value is the row id SQLite reports, or -1 when no row was inserted; the entry's own
      // rowId field is not updated, so callers must apply it themselves.
      long _result = this.insertionAdapter.insertAndReturnId(getStoredEntry);
      // Without this mark endTransaction rolls the insert back, which is what happens if
      // insertAndReturnId throws.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<StoredEntry> getByMarkerId(String markerId) {
    // markerID = NULL is never true in SQL, so a null markerId returns an empty list.
    final String sql = "SELECT * FROM theta_marker_id WHERE markerID = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    if (markerId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, markerId);
    }
    this.database.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
      final int _cursorIndexOfMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerID");
      final int _cursorIndexOfThetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thetaID");
      final List<StoredEntry> _result = new ArrayList<StoredEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMarkerId;
        if (_cursor.isNull(_cursorIndexOfMarkerId)) {
          _tmpMarkerId = null;
        } else {
          _tmpMarkerId = _cursor.getString(_cursorIndexOfMarkerId);
        }
        final String _tmpThetaId;
        if (_cursor.isNull(_cursorIndexOfThetaId)) {
          _tmpThetaId = null;
        } else {
          _tmpThetaId = _cursor.getString(_cursorIndexOfThetaId);
        }
        // Ids go through the constructor, and rowId is set afterwards from the rowID column.
        final StoredEntry _item = new StoredEntry(_tmpMarkerId,_tmpThetaId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<StoredEntry> getByMarkerIds(List<String> markerIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM theta_marker_id WHERE markerID IN(");
    // A null list still gets one placeholder, bound to NULL, which matches no row. An empty list
    // appends no placeholders, giving IN(), which SQLite accepts and matches nothing. Three ids
    // give IN(?,?,?).
    final int _inputSize = markerIds == null ? 1 : markerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement needs exactly as many slots as placeholders, 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (markerIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : markerIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        // The index advances for null entries too, so each id keeps its own placeholder; a null
        // entry matches nothing.
        _argIndex++;
      }
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
      final int _cursorIndexOfMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerID");
      final int _cursorIndexOfThetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thetaID");
      // Each matching row appears once even if the input repeats an id, and a marker linked to
      // several theta ids yields several entries.
      final List<StoredEntry> _result = new ArrayList<StoredEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMarkerId;
        if (_cursor.isNull(_cursorIndexOfMarkerId)) {
          _tmpMarkerId = null;
        } else {
          _tmpMarkerId = _cursor.getString(_cursorIndexOfMarkerId);
        }
          final String _tmpThetaId;
          if (_cursor.isNull(_cursorIndexOfThetaId)) {
              _tmpThetaId = null;
          } else {
              _tmpThetaId = _cursor.getString(_cursorIndexOfThetaId);
          }
          final StoredEntry _item_1 = new StoredEntry(_tmpMarkerId,_tmpThetaId);
          final int _tmpRowId;
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
          _item_1.setRowId(_tmpRowId);
          _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, returning the query to Room's pool.
      _statement.release();
    }
  }
}
