package app.image.dao;

import android.database.Cursor;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room-backed queries on the images table.
public final class ImageDaoImpl implements FloorDao {
  private final s6.q_2 database;
  private final s6.i_2 insertionAdapter;

  /**
   * Returns the non-deleted images of one floor on one server, newest first by createdAt. Rows
   * count only if their targetScope is 'floor_marker' or 'server_floor'.
   */
  @Override
  public vm.f_2 getImagesForFloor(int floorLocalId, int serverLocalId) {
    // The parentheses keep the two targetScope choices together under the floorLocalID test.
    // Without them, AND binds tighter than OR, and any 'server_floor' row would match whatever its
    // floor. The serverLocalID and deletedAt filters apply to both scopes.
    final String _sql = "SELECT * FROM images WHERE (images.floorLocalID = ? AND ((images.targetScope = 'floor_marker') OR (images.targetScope= 'server_floor' )))"+
             "AND images.serverLocalID = ? AND images.deletedAt is NULL  ORDER BY createdAt DESC";
    // The second argument is the number of '?' placeholders. If a filter is added to the query,
    // this number and the bindings below must change with it.
    final s6.t_2 _statement = s6.t_2.i(_sql, 2);
    int _argIndex = 1;
    // Bind indexes are 1-based and follow the order of the '?' marks: floor first, then server.
    _statement.T(_argIndex, floorLocalId);
    _argIndex = 2;
    _statement.T(_argIndex, serverLocalId);
    // The query watches the "images" table, so it can run again when that table changes. Only the
    // images table is read, so no other table needs to be listed.
    return androidx.room.f_2.a(database, false, new String[] {"images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        // Every time the callable runs, it reuses the statement bound above, so the two ids stay
        // fixed for the life of this query.
        final Cursor _cursor = u6.b_2.b(database, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so a SELECT * still maps correctly
          // if the table's column order changes.
          final int _cursorIndexOfLocalID = u6.a_2.e(_cursor, "localID");
          final int _cursorIndexOfRemoteID = u6.a_2.e(_cursor, "remoteID");
          final int _cursorIndexOfServerRemoteID = u6.a_2.e(_cursor, "serverRemoteID");
          final int _cursorIndexOfServerLocalID = u6.a_2.e(_cursor, "serverLocalID");
          final int _cursorIndexOfFloorLocalID = u6.a_2.e(_cursor, "floorLocalID");
          final int _cursorIndexOfImageTakenAt = u6.a_2.e(_cursor, "imageTakenAt");
          final int _cursorIndexOfImageRemotePath = u6.a_2.e(_cursor, "imageRemotePath");
          final int _cursorIndexOfImageThumbPath = u6.a_2.e(_cursor, "imageThumbPath");
          final int _cursorIndexOfRotation = u6.a_2.e(_cursor, "rotation");
          final int _cursorIndexOfLatitude = u6.a_2.e(_cursor, "latitude");
          final int _cursorIndexOfLongitude = u6.a_2.e(_cursor, "longitude");
          final int _cursorIndexOfLocalImagePath = u6.a_2.e(_cursor, "localImagePath");
          final int _cursorIndexOfLocalImageThumbPath = u6.a_2.e(_cursor, "localImageThumbPath");
          final int _cursorIndexOfIsUploadedToYouTube = u6.a_2.e(_cursor, "isUploadedToYouTube");
          final int _cursorIndexOfIs360 = u6.a_2.e(_cursor, "is360");
          final int _cursorIndexOfIsStarred = u6.a_2.e(_cursor, "isStarred");
          final int _cursorIndexOfCreatedAt = u6.a_2.e(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = u6.a_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = u6.a_2.e(_cursor, "deletedAt");
          final int _cursorIndexOfLastSyncedAt = u6.a_2.e(_cursor, "lastSyncedAt");
          final int _cursorIndexOfCreatorID = u6.a_2.e(_cursor, "creatorID");
          final int _cursorIndexOfName = u6.a_2.e(_cursor, "name");
          final int _cursorIndexOfWidth = u6.a_2.e(_cursor, "width");
          final int _cursorIndexOfHeight = u6.a_2.e(_cursor, "height");
          final int _cursorIndexOfTargetScope = u6.a_2.e(_cursor, "targetScope");
          final int _cursorIndexOfTargetID = u6.a_2.e(_cursor, "targetID");
          final int _cursorIndexOfTargetLocalID = u6.a_2.e(_cursor, "targetLocalID");
          final int _cursorIndexOfFlag = u6.a_2.e(_cursor, "flag");
          final int _cursorIndexOfLocalFileName = u6.a_2.e(_cursor, "localFileName");
          final int _cursorIndexOfToken = u6.a_2.e(_cursor, "token");
          final int _cursorIndexOfFileType = u6.a_2.e(_cursor, "fileType");
          final int _cursorIndexOfLocalVideoFilePath = u6.a_2.e(_cursor, "localVideoFilePath");
          final int _cursorIndexOfCreatorName = u6.a_2.e(_cursor, "creatorName");
          final int _cursorIndexOfYoutubeID = u6.a_2.e(_cursor, "youtubeID");
          final int _cursorIndexOfVideoRemotePath = u6.a_2.e(_cursor, "videoRemotePath");
          final int _cursorIndexOfImageWeather = u6.a_2.e(_cursor, "imageWeather");
          final int _cursorIndexOfNotes = u6.a_2.e(_cursor, "notes");
          final int _cursorIndexOfUnAssignUrl = u6.a_2.e(_cursor, "unAssignUrl");
          final int _cursorIndexOfAssignUrl = u6.a_2.e(_cursor, "assignUrl");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Floor _item;
            _item = new Floor();
            // Integer and double columns are read without a null check, so only the text columns
            // below can come back as null.
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpBatchName;
            // Every text column keeps SQL NULL as Java null instead of turning it into an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setOwnerId(_tmpOwnerId);
            final int _tmpZoneCount;
            _tmpZoneCount = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setZoneCount(_tmpZoneCount);
            final int _tmpScale;
            _tmpScale = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setScale(_tmpScale);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfImageTakenAt);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfImageRemotePath);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpSmallUrl;
            if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
              _tmpSmallUrl = null;
            } else {
              _tmpSmallUrl = _cursor.getString(_cursorIndexOfImageThumbPath);
            }
            _item.setSmallUrl(_tmpSmallUrl);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfRotation);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setAltitude(_tmpAltitude);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setCaption(_tmpCaption);
            // The flag columns are stored as integers, and any non-zero value reads as true. For
            // example, 0 gives false, and both 1 and 2 give true.
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
            _tmpVisible = _tmp != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpPublished;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
            _tmpPublished = _tmp_1 != 0;
            _item.setPublished(_tmpPublished);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setCode(_tmpCode);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfLastSyncedAt);
            }
            _item.setState(_tmpState);
            final String _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getString(_cursorIndexOfCreatorID);
            }
            _item.setVenueId(_tmpVenueId);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfName);
            }
            _item.setThumbnail(_tmpThumbnail);
            final double _tmpWidth;
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final double _tmpHeight;
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfTargetScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfTargetScope);
            }
            _item.setScope(_tmpScope);
            final String _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(_cursorIndexOfTargetID);
            }
            _item.setSourceId(_tmpSourceId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setLevel(_tmpLevel);
            final String _tmpSiteId;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setSiteId(_tmpSiteId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLocalFileName);
            }
            _item.setLabel(_tmpLabel);
            final String _tmpMapId;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpMapId = null;
            } else {
              _tmpMapId = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setMapId(_tmpMapId);
            final String _tmpFloorId;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFloorId = null;
            } else {
              _tmpFloorId = _cursor.getString(_cursorIndexOfFileType);
            }
            _item.setFloorId(_tmpFloorId);
            final String _tmpPinId;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setPinId(_tmpPinId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpYoutubeId;
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _tmpYoutubeId = null;
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeID);
            }
            _item.setYoutubeId(_tmpYoutubeId);
            final String _tmpVideoRemotePath;
            if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
              _tmpVideoRemotePath = null;
            } else {
              _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
            }
            _item.setVideoRemotePath(_tmpVideoRemotePath);
            // The raw text, or null, goes to Converters, which builds the details object. Whatever
            // Converters does with a null input applies here.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageWeather)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageWeather);
            }
            _item.setDetails(Converters.stringToImageWeather(_tmp_4));
            // The notes column is converted the same way as the weather column above, through
            // Converters.
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.stringToNotes(_tmp_5));
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUnAssignUrl);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpAssignUrl;
            if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
              _tmpAssignUrl = null;
            } else {
              _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
            }
            _item.setAssignUrl(_tmpAssignUrl);
            _result.add(_item);
          }
          // Rows come back in the order the query returns them, with createdAt descending.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because every rerun needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.n();
      }
    });
  }

  /**
   * Returns the non-deleted 360 videos of one floor on one server. Unlike getImagesForFloor, there
   * is no targetScope filter and no ORDER BY, so the row order is not fixed.
   */
  @Override
  public vm.f_2 getVideos360(int floorLocalId, int serverLocalId) {
    // is360 = 1 matches only the stored value 1, while the mapping below treats any non-zero is360
    // as true. fileType has to be exactly 'video'.
    final String _sql = "SELECT * FROM images WHERE images.floorLocalID = ? AND images.serverLocalID = ? AND images.deletedAt is NULL AND is360 = 1 AND fileType = 'video' ";
    final s6.t_2 _statement = s6.t_2.i(_sql, 2);
    int _argIndex = 1;
    // The placeholders are bound in the same order as in getImagesForFloor: floor first, then
    // server.
    _statement.T(_argIndex, floorLocalId);
    _argIndex = 2;
    _statement.T(_argIndex, serverLocalId);
    // This query watches the images table just like the one above, so new or deleted videos cause
    // it to run again.
    return androidx.room.f_2.a(database, false, new String[] {"images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        final Cursor _cursor = u6.b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfLocalID = u6.a_2.e(_cursor, "localID");
          final int _cursorIndexOfRemoteID = u6.a_2.e(_cursor, "remoteID");
          final int _cursorIndexOfServerRemoteID = u6.a_2.e(_cursor, "serverRemoteID");
          final int _cursorIndexOfServerLocalID = u6.a_2.e(_cursor, "serverLocalID");
          final int _cursorIndexOfFloorLocalID = u6.a_2.e(_cursor, "floorLocalID");
          final int _cursorIndexOfImageTakenAt = u6.a_2.e(_cursor, "imageTakenAt");
          final int _cursorIndexOfImageRemotePath = u6.a_2.e(_cursor, "imageRemotePath");
          final int _cursorIndexOfImageThumbPath = u6.a_2.e(_cursor, "imageThumbPath");
          final int _cursorIndexOfRotation = u6.a_2.e(_cursor, "rotation");
          final int _cursorIndexOfLatitude = u6.a_2.e(_cursor, "latitude");
          final int _cursorIndexOfLongitude = u6.a_2.e(_cursor, "longitude");
          final int _cursorIndexOfLocalImagePath = u6.a_2.e(_cursor, "localImagePath");
          final int _cursorIndexOfLocalImageThumbPath = u6.a_2.e(_cursor, "localImageThumbPath");
          final int _cursorIndexOfIsUploadedToYouTube = u6.a_2.e(_cursor, "isUploadedToYouTube");
          final int _cursorIndexOfIs360 = u6.a_2.e(_cursor, "is360");
          final int _cursorIndexOfIsStarred = u6.a_2.e(_cursor, "isStarred");
          final int _cursorIndexOfCreatedAt = u6.a_2.e(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = u6.a_2.e(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = u6.a_2.e(_cursor, "deletedAt");
          final int _cursorIndexOfLastSyncedAt = u6.a_2.e(_cursor, "lastSyncedAt");
          final int _cursorIndexOfCreatorID = u6.a_2.e(_cursor, "creatorID");
          final int _cursorIndexOfName = u6.a_2.e(_cursor, "name");
          final int _cursorIndexOfWidth = u6.a_2.e(_cursor, "width");
          final int _cursorIndexOfHeight = u6.a_2.e(_cursor, "height");
          final int _cursorIndexOfTargetScope = u6.a_2.e(_cursor, "targetScope");
          final int _cursorIndexOfTargetID = u6.a_2.e(_cursor, "targetID");
          final int _cursorIndexOfTargetLocalID = u6.a_2.e(_cursor, "targetLocalID");
          final int _cursorIndexOfFlag = u6.a_2.e(_cursor, "flag");
          final int _cursorIndexOfLocalFileName = u6.a_2.e(_cursor, "localFileName");
          final int _cursorIndexOfToken = u6.a_2.e(_cursor, "token");
          final int _cursorIndexOfFileType = u6.a_2.e(_cursor, "fileType");
          final int _cursorIndexOfLocalVideoFilePath = u6.a_2.e(_cursor, "localVideoFilePath");
          final int _cursorIndexOfCreatorName = u6.a_2.e(_cursor, "creatorName");
          final int _cursorIndexOfYoutubeID = u6.a_2.e(_cursor, "youtubeID");
          final int _cursorIndexOfVideoRemotePath = u6.a_2.e(_cursor, "videoRemotePath");
          final int _cursorIndexOfImageWeather = u6.a_2.e(_cursor, "imageWeather");
          final int _cursorIndexOfNotes = u6.a_2.e(_cursor, "notes");
          final int _cursorIndexOfUnAssignUrl = u6.a_2.e(_cursor, "unAssignUrl");
          final int _cursorIndexOfAssignUrl = u6.a_2.e(_cursor, "assignUrl");
          // An empty result gives an empty list. The row mapping below matches getImagesForFloor
          // field for field, so a change to one should be made in both.
          final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Floor _item;
            _item = new Floor();
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setBatchName(_tmpBatchName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setOwnerId(_tmpOwnerId);
            final int _tmpZoneCount;
            _tmpZoneCount = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setZoneCount(_tmpZoneCount);
            final int _tmpScale;
            _tmpScale = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setScale(_tmpScale);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfImageTakenAt);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfImageRemotePath);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpSmallUrl;
            if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
              _tmpSmallUrl = null;
            } else {
              _tmpSmallUrl = _cursor.getString(_cursorIndexOfImageThumbPath);
            }
            _item.setSmallUrl(_tmpSmallUrl);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfRotation);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setAltitude(_tmpAltitude);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setCaption(_tmpCaption);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
            _tmpVisible = _tmp != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpPublished;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
            _tmpPublished = _tmp_1 != 0;
            _item.setPublished(_tmpPublished);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setCode(_tmpCode);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfLastSyncedAt);
            }
            _item.setState(_tmpState);
            final String _tmpVenueId;
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _tmpVenueId = null;
            } else {
              _tmpVenueId = _cursor.getString(_cursorIndexOfCreatorID);
            }
            _item.setVenueId(_tmpVenueId);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfName);
            }
            _item.setThumbnail(_tmpThumbnail);
            final double _tmpWidth;
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final double _tmpHeight;
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfTargetScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfTargetScope);
            }
            _item.setScope(_tmpScope);
            final String _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(_cursorIndexOfTargetID);
            }
            _item.setSourceId(_tmpSourceId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setLevel(_tmpLevel);
            final String _tmpSiteId;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setSiteId(_tmpSiteId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLocalFileName);
            }
            _item.setLabel(_tmpLabel);
            final String _tmpMapId;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpMapId = null;
            } else {
              _tmpMapId = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setMapId(_tmpMapId);
            final String _tmpFloorId;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFloorId = null;
            } else {
              _tmpFloorId = _cursor.getString(_cursorIndexOfFileType);
            }
            _item.setFloorId(_tmpFloorId);
            final String _tmpPinId;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setPinId(_tmpPinId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfCreatorName);
            }
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpYoutubeId;
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _tmpYoutubeId = null;
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeID);
            }
            _item.setYoutubeId(_tmpYoutubeId);
            final String _tmpVideoRemotePath;
            if (_cursor.isNull(_cursorIndexOfVideoRemotePath)) {
              _tmpVideoRemotePath = null;
            } else {
              _tmpVideoRemotePath = _cursor.getString(_cursorIndexOfVideoRemotePath);
            }
            _item.setVideoRemotePath(_tmpVideoRemotePath);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageWeather)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageWeather);
            }
            _item.setDetails(Converters.stringToImageWeather(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.stringToNotes(_tmp_5));
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUnAssignUrl);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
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
          // The cursor is closed on every path, including when an exception is thrown.
          _cursor.close();
        }
      }

      // The bound statement lives as long as this callable, for the same reason as in
      // getImagesForFloor.
      @Override
      protected void finalize() {
        _statement.n();
      }
    });
  }

  /**
   * Counts the 360 videos for a floor and server that have a remoteID and are not deleted. This
   * runs on the calling thread and returns a number once, without watching the table.
   */
  @Override
  public int count360Videos(int floorLocalId, int serverLocalId) {
    // Because remoteID must be non-null here, rows that getVideos360 returns without a remoteID
    // are left out. If getVideos360 returns 5 rows and 2 of them have no remoteID, this returns 3.
    final String _sql = "SELECT count(*) FROM images WHERE images.floorLocalID = ? AND images.serverLocalID = ? AND images.remoteID is not NULL AND images.deletedAt is NULL AND is360 = 1 AND fileType = 'video' ";
    final s6.t_2 _statement = s6.t_2.i(_sql, 2);
    int _argIndex = 1;
    _statement.T(_argIndex, floorLocalId);
    _argIndex = 2;
    _statement.T(_argIndex, serverLocalId);
    // This call is made before the query runs. The query depends on it coming first.
    database.d();
    final Cursor _cursor = u6.b_2.b(database, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the fallback to 0 only covers a cursor that has no
      // rows at all.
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

}
