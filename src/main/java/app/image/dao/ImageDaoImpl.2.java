package app.image.dao;

import android.database.Cursor;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s6.i_2;
import s6.q_2;
import s6.t_2;
import u6.a_2;
import u6.b_2;

/**
 * Room-style DAO over the images table that returns rows as Floor objects, even though the class
 * and interface names suggest floors. Each query binds its arguments by 1-based position, reads
 * columns by name, and closes every cursor in a finally block.
 */
public final class ImageDaoImpl implements FloorDao {

  private final q_2 __db;

  private final i_2 __updateAdapterOfFloor;

  @Override
  public androidx.lifecycle.u_2 getLatestImageThumbPath(final int markerLocalID) {
    final String _sql = "SELECT images.localImageThumbPath FROM images WHERE images.floorLocalID = ? ORDER BY imageTakenAt DESC LIMIT 1;";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.T(_argIndex, markerLocalID);
    // Only "images" is listed as an observed table, which matches the query. If the SQL is changed
    // to join another table, that table must be added here too, or changes to it will not re-run
    // the query.
    return __db.l().e(new String[]{"images"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // This runs again each time the observed table changes, reusing the statement bound above.
        // That is why the statement is not handed to n() here.
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final String _result;
          // No matching image gives null, not an empty string. A row whose localImageThumbPath is
          // NULL also gives null, so callers cannot tell those two cases apart.
          if (_cursor.moveToFirst()) {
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
        }
      }

      // The bound statement is shared by every run of call(), so n() waits until this Callable
      // itself is finalized instead of running after each query.
      @Override
      protected void finalize() {
        _statement.n();
      }
    });
  }

  /**
   * Counts images attached to one target. Rows whose targetScope is 'server_floor' are left out,
   * and so are rows whose targetScope is NULL, because SQL's != is never true against NULL.
   */
  @Override
  public int countImagesForTarget(final int targetLocalID) {
    final String _sql = "SELECT count(*) FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.T(_argIndex, targetLocalID);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the 0 branch only guards against an unexpected
      // empty cursor. A target with no images reaches the first branch with a count of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  /**
   * Counts this creator's images that have no remoteID yet.
   */
  @Override
  public int countUnsyncedByCreator(final String creatorID) {
    final String _sql = "SELECT count(*) FROM images WHERE remoteID is NULL AND creatorID = ?";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    // A null creatorID is bound as SQL NULL, and "creatorID = NULL" never matches. A null argument
    // therefore always yields 0, not a count of rows whose creator is NULL.
    if (creatorID == null) {
      _statement.v0(_argIndex);
    } else {
      _statement.w(_argIndex, creatorID);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      _statement.n();
    }
  }

  /**
   * Same filter as countUnsyncedByCreator, but it returns the full rows. A null id binds NULL and
   * always yields an empty list.
   */
  @Override
  public List<Floor> getUnsyncedImages(final String id) {
    final String _sql = "SELECT * FROM images WHERE remoteID is NULL AND creatorID = ? ";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.v0(_argIndex);
    } else {
      _statement.w(_argIndex, id);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // table's column order.
      final int _cursorIndexOfLocalID = a_2.e(_cursor, "localID");
      final int _cursorIndexOfRemoteID = a_2.e(_cursor, "remoteID");
      final int _cursorIndexOfServerRemoteID = a_2.e(_cursor, "serverRemoteID");
      final int _cursorIndexOfServerLocalID = a_2.e(_cursor, "serverLocalID");
      final int _cursorIndexOfFloorLocalID = a_2.e(_cursor, "floorLocalID");
      final int _cursorIndexOfImageTakenAt = a_2.e(_cursor, "imageTakenAt");
      final int _cursorIndexOfImageRemotePath = a_2.e(_cursor, "imageRemotePath");
      final int _cursorIndexOfImageThumbPath = a_2.e(_cursor, "imageThumbPath");
      final int _cursorIndexOfRotation = a_2.e(_cursor, "rotation");
      final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
      final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
      final int _cursorIndexOfLocalImagePath = a_2.e(_cursor, "localImagePath");
      final int _cursorIndexOfLocalImageThumbPath = a_2.e(_cursor, "localImageThumbPath");
      final int _cursorIndexOfIsUploadedToYouTube = a_2.e(_cursor, "isUploadedToYouTube");
      final int _cursorIndexOfIs360 = a_2.e(_cursor, "is360");
      final int _cursorIndexOfIsStarred = a_2.e(_cursor, "isStarred");
      final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = a_2.e(_cursor, "deletedAt");
      final int _cursorIndexOfLastSyncedAt = a_2.e(_cursor, "lastSyncedAt");
      final int _cursorIndexOfCreatorID = a_2.e(_cursor, "creatorID");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
      final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
      final int _cursorIndexOfTargetScope = a_2.e(_cursor, "targetScope");
      final int _cursorIndexOfTargetID = a_2.e(_cursor, "targetID");
      final int _cursorIndexOfTargetLocalID = a_2.e(_cursor, "targetLocalID");
      final int _cursorIndexOfFlag = a_2.e(_cursor, "flag");
      final int _cursorIndexOfLocalFileName = a_2.e(_cursor, "localFileName");
      final int _cursorIndexOfToken = a_2.e(_cursor, "token");
      final int _cursorIndexOfFileType = a_2.e(_cursor, "fileType");
      final int _cursorIndexOfLocalVideoFilePath = a_2.e(_cursor, "localVideoFilePath");
      final int _cursorIndexOfCreatorName = a_2.e(_cursor, "creatorName");
      final int _cursorIndexOfYoutubeID = a_2.e(_cursor, "youtubeID");
      final int _cursorIndexOfVideoRemotePath = a_2.e(_cursor, "videoRemotePath");
      final int _cursorIndexOfImageWeather = a_2.e(_cursor, "imageWeather");
      final int _cursorIndexOfNotes = a_2.e(_cursor, "notes");
      final int _cursorIndexOfUnAssignUrl = a_2.e(_cursor, "unAssignUrl");
      final int _cursorIndexOfAssignUrl = a_2.e(_cursor, "assignUrl");
      // getCount() only presizes the list. The list ends up with exactly one Floor per row.
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext() visits every row, including the
      // first one.
      while (_cursor.moveToNext()) {
        final Floor _item;
        _item = new Floor();
        // Integer and double columns are read without a null check. A NULL there comes back from
        // the Android cursor as 0 or 0.0, not as null.
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
          _item.setRemoteID(null);
        } else {
          _item.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
        }
        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
          _item.setServerRemoteID(null);
        } else {
          _item.setServerRemoteID(_cursor.getString(_cursorIndexOfServerRemoteID));
        }
        _item.setServerLocalID(_cursor.getInt(_cursorIndexOfServerLocalID));
        _item.setFloorLocalID(_cursor.getInt(_cursorIndexOfFloorLocalID));
        // Text columns keep NULL as null rather than turning it into an empty string.
        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
          _item.setImageTakenAt(null);
        } else {
          _item.setImageTakenAt(_cursor.getString(_cursorIndexOfImageTakenAt));
        }
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _item.setImageRemotePath(null);
        } else {
          _item.setImageRemotePath(_cursor.getString(_cursorIndexOfImageRemotePath));
        }
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _item.setImageThumbPath(null);
        } else {
          _item.setImageThumbPath(_cursor.getString(_cursorIndexOfImageThumbPath));
        }
        _item.setRotation(_cursor.getDouble(_cursorIndexOfRotation));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _item.setLocalImagePath(null);
        } else {
          _item.setLocalImagePath(_cursor.getString(_cursorIndexOfLocalImagePath));
        }
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _item.setLocalImageThumbPath(null);
        } else {
          _item.setLocalImageThumbPath(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
        }
        final boolean _tmpIsUploadedToYouTube;
        // Booleans are stored as integers. Any nonzero value reads as true, so 2 is also true.
        _tmpIsUploadedToYouTube = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube) != 0;
        _item.setUploadedToYouTube(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        _tmpIs360 = _cursor.getInt(_cursorIndexOfIs360) != 0;
        _item.setIs360(_tmpIs360);
        final boolean _tmpIsStarred;
        _tmpIsStarred = _cursor.getInt(_cursorIndexOfIsStarred) != 0;
        _item.setStarred(_tmpIsStarred);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.setCreatedAt(null);
        } else {
          _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.setUpdatedAt(null);
        } else {
          _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.setDeletedAt(null);
        } else {
          _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        }
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _item.setLastSyncedAt(null);
        } else {
          _item.setLastSyncedAt(_cursor.getString(_cursorIndexOfLastSyncedAt));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorID)) {
          _item.setCreatorID(null);
        } else {
          _item.setCreatorID(_cursor.getString(_cursorIndexOfCreatorID));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfTargetScope)) {
          _item.setTargetScope(null);
        } else {
          _item.setTargetScope(_cursor.getString(_cursorIndexOfTargetScope));
        }
        if (_cursor.isNull(_cursorIndexOfTargetID)) {
          _item.setTargetID(null);
        } else {
          _item.setTargetID(_cursor.getString(_cursorIndexOfTargetID));
        }
        _item.setTargetLocalID(_cursor.getInt(_cursorIndexOfTargetLocalID));
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _item.setFlag(null);
        } else {
          _item.setFlag(_cursor.getString(_cursorIndexOfFlag));
        }
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _item.setLocalFileName(null);
        } else {
          _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _item.setToken(null);
        } else {
          _item.setToken(_cursor.getString(_cursorIndexOfToken));
        }
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.setFileType(null);
        } else {
          _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
        }
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _item.setLocalVideoFilePath(null);
        } else {
          _item.setLocalVideoFilePath(_cursor.getString(_cursorIndexOfLocalVideoFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _item.setCreatorName(null);
        } else {
          _item.setCreatorName(_cursor.getString(_cursorIndexOfCreatorName));
        }
        if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
          _item.setYoutubeID(null);
        } else {
          _item.setYoutubeID(_cursor.getString(_cursorIndexOfYoutubeID));
        }
        if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
          _item.setVideoRemotePath(null);
        } else {
          _item.setVideoRemotePath(_cursor.getString(_cursorIndexOfVideoRemotePath));
        }
        final String _tmp;
        // The raw JSON text, which may be null, is passed to the converter. What a null or
        // malformed value turns into is decided by Converters, not here.
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageWeather);
        }
        _item.setImageWeather(Converters.jsonToPlan(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
        }
        // Notes are stored as JSON text and rebuilt into a list by Converters.
        _item.setNotes(Converters.jsonToImageList(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _item.setUnAssignUrl(null);
        } else {
          _item.setUnAssignUrl(_cursor.getString(_cursorIndexOfUnAssignUrl));
        }
        if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
          _item.setAssignUrl(null);
        } else {
          _item.setAssignUrl(_cursor.getString(_cursorIndexOfAssignUrl));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  /**
   * Observable list of non-360 videos on markers, for one floor. The argument named markerLocalID
   * is bound to markers.floorLocalID, and the one named floorLocalID is bound to
   * images.serverLocalID. Check this mapping before renaming or reordering the parameters.
   */
  @Override
  public vm.f_2 getVideoImagesForMarkers(final int markerLocalID,
      final int floorLocalID) {
    // Soft-deleted images (deletedAt set) are excluded. fileType and is360 are not qualified with
    // a table name, so adding columns with those names to markers would make the query ambiguous.
    // SELECT * over both tables can repeat names such as localID, name and createdAt, so a name
    // lookup below may read the markers copy rather than the images copy.
    final String _sql = "SELECT * FROM markers, images WHERE markers.floorLocalID = ? AND images.targetLocalID = markers.localID AND images.serverLocalID = ? AND images.deletedAt is NULL AND fileType = 'video' AND is360 = 0";
    final t_2 _statement = t_2.i(_sql, 2);
    int _argIndex = 1;
    _statement.T(_argIndex, markerLocalID);
    _argIndex = 2;
    _statement.T(_argIndex, floorLocalID);
    // Both joined tables are observed, so an edit to either one re-runs the query.
    return androidx.room.f_2.a(__db, false, new String[]{"markers","images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        // Like the LiveData query above, each emission re-reads through the same bound statement.
        // It is not handed to n() in the finally block, only in finalize.
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalID = a_2.e(_cursor, "localID");
          final int _cursorIndexOfServerLocalID = a_2.e(_cursor, "serverLocalID");
          final int _cursorIndexOfServerRemoteID = a_2.e(_cursor, "serverRemoteID");
          final int _cursorIndexOfRemoteID = a_2.e(_cursor, "remoteID");
          final int _cursorIndexOfFloorLocalID = a_2.e(_cursor, "floorLocalID");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
          final int _cursorIndexOfCreatorID = a_2.e(_cursor, "creatorID");
          final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = a_2.e(_cursor, "deletedAt");
          final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
          final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
          final int _cursorIndexOfImageTakenAt = a_2.e(_cursor, "imageTakenAt");
          final int _cursorIndexOfImageRemotePath = a_2.e(_cursor, "imageRemotePath");
          final int _cursorIndexOfImageThumbPath = a_2.e(_cursor, "imageThumbPath");
          final int _cursorIndexOfRotation = a_2.e(_cursor, "rotation");
          final int _cursorIndexOfLocalImagePath = a_2.e(_cursor, "localImagePath");
          final int _cursorIndexOfLocalImageThumbPath = a_2.e(_cursor, "localImageThumbPath");
          final int _cursorIndexOfIsUploadedToYouTube = a_2.e(_cursor, "isUploadedToYouTube");
          final int _cursorIndexOfIs360 = a_2.e(_cursor, "is360");
          final int _cursorIndexOfIsStarred = a_2.e(_cursor, "isStarred");
          final int _cursorIndexOfLastSyncedAt = a_2.e(_cursor, "lastSyncedAt");
          final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
          final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
          final int _cursorIndexOfTargetScope = a_2.e(_cursor, "targetScope");
          final int _cursorIndexOfTargetID = a_2.e(_cursor, "targetID");
          final int _cursorIndexOfTargetLocalID = a_2.e(_cursor, "targetLocalID");
          final int _cursorIndexOfFlag = a_2.e(_cursor, "flag");
          final int _cursorIndexOfLocalFileName = a_2.e(_cursor, "localFileName");
          final int _cursorIndexOfToken = a_2.e(_cursor, "token");
          final int _cursorIndexOfFileType = a_2.e(_cursor, "fileType");
          final int _cursorIndexOfLocalVideoFilePath = a_2.e(_cursor, "localVideoFilePath");
          final int _cursorIndexOfCreatorName = a_2.e(_cursor, "creatorName");
          final int _cursorIndexOfYoutubeID = a_2.e(_cursor, "youtubeID");
          final int _cursorIndexOfVideoRemotePath = a_2.e(_cursor, "videoRemotePath");
          final int _cursorIndexOfImageWeather = a_2.e(_cursor, "imageWeather");
          final int _cursorIndexOfNotes = a_2.e(_cursor, "notes");
          final int _cursorIndexOfUnAssignUrl = a_2.e(_cursor, "unAssignUrl");
          final int _cursorIndexOfAssignUrl = a_2.e(_cursor, "assignUrl");
          // A floor with no matching videos gives an empty list, never null.
          final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Floor _item;
            _item = new Floor();
            _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
            _item.setServerLocalID(_cursor.getInt(_cursorIndexOfServerLocalID));
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _item.setServerRemoteID(null);
            } else {
              _item.setServerRemoteID(_cursor.getString(_cursorIndexOfServerRemoteID));
            }
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _item.setRemoteID(null);
            } else {
              _item.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
            }
            _item.setFloorLocalID(_cursor.getInt(_cursorIndexOfFloorLocalID));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.setCreatedAt(null);
            } else {
              _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _item.setCreatorID(null);
            } else {
              _item.setCreatorID(_cursor.getString(_cursorIndexOfCreatorID));
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _item.setUpdatedAt(null);
            } else {
              _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _item.setDeletedAt(null);
            } else {
              _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
            }
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
              _item.setImageTakenAt(null);
            } else {
              _item.setImageTakenAt(_cursor.getString(_cursorIndexOfImageTakenAt));
            }
            if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
              _item.setImageRemotePath(null);
            } else {
              _item.setImageRemotePath(_cursor.getString(_cursorIndexOfImageRemotePath));
            }
            if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
              _item.setImageThumbPath(null);
            } else {
              _item.setImageThumbPath(_cursor.getString(_cursorIndexOfImageThumbPath));
            }
            _item.setRotation(_cursor.getDouble(_cursorIndexOfRotation));
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _item.setLocalImagePath(null);
            } else {
              _item.setLocalImagePath(_cursor.getString(_cursorIndexOfLocalImagePath));
            }
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _item.setLocalImageThumbPath(null);
            } else {
              _item.setLocalImageThumbPath(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
            }
            final boolean _tmpIsUploadedToYouTube;
            _tmpIsUploadedToYouTube = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube) != 0;
            _item.setUploadedToYouTube(_tmpIsUploadedToYouTube);
            final boolean _tmpIs360;
            // The WHERE clause already requires is360 = 0, so with the filter as written this
            // field is always false here.
            _tmpIs360 = _cursor.getInt(_cursorIndexOfIs360) != 0;
            _item.setIs360(_tmpIs360);
            final boolean _tmpIsStarred;
            _tmpIsStarred = _cursor.getInt(_cursorIndexOfIsStarred) != 0;
            _item.setStarred(_tmpIsStarred);
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _item.setLastSyncedAt(null);
            } else {
              _item.setLastSyncedAt(_cursor.getString(_cursorIndexOfLastSyncedAt));
            }
            _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
            _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
            if (_cursor.isNull(_cursorIndexOfTargetScope)) {
              _item.setTargetScope(null);
            } else {
              _item.setTargetScope(_cursor.getString(_cursorIndexOfTargetScope));
            }
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _item.setTargetID(null);
            } else {
              _item.setTargetID(_cursor.getString(_cursorIndexOfTargetID));
            }
            _item.setTargetLocalID(_cursor.getInt(_cursorIndexOfTargetLocalID));
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _item.setFlag(null);
            } else {
              _item.setFlag(_cursor.getString(_cursorIndexOfFlag));
            }
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _item.setLocalFileName(null);
            } else {
              _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
            }
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _item.setToken(null);
            } else {
              _item.setToken(_cursor.getString(_cursorIndexOfToken));
            }
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _item.setFileType(null);
            } else {
              _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            }
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _item.setLocalVideoFilePath(null);
            } else {
              _item.setLocalVideoFilePath(_cursor.getString(_cursorIndexOfLocalVideoFilePath));
            }
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _item.setCreatorName(null);
            } else {
              _item.setCreatorName(_cursor.getString(_cursorIndexOfCreatorName));
            }
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _item.setYoutubeID(null);
            } else {
              _item.setYoutubeID(_cursor.getString(_cursorIndexOfYoutubeID));
            }
            if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
              _item.setVideoRemotePath(null);
            } else {
              _item.setVideoRemotePath(_cursor.getString(_cursorIndexOfVideoRemotePath));
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageWeather)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageWeather);
            }
            _item.setImageWeather(Converters.jsonToPlan(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.jsonToImageList(_tmp_1));
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _item.setUnAssignUrl(null);
            } else {
              _item.setUnAssignUrl(_cursor.getString(_cursorIndexOfUnAssignUrl));
            }
            if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
              _item.setAssignUrl(null);
            } else {
              _item.setAssignUrl(_cursor.getString(_cursorIndexOfAssignUrl));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement cleanup is tied to the lifetime of this Callable because the Callable can run
      // many times.
      @Override
      protected void finalize() {
        _statement.n();
      }
    });
  }
}
