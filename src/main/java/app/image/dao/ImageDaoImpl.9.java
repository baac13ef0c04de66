package app.image.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the images table. Every read goes through the same cursor-to-Image mapping, so a column
 * added to or renamed in Image must be matched in both full-row readers below.
 */
public final class ImageDaoImpl implements ImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Image> __insertionAdapterOfImage;

  private final EntityDeletionOrUpdateAdapter<Image> __updateAdapterOfImage;

  /**
   * Returns this creator's images that already have a remote ID and were updated strictly after
   * lastSyncAt. updatedAt is compared as text, so results are only correct while every stored
   * timestamp uses one format that sorts the same way as time.
   */
  @Override
  public List<Image> findSyncableImagesSince(String lastSyncAt, String creatorId) {
    final String _sql = "SELECT * FROM images WHERE updatedAt > ? AND remoteID is NOT NULL AND creatorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null lastSyncAt binds SQL NULL. "updatedAt > NULL" is never true, so a null argument
    // returns an empty list, not every row.
    if (lastSyncAt == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lastSyncAt);
    }
    // In the same way, a null creatorId matches no row, because "creatorID = NULL" is never true
    // in SQL.
    if (creatorId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, creatorId);
    }
    // This is a blocking read. It must not run inside a suspending (coroutine) transaction, where
    // it could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // SELECT * is mapped by column name, not position. If a column is missing,
    // getColumnIndexOrThrow fails before any row is read.
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
      final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
      final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
      final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
      final int _cursorIndexOfImageTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTakenAt");
      final int _cursorIndexOfImageRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRemotePath");
      final int _cursorIndexOfImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbPath");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
      final int _cursorIndexOfLocalImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageThumbPath");
      final int _cursorIndexOfIsUploadedToYouTube = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedToYouTube");
      final int _cursorIndexOfIs360 = CursorUtil.getColumnIndexOrThrow(_cursor, "is360");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
      final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
      final int _cursorIndexOfTargetID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
      final int _cursorIndexOfTargetLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfYoutubeID = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
      final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
      final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
      final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
      // The list is presized to the row count. With no matching rows it is empty, never null.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Image _item;
        _item = new Image();
        final int _tmpLocalID;
        // A NULL in a numeric column reads as 0 here, not as an error.
        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        _item.setLocalID(_tmpLocalID);
        final String _tmpRemoteID;
        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
          _tmpRemoteID = null;
        } else {
          _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
        }
        _item.setRemoteID(_tmpRemoteID);
        final String _tmpServerRemoteID;
        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
          _tmpServerRemoteID = null;
        } else {
          _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
        }
        _item.setServerRemoteID(_tmpServerRemoteID);
        final int _tmpServerLocalID;
        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
        _item.setServerLocalID(_tmpServerLocalID);
        final int _tmpFloorLocalID;
        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
        _item.setFloorLocalID(_tmpFloorLocalID);
        final String _tmpImageTakenAt;
        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
          _tmpImageTakenAt = null;
        } else {
          _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
        }
        _item.setImageTakenAt(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _item.setImageRemotePath(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _item.setImageThumbPath(_tmpImageThumbPath);
        final double _tmpRotation;
        // Doubles read a NULL column as 0.0, so a missing rotation or coordinate is
        // indistinguishable from a real zero.
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _item.setRotation(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _item.setLocalImageThumbPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        // Booleans are stored as integers. Any nonzero value is true, and 0 or NULL is false.
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _item.setUploadedToYouTube(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _item.setIs360(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _item.setStarred(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _item.setDeletedAt(_tmpDeletedAt);
        final String _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
        }
        _item.setLastSyncedAt(_tmpLastSyncedAt);
        final String _tmpCreatorID;
        if (_cursor.isNull(_cursorIndexOfCreatorID)) {
          _tmpCreatorID = null;
        } else {
          _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
        }
        _item.setCreatorID(_tmpCreatorID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpTargetScope;
        if (_cursor.isNull(_cursorIndexOfTargetScope)) {
          _tmpTargetScope = null;
        } else {
          _tmpTargetScope = _cursor.getString(_cursorIndexOfTargetScope);
        }
        _item.setTargetScope(_tmpTargetScope);
        final String _tmpTargetID;
        if (_cursor.isNull(_cursorIndexOfTargetID)) {
          _tmpTargetID = null;
        } else {
          _tmpTargetID = _cursor.getString(_cursorIndexOfTargetID);
        }
        _item.setTargetID(_tmpTargetID);
        final int _tmpTargetLocalID;
        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
        _item.setTargetLocalID(_tmpTargetLocalID);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _item.setLocalFileName(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _item.setLocalVideoFilePath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpYoutubeID;
        if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
          _tmpYoutubeID = null;
        } else {
          _tmpYoutubeID = _cursor.getString(_cursorIndexOfYoutubeID);
        }
        _item.setYoutubeID(_tmpYoutubeID);
        final String _tmpVideoRemotePath;
        if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
          _tmpVideoRemotePath = null;
        } else {
          _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
        }
        _item.setVideoRemotePath(_tmpVideoRemotePath);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
        }
        // The converter receives null when the column is NULL, so it must accept null input.
        _item.setImageWeather(Converters.toImageWeather(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        // toNotes likewise receives null for a NULL notes column.
        _item.setNotes(Converters.toNotes(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _item.setUnAssignUrl(_tmpUnAssignUrl);
        final String _tmpAssignUrl;
        if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
          _tmpAssignUrl = null;
        } else {
          _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
        }
        _item.setAssignUrl(_tmpAssignUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows not soft-deleted. A row counts as deleted whenever deletedAt holds any value.
   */
  @Override
  public int countNotDeleted() {
    final String _sql = "SELECT count(*) FROM images WHERE images.deletedAt is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row. The 0 fallback only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs inside its own transaction. If the adapter throws, setTransactionSuccessful is skipped
   * and the update is rolled back.
   */
  @Override
  public void updateImage(final Image image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts flat, synced, live photos on one floor of one server. 360 images, other file types,
   * rows without a remote ID and soft-deleted rows are all left out. For example, three floor
   * photos where one is 360 and one unsynced give 1.
   */
  @Override
  public int countFloorImages(final int floorId, final int serverLocalId) {
    // The 'image' literal must match the exact fileType string stored on insert. A different case
    // or value is not counted.
    final String _sql = "SELECT count(*) FROM images WHERE images.floorLocalID = ? AND  images.serverLocalID = ? AND images.deletedAt is NULL AND images.remoteID is not NULL AND is360 = 0 AND fileType = 'image' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, floorId);
    _statement.bindLong(2, serverLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Returns the row ID from the insertion adapter. The insert is committed only if it returns
   * without throwing.
   */
  @Override
  public long insertImage(final Image image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImage.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the live images for a target on one server, newest createdAt first. Only the
   * 'server_floor' and 'server' scopes are included. createdAt is ordered as text, so its format
   * decides the order.
   */
  @Override
  public Flow<List<Image>> observeImagesByTarget(final int targetLocalId,
      final int selectedServerLocalID) {
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND images.serverLocalID = ? AND images.deletedAt is NULL AND (targetScope = 'server_floor' OR targetScope = 'server')ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, targetLocalId);
    _statement.bindLong(2, selectedServerLocalID);
    // Any change to the images table re-runs the whole query and emits a fresh list, even if the
    // change touches other targets.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"images"}, new Callable<List<Image>>() {
      @Override
      public List<Image> call() {
        // The same bound statement is re-executed on every emission. Only the cursor is closed per
        // run, because the statement must outlive each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
          final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
          final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
          final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
          final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
          final int _cursorIndexOfImageTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTakenAt");
          final int _cursorIndexOfImageRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRemotePath");
          final int _cursorIndexOfImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbPath");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
          final int _cursorIndexOfLocalImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageThumbPath");
          final int _cursorIndexOfIsUploadedToYouTube = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedToYouTube");
          final int _cursorIndexOfIs360 = CursorUtil.getColumnIndexOrThrow(_cursor, "is360");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
          final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
          final int _cursorIndexOfTargetID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
          final int _cursorIndexOfTargetLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
          final int _cursorIndexOfYoutubeID = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
          final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
          final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
          final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
          // Each emission builds new Image objects. Earlier lists are not updated in place.
          final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Image _item;
            _item = new Image();
            final int _tmpLocalID;
            _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setLocalID(_tmpLocalID);
            final String _tmpRemoteID;
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpRemoteID = null;
            } else {
              _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setRemoteID(_tmpRemoteID);
            final String _tmpServerRemoteID;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpServerRemoteID = null;
            } else {
              _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setServerRemoteID(_tmpServerRemoteID);
            final int _tmpServerLocalID;
            _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setServerLocalID(_tmpServerLocalID);
            final int _tmpFloorLocalID;
            _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setFloorLocalID(_tmpFloorLocalID);
            final String _tmpImageTakenAt;
            if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
              _tmpImageTakenAt = null;
            } else {
              _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
            }
            _item.setImageTakenAt(_tmpImageTakenAt);
            final String _tmpImageRemotePath;
            if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
              _tmpImageRemotePath = null;
            } else {
              _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
            }
            _item.setImageRemotePath(_tmpImageRemotePath);
            final String _tmpImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
              _tmpImageThumbPath = null;
            } else {
              _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
            }
            _item.setImageThumbPath(_tmpImageThumbPath);
            final double _tmpRotation;
            _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
            _item.setRotation(_tmpRotation);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpLocalImagePath;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpLocalImagePath = null;
            } else {
              _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setLocalImagePath(_tmpLocalImagePath);
            final String _tmpLocalImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpLocalImageThumbPath = null;
            } else {
              _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setLocalImageThumbPath(_tmpLocalImageThumbPath);
            // Same integer-to-boolean rule as above: nonzero is true, and 0 or NULL is false.
            final boolean _tmpIsUploadedToYouTube;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
            _tmpIsUploadedToYouTube = _tmp != 0;
            _item.setUploadedToYouTube(_tmpIsUploadedToYouTube);
            final boolean _tmpIs360;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
            _tmpIs360 = _tmp_1 != 0;
            _item.setIs360(_tmpIs360);
            final boolean _tmpIsStarred;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_2 != 0;
            _item.setStarred(_tmpIsStarred);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
            }
            _item.setLastSyncedAt(_tmpLastSyncedAt);
            final String _tmpCreatorID;
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _tmpCreatorID = null;
            } else {
              _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
            }
            _item.setCreatorID(_tmpCreatorID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final double _tmpWidth;
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final double _tmpHeight;
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final String _tmpTargetScope;
            if (_cursor.isNull(_cursorIndexOfTargetScope)) {
              _tmpTargetScope = null;
            } else {
              _tmpTargetScope = _cursor.getString(_cursorIndexOfTargetScope);
            }
            _item.setTargetScope(_tmpTargetScope);
            final String _tmpTargetID;
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _tmpTargetID = null;
            } else {
              _tmpTargetID = _cursor.getString(_cursorIndexOfTargetID);
            }
            _item.setTargetID(_tmpTargetID);
            final int _tmpTargetLocalID;
            _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setTargetLocalID(_tmpTargetLocalID);
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setFlag(_tmpFlag);
            final String _tmpLocalFileName;
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _tmpLocalFileName = null;
            } else {
              _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
            }
            _item.setLocalFileName(_tmpLocalFileName);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setToken(_tmpToken);
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            _item.setFileType(_tmpFileType);
            final String _tmpLocalVideoFilePath;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpLocalVideoFilePath = null;
            } else {
              _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setLocalVideoFilePath(_tmpLocalVideoFilePath);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setCreatorName(_tmpCreatorName);
            final String _tmpYoutubeID;
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _tmpYoutubeID = null;
            } else {
              _tmpYoutubeID = _cursor.getString(_cursorIndexOfYoutubeID);
            }
            _item.setYoutubeID(_tmpYoutubeID);
            final String _tmpVideoRemotePath;
            if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
              _tmpVideoRemotePath = null;
            } else {
              _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
            }
            _item.setVideoRemotePath(_tmpVideoRemotePath);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageWeather)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
            }
            _item.setImageWeather(Converters.toImageWeather(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.toNotes(_tmp_4));
            final String _tmpUnAssignUrl;
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _tmpUnAssignUrl = null;
            } else {
              _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
            }
            _item.setUnAssignUrl(_tmpUnAssignUrl);
            final String _tmpAssignUrl;
            if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
              _tmpAssignUrl = null;
            } else {
              _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
            }
            _item.setAssignUrl(_tmpAssignUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every emission, so it is released only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes how many of this creator's rows have no remote ID yet. A null creatorID binds NULL
   * and so always counts 0.
   */
  @Override
  public LiveData<Integer> observeUnsyncedCount(final String creatorID) {
    final String _sql = "SELECT count(*) FROM images WHERE remoteID is NULL AND creatorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (creatorID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, creatorID);
    }
    // The count is recomputed on each change to the images table and delivered through LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If no row comes back, the LiveData value is null, not 0. Observers must handle null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // count(*) is never NULL in SQL, so this branch yields an Integer in practice. The
            // null path only keeps the boxed type consistent.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Flow above, the statement is shared across re-queries and goes back to the
      // pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
