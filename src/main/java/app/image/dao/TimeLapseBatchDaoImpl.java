package app.image.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO over the time_lapse_batch table, keyed by rowID.
 */
public final class TimeLapseBatchDaoImpl implements TimeLapseBatchDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<UploadTask> __updateAdapterOfTimeLapseBatch;

  private final EntityDeletionOrUpdateAdapter<UploadTask> __deletionAdapterOfTimeLapseBatch;

  private final EntityInsertionAdapter<UploadTask> __insertionAdapterOfTimeLapseBatch;

  /**
   * Prepares the insert, update and delete statements once for this database, and reuses them on
   * every call.
   */
  public TimeLapseBatchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLapseBatch = new EntityInsertionAdapter<UploadTask>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a rowID of 0 into NULL, so SQLite assigns a new rowid. A nonzero rowID that
        // already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `time_lapse_batch` (`rowID`,`batchID`,`imageID`,`videoCreated`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadTask value) {
        stmt.bindLong(1, value.getProgress());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
      }
    };
    this.__updateAdapterOfTimeLapseBatch = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      protected String createQuery() {
        // The fifth parameter binds the rowID again for the WHERE clause. A batch whose rowID
        // matches no row changes nothing.
        return "UPDATE OR ABORT `time_lapse_batch` SET `rowID` = ?,`batchID` = ?,`imageID` = ?,`videoCreated` = ? WHERE `rowID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadTask value) {
        stmt.bindLong(1, value.getProgress());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
        stmt.bindLong(5, value.getProgress());
      }
    };
    this.__deletionAdapterOfTimeLapseBatch = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `time_lapse_batch` WHERE `rowID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadTask value) {
        stmt.bindLong(1, value.getProgress());
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<UploadTask> getByKey(final String batchId) {
    // A null batchId is bound as NULL, and "batchID = NULL" returns an empty list.
    final String _sql = "SELECT * FROM time_lapse_batch WHERE batchID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchID");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
      final int _cursorIndexOfVideoCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCreated");
      // Column indexes are looked up by name, so a missing column throws before any row is read.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpBatchId;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatchId = null;
        } else {
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        final int _tmpImageId;
        _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        final int _tmpVideoCreated;
        _tmpVideoCreated = _cursor.getInt(_cursorIndexOfVideoCreated);
        _item = new UploadTask(_tmpBatchId,_tmpImageId,_tmpVideoCreated);
        // rowID is not a constructor argument and is set after construction.
        _item.setProgress(_cursor.getInt(_cursorIndexOfRowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM time_lapse_batch", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item = new UploadTask(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "batchID")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "imageID")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "videoCreated")));
        _item.setProgress(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rowID")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> findPendingVideos() {
    // Pending means videoCreated is exactly 0. Any other value is treated as done.
    final String _sql = "SELECT * FROM time_lapse_batch WHERE videoCreated = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchID");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
      final int _cursorIndexOfVideoCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCreated");
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpBatchId;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatchId = null;
        } else {
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        final int _tmpImageId;
        _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        final int _tmpVideoCreated;
        _tmpVideoCreated = _cursor.getInt(_cursorIndexOfVideoCreated);
        _item = new UploadTask(_tmpBatchId,_tmpImageId,_tmpVideoCreated);
        _item.setProgress(_cursor.getInt(_cursorIndexOfRowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final UploadTask batch) {
    __db.assertNotSuspendingTransaction();
    // The update runs in its own transaction. It commits only if handle returns normally;
    // otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeLapseBatch.handle(batch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final UploadTask batch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned or replaced.
      long _result = __insertionAdapterOfTimeLapseBatch.insertAndReturnId(batch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
