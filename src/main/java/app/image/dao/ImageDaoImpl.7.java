package app.image.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
 * Reads rows of the images table into Floor objects. Each column is handed to the Floor setter
 * paired with it here, and the setter names do not follow the column names. Any change to the
 * table or to Floor has to keep these pairs in step in both queries.
 */
public final class ImageDaoImpl implements FloorDao{
  private final RoomDatabase __db;

  private final s6.i_2 __entityAdapterOfFloor;

  @Override
  public List<Floor> findImagesByTakenAtAndCreator(String imageTakenAt, String creatorID) {
    // Only rows with no remoteID are returned. Both arguments are matched with "=", and in SQL a
    // NULL never equals anything. So if either argument is null, no row matches and the result is
    // an empty list.
    final String _sql = "SELECT * FROM images WHERE imageTakenAt = ? AND creatorID = ? AND remoteID IS NULL";
    // The argument count of 2 must equal the number of "?" placeholders in the SQL. Bind indexes
    // are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than as a string. With "=", that makes the query
    // match nothing.
    if (imageTakenAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageTakenAt);
    }
    _argIndex = 2;
    if (creatorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorID);
    }
    // This query blocks the calling thread. Room throws here if the call is made inside a
    // suspending (coroutine) transaction, where blocking could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent from the result.
      // Renaming or dropping any of these columns makes both queries fail at run time rather than
      // return partial data.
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
      // The list is sized from the row count up front. An empty result yields an empty list, never
      // null.
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Floor _item;
        _item = new Floor();
        final int _tmpLocalID;
        // Integer and real columns are read with no NULL check. A NULL in localID, serverLocalID,
        // floorLocalID, targetLocalID, rotation, latitude, longitude, width or height arrives as 0
        // or 0.0 and can't be told apart from a stored zero.
        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        _item.setSortOrder(_tmpLocalID);
        final String _tmpRemoteID;
        // Text columns are checked for NULL first, so a NULL cell reaches the setter as Java null
        // rather than as an empty string.
        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
          _tmpRemoteID = null;
        } else {
          _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
        }
        _item.setBatchName(_tmpRemoteID);
        final String _tmpServerRemoteID;
        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
          _tmpServerRemoteID = null;
        } else {
          _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
        }
        _item.setOwnerId(_tmpServerRemoteID);
        final int _tmpServerLocalID;
        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
        _item.setZoneCount(_tmpServerLocalID);
        final int _tmpFloorLocalID;
        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
        _item.setScale(_tmpFloorLocalID);
        final String _tmpImageTakenAt;
        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
          _tmpImageTakenAt = null;
        } else {
          _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
        }
        _item.setFileName(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _item.setUrl(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _item.setSmallUrl(_tmpImageThumbPath);
        final double _tmpRotation;
        // Three real columns feed the three coordinate setters in this order: rotation to
        // setLatitude, latitude to setLongitude, longitude to setAltitude.
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _item.setLatitude(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLongitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setAltitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setAddress(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _item.setCaption(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        // Booleans are stored as integers. Any nonzero value counts as true, for example 2 or -1
        // both give true, and 0 or NULL gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _item.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _item.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _item.setLocked(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setSubtitle(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setCode(_tmpUpdatedAt);
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _item.setGroupName(_tmpDeletedAt);
        final String _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
        }
        _item.setState(_tmpLastSyncedAt);
        final String _tmpCreatorID;
        if (_cursor.isNull(_cursorIndexOfCreatorID)) {
          _tmpCreatorID = null;
        } else {
          _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
        }
        _item.setVenueId(_tmpCreatorID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setThumbnail(_tmpName);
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
        _item.setScope(_tmpTargetScope);
        final String _tmpTargetID;
        if (_cursor.isNull(_cursorIndexOfTargetID)) {
          _tmpTargetID = null;
        } else {
          _tmpTargetID = _cursor.getString(_cursorIndexOfTargetID);
        }
        _item.setSourceId(_tmpTargetID);
        final int _tmpTargetLocalID;
        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
        _item.setLevel(_tmpTargetLocalID);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setSiteId(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _item.setLabel(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setMapId(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFloorId(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _item.setPinId(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setImageUrl(_tmpCreatorName);
        final String _tmpYoutubeID;
        if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
          _tmpYoutubeID = null;
        } else {
          _tmpYoutubeID = _cursor.getString(_cursorIndexOfYoutubeID);
        }
        _item.setYoutubeId(_tmpYoutubeID);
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
        // The imageWeather text goes through Converters.jsonToPlan before it is stored. When the
        // column is NULL, the converter receives null.
        _item.setDetails(Converters.jsonToPlan(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        // The notes text goes through Converters.jsonToImageList. The same null handoff applies
        // when the column is NULL.
        _item.setNotes(Converters.jsonToImageList(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        // The unAssignUrl column is what fills setUpdatedAt. The updatedAt column goes to setCode
        // above.
        _item.setUpdatedAt(_tmpUnAssignUrl);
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
   * Emits the matching images as a list and emits again whenever the images table changes.
   */
  @Override
  public Flow<List<Floor>> observeImagesByFloorAndServer(int floorLocalId, int serverLocalId) {
    // Matches one floor and one server, skipping rows with a deletedAt value, rows flagged is360,
    // and any fileType other than exactly 'image'. The comparison uses SQLite's default
    // case-sensitive matching, so 'Image' is excluded.
    final String _sql = "SELECT * FROM images WHERE images.floorLocalID = ? AND images.serverLocalID = ? AND images.deletedAt is NULL AND is360 = 0 AND fileType = 'image' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ids are ints bound as longs, so no NULL case arises here. An id with no rows gives an
    // empty list, not an error.
    _statement.bindLong(_argIndex, floorLocalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serverLocalId);
    // The table array lists what Room watches for invalidation. A write to "images" re-runs call()
    // and emits a fresh list. If the query ever reads another table, that table must be added here
    // or its changes won't trigger a new emission. The false flag means each run is not wrapped in
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        // No suspending-transaction check is made here. Room runs this callable on its own query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups are redone on every emission because each run opens a new cursor.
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
          // An empty match emits an empty list, so collectors still receive a value when nothing
          // qualifies.
          final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Floor _item;
            _item = new Floor();
            final int _tmpLocalID;
            // Mapping here mirrors the one-shot query exactly. A change to one column pairing must
            // be made in both methods.
            _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setSortOrder(_tmpLocalID);
            final String _tmpRemoteID;
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpRemoteID = null;
            } else {
              _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setBatchName(_tmpRemoteID);
            final String _tmpServerRemoteID;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpServerRemoteID = null;
            } else {
              _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setOwnerId(_tmpServerRemoteID);
            final int _tmpServerLocalID;
            _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setZoneCount(_tmpServerLocalID);
            final int _tmpFloorLocalID;
            _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setScale(_tmpFloorLocalID);
            final String _tmpImageTakenAt;
            if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
              _tmpImageTakenAt = null;
            } else {
              _tmpImageTakenAt = _cursor.getString(_cursorIndexOfImageTakenAt);
            }
            _item.setFileName(_tmpImageTakenAt);
            final String _tmpImageRemotePath;
            if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
              _tmpImageRemotePath = null;
            } else {
              _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
            }
            _item.setUrl(_tmpImageRemotePath);
            final String _tmpImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
              _tmpImageThumbPath = null;
            } else {
              _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
            }
            _item.setSmallUrl(_tmpImageThumbPath);
            // As above, NULL real values come through as 0.0 with no way to tell them from a
            // stored zero.
            final double _tmpRotation;
            _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
            _item.setLatitude(_tmpRotation);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLongitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setAltitude(_tmpLongitude);
            final String _tmpLocalImagePath;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpLocalImagePath = null;
            } else {
              _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setAddress(_tmpLocalImagePath);
            final String _tmpLocalImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpLocalImageThumbPath = null;
            } else {
              _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setCaption(_tmpLocalImageThumbPath);
            final boolean _tmpIsUploadedToYouTube;
            final int _tmp;
            // Nonzero integers read as true, for example is360 stored as 1 maps to
            // setPublished(true). The WHERE clause only admits is360 = 0, so that setter always
            // gets false here.
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
            _tmpIsUploadedToYouTube = _tmp != 0;
            _item.setVisible(_tmpIsUploadedToYouTube);
            final boolean _tmpIs360;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
            _tmpIs360 = _tmp_1 != 0;
            _item.setPublished(_tmpIs360);
            final boolean _tmpIsStarred;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_2 != 0;
            _item.setLocked(_tmpIsStarred);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setSubtitle(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setCode(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setGroupName(_tmpDeletedAt);
            final String _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
            }
            _item.setState(_tmpLastSyncedAt);
            final String _tmpCreatorID;
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _tmpCreatorID = null;
            } else {
              _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
            }
            _item.setVenueId(_tmpCreatorID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setThumbnail(_tmpName);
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
            _item.setScope(_tmpTargetScope);
            final String _tmpTargetID;
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _tmpTargetID = null;
            } else {
              _tmpTargetID = _cursor.getString(_cursorIndexOfTargetID);
            }
            _item.setSourceId(_tmpTargetID);
            final int _tmpTargetLocalID;
            _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setLevel(_tmpTargetLocalID);
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setSiteId(_tmpFlag);
            final String _tmpLocalFileName;
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _tmpLocalFileName = null;
            } else {
              _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
            }
            _item.setLabel(_tmpLocalFileName);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setMapId(_tmpToken);
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            // Because of the filter, fileType is always the string "image" for rows in this flow.
            _item.setFloorId(_tmpFileType);
            final String _tmpLocalVideoFilePath;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpLocalVideoFilePath = null;
            } else {
              _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setPinId(_tmpLocalVideoFilePath);
            final String _tmpCreatorName;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpCreatorName = null;
            } else {
              _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setImageUrl(_tmpCreatorName);
            final String _tmpYoutubeID;
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _tmpYoutubeID = null;
            } else {
              _tmpYoutubeID = _cursor.getString(_cursorIndexOfYoutubeID);
            }
            _item.setYoutubeId(_tmpYoutubeID);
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
            _item.setDetails(Converters.jsonToPlan(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.jsonToImageList(_tmp_4));
            final String _tmpUnAssignUrl;
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _tmpUnAssignUrl = null;
            } else {
              _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
            }
            _item.setUpdatedAt(_tmpUnAssignUrl);
            final String _tmpAssignUrl;
            if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
              _tmpAssignUrl = null;
            } else {
              _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
            }
            _item.setAssignUrl(_tmpAssignUrl);
            _result.add(_item);
          }
          // Only the cursor is closed here. The statement stays bound and is reused on every
          // re-query for as long as the flow lives.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when this callable is garbage collected.
      // Releasing it in call() would break the next emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
