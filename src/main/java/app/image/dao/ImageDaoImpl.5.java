package app.image.dao;

import android.database.Cursor;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Image DAO whose two queries share the same row-to-Image mapping. Any column added to the images
 * table has to be read in both mapping loops, or one query will return Images with that field left
 * at its default.
 */
public final class ImageDaoImpl implements ImageDao {
    /**
     * The three collaborators are set once and never reassigned here. Both queries and delete go
     * through the same database field.
     */
    private final s6.q_2 database;
    private final s6.i_2 updateAdapter;
    private final s6.h_2 deletionAdapter;

    /**
     * Returns the floor's markers and server-floor images for one server, newest name first in
     * descending text order. Soft-deleted rows are excluded.
     */
    @Override
    public vm.f_2 getParentFloorImages(int floorLocalID, int parentServerLocalID){
        // The parentheses keep the OR of the two targetScope values inside the floorLocalID test.
        // Without them, AND binds tighter, and any server_floor row from any floor could match.
        // The string comparisons are case-sensitive, so 'Floor_Marker' would not match. In SQLite
        // a NULL name sorts as the smallest value, so under DESC those rows come last.
        final String _sql = "SELECT * FROM images WHERE (images.floorLocalID = ? AND ((images.targetScope = 'floor_marker') OR (images.targetScope= 'server_floor' )))AND images.serverLocalID = ? AND images.deletedAt is NULL  ORDER BY name DESC";
        // The 2 must equal the number of ? placeholders in _sql. Adding a filter means raising
        // this count and binding the new index.
        final s6.t_2 _statement = s6.t_2.i(_sql, 2);
        // SQLite placeholders are 1-based. Index 1 is the first ?, which is floorLocalID.
        int _argIndex = 1;
        _statement.T(_argIndex, floorLocalID);

        // Index 2 is the second ?, which is serverLocalID. The argument order here must follow the
        // order of the placeholders in the SQL, not the parameter order.
        _argIndex = 2;
        _statement.T(_argIndex, parentServerLocalID);

        // The table name array lists every table the query reads. If a join to another table is
        // added to the SQL, that table has to be listed here as well.
        return androidx.room.f_2.a(database, false, new String[]{"images"}, new Callable<List<Image>>() {
            @Override
            public List<Image> call() {
                // The statement is reused on every invocation, so its bound arguments stay fixed
                // at the values given to the outer method.
                final Cursor _cursor = u6.b_2.b(database, _statement, false, null);
                try {
                    // Columns are resolved by name rather than position, so SELECT * keeps working
                    // if the table's column order changes. The column names here must match the
                    // table exactly.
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

                    // The capacity comes from the row count, so an empty result allocates an empty
                    // list. The method returns an empty list, never null, when no rows match.
                    final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Image _item;
                        _item = new Image();
                        // For int and double columns, a NULL in the database reads as 0 or 0.0
                        // through the Cursor. A stored NULL cannot be told apart from a real zero.
                        final int _tmpLocalID;
                        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
                        _item.setLocalID(_tmpLocalID);
                        final String _tmpRemoteID;
                        // Text columns are checked for NULL first, so a missing value reaches the
                        // setter as null. An empty string stays an empty string.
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
                        // Flags are stored as integers, and any nonzero value reads as true. NULL
                        // reads as 0, which means false.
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

                        // The local variable name differs from the column name, but it carries
                        // localVideoFilePath.
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
                        }
                        _item.setLocalVideoFilePath(_tmpVideo);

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

                        // The weather column holds text that is handed to the converter as is.
                        // When the column is NULL, the converter receives null.
                        final String _tmpImageWeather;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmpImageWeather = null;
                        } else {
                            _tmpImageWeather = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        _item.setImageWeather(Converters.jsonToWeather(_tmpImageWeather));

                        // Notes go through their own converter in the same way. A throw in either
                        // converter leaves the loop, and the finally block still closes the
                        // cursor.
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.jsonToNotes(_tmpNotes));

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
                        // Rows are added in cursor order, so the list keeps the SQL ORDER BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This runs only when the callable itself is garbage-collected, not after each call.
            // The statement therefore stays usable for as long as the returned value holds the
            // callable.
            @Override
            protected void finalize() {
                _statement.n();
            }
        });
    }

    /**
     * Deletes the given image through the deletion adapter inside a begin/commit/end bracket.
     */
    @Override
    public void delete(Image image) {
        database.d();
        database.e();
        // Only the adapter call sits inside try, so the step after it is reached only when the
        // adapter call returns normally. If the adapter throws, that step is skipped and the
        // exception propagates.
        try {
            deletionAdapter.j(image);
            database.B();
        } finally {
            database.i();
        }
    }

    /**
     * Returns one floor's 360 images for one server, excluding soft-deleted rows. No ORDER BY is
     * given, so row order is whatever SQLite returns and should not be relied on.
     */
    @Override
    public vm.f_2 get360Images(int floorLocalID, int parentServerLocalID){
        // The test is_360 = 1 matches only rows storing exactly 1, while the mapping below treats
        // any nonzero value as true. A row holding 2 would read as 360 elsewhere but is left out
        // here. fileType must equal 'image' exactly, case included, and the trailing space in the
        // string has no effect.
        final String _sql = "SELECT * FROM images WHERE images.floorLocalID = ? AND images.serverLocalID = ? AND images.deletedAt is NULL AND is360 = 1 AND fileType = 'image' ";
        // The two placeholders are floorLocalID and serverLocalID, in that order. The count passed
        // here must stay in step with the SQL.
        final s6.t_2 _statement = s6.t_2.i(_sql, 2);
        int _argIndex = 1;
        _statement.T(_argIndex, floorLocalID);

        _argIndex = 2;
        _statement.T(_argIndex, parentServerLocalID);

        // This reads only the images table, the same as the other query, so the table name array
        // lists just that one table.
        return androidx.room.f_2.a(database, false, new String[]{"images"}, new Callable<List<Image>>() {
            @Override
            public List<Image> call() {
                // The same statement and the same bound arguments are used on every invocation of
                // this callable.
                final Cursor _cursor = u6.b_2.b(database, _statement, false, null);
                try {
                    // Same name-based column lookup as the first query. Both column lists must be
                    // kept in step with each other.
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

                    // Same mapping as getParentFloorImages. No match gives an empty list, not
                    // null.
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
                        // Latitude and longitude read NULL as 0.0, so a missing location and a
                        // real point at 0,0 cannot be told apart.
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
                        // The value is read back through the nonzero test even though the WHERE
                        // clause has already required it to be 1.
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

                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
                        }
                        _item.setLocalVideoFilePath(_tmpVideo);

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

                        final String _tmpImageWeather;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmpImageWeather = null;
                        } else {
                            _tmpImageWeather = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        // The weather converter receives null when the column is NULL, as in the
                        // other query.
                        _item.setImageWeather(Converters.jsonToWeather(_tmpImageWeather));

                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.jsonToNotes(_tmpNotes));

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

            // Tied to garbage collection of this callable, the same as in the first query.
            @Override
            protected void finalize() {
                _statement.n();
            }
        });
    }

}
