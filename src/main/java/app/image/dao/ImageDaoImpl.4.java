package app.image.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the images table. Each query acquires a RoomSQLiteQuery, runs it, and releases the
 * statement and closes the cursor in a finally block, so both are freed even when reading a row
 * throws.
 */
public final class ImageDaoImpl implements ImageDao {
  /**
   * Database every query in this class runs against; it is never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Returns how many rows share this taken-at value and creator and have no remoteID yet. Returns
   * 0 when nothing matches.
   */
  @Override
  public int countByTakenAtAndCreator(final String takenAt, final String creatorId) {
    // Only rows with remoteID IS NULL are counted, so two rows with the same taken-at time and
    // creator count once each only while neither has a remoteID; a row that has one is left out.
    final String _sql = "SELECT count(*) FROM images WHERE imageTakenAt = ? AND creatorID = ? AND remoteID IS NULL";
    // The second argument is the number of "?" placeholders in _sql; it must stay at 2 while the
    // query has two parameters, or binding index 2 goes out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Statement parameters are 1-based, so the first "?" is bound at index 1.
    int _argIndex = 1;
    // Binding NULL here still runs the query, but "imageTakenAt = NULL" is never true in SQL, so a
    // null takenAt always gives a count of 0 instead of matching rows whose column is NULL.
    if (takenAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, takenAt);
    }
    _argIndex = 2;
    // Same rule as above: a null creatorId makes the equality test fail for every row, so the
    // method returns 0 rather than counting rows with a NULL creatorID.
    if (creatorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorId);
    }
    // Throws if called from inside a suspending transaction, since this method blocks the calling
    // thread on the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row, so the else branch is a guard that keeps a 0
      // result if the cursor is somehow empty.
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
   * Returns the row with the highest localID, or null when the table is empty.
   */
  @Override
  public ImageEntity getLast() {
    // The newest row is taken as the one with the largest localID, so this relies on localID
    // growing with each insert rather than on any timestamp column.
    final String _sql = "SELECT * FROM images ORDER BY localID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading rows; getColumnIndexOrThrow
      // throws if a column named here is missing from the result, so the entity columns and these
      // names must stay in step.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
      final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
      final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
      final int _cursorIndexOfFloorLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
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
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
      final int _cursorIndexOfTargetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
      final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
      final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
      final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
      final ImageEntity _result;
      // At most one row can come back because of LIMIT 1; an empty table leaves _result null.
      if (_cursor.moveToFirst()) {
        _result = new ImageEntity();
        final int _tmpLocalId;
        // localID is read with getInt and no null check, so a NULL in this column would read as 0;
        // the same applies to the other int and double columns read without isNull.
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        // Nullable text columns are checked with isNull first so a NULL column becomes a Java null
        // rather than whatever getString returns for it.
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final String _tmpServerRemoteId;
        if (_cursor.isNull(_cursorIndexOfServerRemoteId)) {
          _tmpServerRemoteId = null;
        } else {
          _tmpServerRemoteId = _cursor.getString(_cursorIndexOfServerRemoteId);
        }
        _result.setServerRemoteId(_tmpServerRemoteId);
        final int _tmpServerLocalId;
        _tmpServerLocalId = _cursor.getInt(_cursorIndexOfServerLocalId);
        _result.setServerLocalId(_tmpServerLocalId);
        final int _tmpFloorLocalId;
        _tmpFloorLocalId = _cursor.getInt(_cursorIndexOfFloorLocalId);
        _result.setFloorLocalId(_tmpFloorLocalId);
        final String _tmpImageTakenAt;
        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
          _tmpImageTakenAt = null;
        } else {
          _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
        }
        _result.setImageTakenAt(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setImageRemotePath(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setImageThumbPath(_tmpImageThumbPath);
        final double _tmpRotation;
        // Doubles are read directly; a NULL rotation, latitude or longitude reads as 0.0, which
        // cannot be told apart from a stored zero.
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setRotation(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setLocalImageThumbPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        // Booleans are stored as integers; any nonzero value, for example 1 or -1, reads as true
        // and only 0 reads as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setUploadedToYouTube(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setIs360(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setStarred(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _result.setDeletedAt(_tmpDeletedAt);
        final String _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
        }
        _result.setLastSyncedAt(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpTargetScope;
        if (_cursor.isNull(_cursorIndexOfTargetScope)) {
          _tmpTargetScope = null;
        } else {
          _tmpTargetScope = _cursor.getString(_cursorIndexOfTargetScope);
        }
        _result.setTargetScope(_tmpTargetScope);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final int _tmpTargetLocalId;
        _tmpTargetLocalId = _cursor.getInt(_cursorIndexOfTargetLocalId);
        _result.setTargetLocalId(_tmpTargetLocalId);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLocalFileName(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setLocalVideoFilePath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        _result.setYoutubeId(_tmpYoutubeId);
        final String _tmpVideoRemotePath;
        if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
          _tmpVideoRemotePath = null;
        } else {
          _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
        }
        _result.setVideoRemotePath(_tmpVideoRemotePath);
        // imageWeather is stored as JSON text and turned back into an object by
        // Converters.jsonToWeather; the raw string, including null, is passed through unchanged to
        // the converter.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
        }
        _result.setImageWeather(Converters.jsonToWeather(_tmp_3));
        // notes is also stored as JSON text and decoded by Converters.jsonToNotes, with a NULL
        // column handed over as null.
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToNotes(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUnAssignUrl(_tmpUnAssignUrl);
        final String _tmpAssignUrl;
        if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
          _tmpAssignUrl = null;
        } else {
          _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
        }
        _result.setAssignUrl(_tmpAssignUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every image whose targetLocalID equals the argument and whose targetScope is set and
   * not 'server_floor'; an empty list, never null, when no row matches.
   */
  @Override
  public List findByTargetLocalID(final int targetLocalId) {
    // Rows whose targetScope is NULL are also excluded, because in SQL the comparison NULL !=
    // 'server_floor' yields NULL rather than true, so only rows with a non-null scope other than
    // 'server_floor' come back.
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long, which widens it without loss.
    _statement.bindLong(_argIndex, targetLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
      final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
      final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
      final int _cursorIndexOfFloorLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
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
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
      final int _cursorIndexOfTargetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
      final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
      final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
      final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
      // The list is sized to the row count up front so adding each row does not grow the backing
      // array.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row once and skips
      // straight to return when there are none.
      while (_cursor.moveToNext()) {
        final ImageEntity _item;
        // A new entity is created for each row, so the list never holds the same object twice.
        _item = new ImageEntity();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final String _tmpServerRemoteId;
        if (_cursor.isNull(_cursorIndexOfServerRemoteId)) {
          _tmpServerRemoteId = null;
        } else {
          _tmpServerRemoteId = _cursor.getString(_cursorIndexOfServerRemoteId);
        }
        _item.setServerRemoteId(_tmpServerRemoteId);
        final int _tmpServerLocalId;
        _tmpServerLocalId = _cursor.getInt(_cursorIndexOfServerLocalId);
        _item.setServerLocalId(_tmpServerLocalId);
        final int _tmpFloorLocalId;
        _tmpFloorLocalId = _cursor.getInt(_cursorIndexOfFloorLocalId);
        _item.setFloorLocalId(_tmpFloorLocalId);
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
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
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
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item.setTargetId(_tmpTargetId);
        final int _tmpTargetLocalId;
        _tmpTargetLocalId = _cursor.getInt(_cursorIndexOfTargetLocalId);
        _item.setTargetLocalId(_tmpTargetLocalId);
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
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        _item.setYoutubeId(_tmpYoutubeId);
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
        _item.setImageWeather(Converters.jsonToWeather(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(Converters.jsonToNotes(_tmp_4));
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
   * Returns the row for this target with the greatest imageTakenAt text, or null when the target
   * has no rows.
   */
  @Override
  public ImageEntity findLatestByTargetLocalID(final int targetLocalId) {
    // imageTakenAt is read back as a string, so DESC orders by text comparison, not by parsed
    // time; for example "2021-10-05" sorts above "2021-09-30" only because both use the same
    // fixed-width layout. In SQLite NULL sorts lowest, so rows with a NULL imageTakenAt are picked
    // only when no row for this target has a value.
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? ORDER BY imageTakenAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, targetLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
      final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
      final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
      final int _cursorIndexOfFloorLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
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
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
      final int _cursorIndexOfTargetLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
      final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
      final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
      final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
      final ImageEntity _result;
      // LIMIT 1 means at most one row; when none exists the method returns null rather than an
      // empty entity.
      if (_cursor.moveToFirst()) {
        _result = new ImageEntity();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final String _tmpServerRemoteId;
        if (_cursor.isNull(_cursorIndexOfServerRemoteId)) {
          _tmpServerRemoteId = null;
        } else {
          _tmpServerRemoteId = _cursor.getString(_cursorIndexOfServerRemoteId);
        }
        _result.setServerRemoteId(_tmpServerRemoteId);
        final int _tmpServerLocalId;
        _tmpServerLocalId = _cursor.getInt(_cursorIndexOfServerLocalId);
        _result.setServerLocalId(_tmpServerLocalId);
        final int _tmpFloorLocalId;
        _tmpFloorLocalId = _cursor.getInt(_cursorIndexOfFloorLocalId);
        _result.setFloorLocalId(_tmpFloorLocalId);
        final String _tmpImageTakenAt;
        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
          _tmpImageTakenAt = null;
        } else {
          _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
        }
        _result.setImageTakenAt(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setImageRemotePath(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setImageThumbPath(_tmpImageThumbPath);
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setRotation(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setLocalImageThumbPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setUploadedToYouTube(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setIs360(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setStarred(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _result.setDeletedAt(_tmpDeletedAt);
        final String _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
        }
        _result.setLastSyncedAt(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpTargetScope;
        if (_cursor.isNull(_cursorIndexOfTargetScope)) {
          _tmpTargetScope = null;
        } else {
          _tmpTargetScope = _cursor.getString(_cursorIndexOfTargetScope);
        }
        _result.setTargetScope(_tmpTargetScope);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final int _tmpTargetLocalId;
        _tmpTargetLocalId = _cursor.getInt(_cursorIndexOfTargetLocalId);
        _result.setTargetLocalId(_tmpTargetLocalId);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLocalFileName(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setLocalVideoFilePath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        _result.setYoutubeId(_tmpYoutubeId);
        final String _tmpVideoRemotePath;
        if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
          _tmpVideoRemotePath = null;
        } else {
          _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
        }
        _result.setVideoRemotePath(_tmpVideoRemotePath);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
        }
        _result.setImageWeather(Converters.jsonToWeather(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToNotes(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUnAssignUrl(_tmpUnAssignUrl);
        final String _tmpAssignUrl;
        if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
          _tmpAssignUrl = null;
        } else {
          _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
        }
        _result.setAssignUrl(_tmpAssignUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if building the entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
