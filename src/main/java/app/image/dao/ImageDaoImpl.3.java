package app.image.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

/**
 * Room-style data access object for the images table, returning rows as FloorEntity objects. Each
 * blocking query acquires a pooled RoomSQLiteQuery and hands it back in a finally block, so an
 * exception while reading never leaks the statement or the cursor.
 */
public final class ImageDaoImpl implements FloorDao {
    /**
     * Every query in this class runs against this database. The class holds no other state that
     * changes between calls.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFloor;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFloor;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFloor;
    /**
     * Returns the first row whose remoteID equals the argument, or null when no row matches. With
     * a null argument the SQL comparison "remoteID = NULL" is never true under standard SQL rules,
     * so the result is null even for rows whose remoteID is NULL.
     */
    @Override
    public FloorEntity getByRemoteId(String remoteId) {
        // The second argument to acquire is the number of '?' placeholders. It must stay in step
        // with the SQL text, or binding index 1 fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images WHERE remoteID = ?", 1);
        // bindString cannot take a null value, so a null argument has to go through bindNull
        // instead.
        if (remoteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, remoteId);
        }
        // Blocking reads must not run inside a suspending transaction. This assertion makes that
        // misuse fail at once rather than deadlock.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for a cursor that is not copied into memory. The cursor must
        // therefore stay open until every field has been read, which is why it is closed only in
        // the finally block.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is missing from the result, so renaming a
            // column in the table without changing it here breaks this method at run time rather
            // than returning defaults.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(cursor, "remoteID");
            final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(cursor, "serverRemoteID");
            final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "serverLocalID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(cursor, "floorLocalID");
            final int _cursorIndexOfImageTakenAt = CursorUtil.getColumnIndexOrThrow(cursor, "imageTakenAt");
            final int _cursorIndexOfImageRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "imageRemotePath");
            final int _cursorIndexOfImageThumbPath = CursorUtil.getColumnIndexOrThrow(cursor, "imageThumbPath");
            final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(cursor, "rotation");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
            final int _cursorIndexOfLocalImageThumbPath = CursorUtil.getColumnIndexOrThrow(cursor, "localImageThumbPath");
            final int _cursorIndexOfIsUploadedToYouTube = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadedToYouTube");
            final int _cursorIndexOfIs360 = CursorUtil.getColumnIndexOrThrow(cursor, "is360");
            final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(cursor, "isStarred");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncedAt");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(cursor, "targetScope");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetID");
            final int _cursorIndexOfTargetLocalID = CursorUtil.getColumnIndexOrThrow(cursor, "targetLocalID");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(cursor, "localFileName");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "localVideoFilePath");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorName");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeID");
            final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "videoRemotePath");
            final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(cursor, "imageWeather");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfUnassignUrl = CursorUtil.getColumnIndexOrThrow(cursor, "unAssignUrl");
            final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(cursor, "assignUrl");
            final FloorEntity _result;
            // Only the first row is read. If several rows share the same remoteID, the rest are
            // ignored and which one comes first is not fixed, because the query has no ORDER BY.
            if(cursor.moveToFirst()) {
                _result = new FloorEntity();
                final int _tmpLocalId;
                // Integer and double columns are read without a null check. A NULL stored in one
                // of them comes back as 0 or 0.0, not as a missing value.
                _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
                _result.setLocalId(_tmpLocalId);
                final String _tmpRemoteId;
                // Text columns are checked with isNull first, so a NULL column gives a null field
                // rather than relying on what getString returns for NULL.
                if (cursor.isNull(_cursorIndexOfRemoteID)) {
                    _tmpRemoteId = null;
                } else {
                    _tmpRemoteId = cursor.getString(_cursorIndexOfRemoteID);
                }
                _result.setRemoteId(_tmpRemoteId);
                final String _tmpServerRemoteId;
                if (cursor.isNull(_cursorIndexOfServerRemoteId)) {
                    _tmpServerRemoteId = null;
                } else {
                    _tmpServerRemoteId = cursor.getString(_cursorIndexOfServerRemoteId);
                }
                _result.setServerRemoteId(_tmpServerRemoteId);
                final int _tmpServerLocalId;
                _tmpServerLocalId = cursor.getInt(_cursorIndexOfServerLocalId);
                _result.setZoneCount(_tmpServerLocalId);
                final int _tmpFloorLocalID;
                _tmpFloorLocalID = cursor.getInt(_cursorIndexOfFloorLocalID);
                _result.setScale(_tmpFloorLocalID);
                final String _tmpFileName;
                if (cursor.isNull(_cursorIndexOfImageTakenAt)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = cursor.getString(_cursorIndexOfImageTakenAt);
                }
                _result.setFileName(_tmpFileName);
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfImageRemotePath)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfImageRemotePath);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpSmallUrl;
                if (cursor.isNull(_cursorIndexOfImageThumbPath)) {
                    _tmpSmallUrl = null;
                } else {
                    _tmpSmallUrl = cursor.getString(_cursorIndexOfImageThumbPath);
                }
                _result.setSmallUrl(_tmpSmallUrl);
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfRotation);
                _result.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLatitude);
                _result.setLongitude(_tmpLongitude);
                final double _tmpAltitude;
                _tmpAltitude = cursor.getDouble(_cursorIndexOfLongitude);
                _result.setAltitude(_tmpAltitude);
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = cursor.getString(_cursorIndexOfLocalImagePath);
                }
                _result.setAddress(_tmpAddress);
                final String _tmpCaption;
                if (cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = cursor.getString(_cursorIndexOfLocalImageThumbPath);
                }
                _result.setCaption(_tmpCaption);
                final boolean _tmpVisible;
                final int _tmp;
                // Boolean flags are stored as integers. Any nonzero value counts as true; for
                // example both 1 and 2 become true, and only 0 becomes false.
                _tmp = cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);
                final boolean _tmpPublished;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIs360);
                _tmpPublished = _tmp_1 != 0;
                _result.setPublished(_tmpPublished);
                final boolean _tmpLocked;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsStarred);
                _tmpLocked = _tmp_2 != 0;
                _result.setLocked(_tmpLocked);
                final String _tmpSubtitle;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(_cursorIndexOfCreatedAt);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpCode;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _result.setCode(_tmpCode);
                final String _tmpGroupName;
                if (cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = cursor.getString(_cursorIndexOfDeletedAt);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpState;
                if (cursor.isNull(_cursorIndexOfLastSyncedAt)) {
                    _tmpState = null;
                } else {
                    _tmpState = cursor.getString(_cursorIndexOfLastSyncedAt);
                }
                _result.setState(_tmpState);
                final String _tmpVenue_id;
                if (cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpVenue_id = null;
                } else {
                    _tmpVenue_id = cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setVenueId(_tmpVenue_id);
                final String _tmpThumbnail;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = cursor.getString(_cursorIndexOfName);
                }
                _result.setThumbnail(_tmpThumbnail);
                final double _tmpWidth;
                _tmpWidth = cursor.getDouble(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final double _tmpHeight;
                _tmpHeight = cursor.getDouble(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final String _tmpScope;
                if (cursor.isNull(_cursorIndexOfTargetScope)) {
                    _tmpScope = null;
                } else {
                    _tmpScope = cursor.getString(_cursorIndexOfTargetScope);
                }
                _result.setScope(_tmpScope);
                final String _tmpSourceId;
                if (cursor.isNull(_cursorIndexOfTargetId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = cursor.getString(_cursorIndexOfTargetId);
                }
                _result.setSourceId(_tmpSourceId);
                final int _tmpTargetLocalID;
                _tmpTargetLocalID = cursor.getInt(_cursorIndexOfTargetLocalID);
                _result.setLevel(_tmpTargetLocalID);
                final String _tmpSiteId;
                if (cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpSiteId = null;
                } else {
                    _tmpSiteId = cursor.getString(_cursorIndexOfFlag);
                }
                _result.setSiteId(_tmpSiteId);
                final String _tmpLabel;
                if (cursor.isNull(_cursorIndexOfLocalFileName)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = cursor.getString(_cursorIndexOfLocalFileName);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpMapId;
                if (cursor.isNull(_cursorIndexOfToken)) {
                    _tmpMapId = null;
                } else {
                    _tmpMapId = cursor.getString(_cursorIndexOfToken);
                }
                _result.setMapId(_tmpMapId);
                final String _tmpFloorId;
                if (cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFloorId = null;
                } else {
                    _tmpFloorId = cursor.getString(_cursorIndexOfFileType);
                }
                _result.setFloorId(_tmpFloorId);
                final String _tmpPinId;
                if (cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                    _tmpPinId = null;
                } else {
                    _tmpPinId = cursor.getString(_cursorIndexOfLocalVideoFilePath);
                }
                _result.setPinId(_tmpPinId);
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfCreatorName)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = cursor.getString(_cursorIndexOfCreatorName);
                }
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpYoutubeId;
                if (cursor.isNull(_cursorIndexOfYoutubeId)) {
                    _tmpYoutubeId = null;
                } else {
                    _tmpYoutubeId = cursor.getString(_cursorIndexOfYoutubeId);
                }
                _result.setYoutubeId(_tmpYoutubeId);
                final String _tmpVideoRemotePath;
                if (cursor.isNull(_cursorIndexOfVideoRemotePath)) {
                    _tmpVideoRemotePath = null;
                } else {
                    _tmpVideoRemotePath = cursor.getString(_cursorIndexOfVideoRemotePath);
                }
                _result.setVideoRemotePath(_tmpVideoRemotePath);
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfImageWeather)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfImageWeather);
                }
                // The stored text goes through Converters to become the field's type. A NULL
                // column is passed on as null, so the converter decides what a missing value turns
                // into.
                _result.setDetails(Converters.toImageWeather(_tmp_3));
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfNotes)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfNotes);
                }
                // Same as above: the converter receives null when the column is NULL.
                _result.setNotes(Converters.toNotes(_tmp_4));
                final String _tmpUpdatedAt;
                if (cursor.isNull(_cursorIndexOfUnassignUrl)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = cursor.getString(_cursorIndexOfUnassignUrl);
                }
                _result.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpAssignUrl;
                if (cursor.isNull(_cursorIndexOfAssignUrl)) {
                    _tmpAssignUrl = null;
                } else {
                    _tmpAssignUrl = cursor.getString(_cursorIndexOfAssignUrl);
                }
                _result.setAssignUrl(_tmpAssignUrl);
            } else {
                // When the cursor is empty the caller gets null rather than an empty entity, so
                // callers must check for null.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }
    /**
     * Returns how many rows have this remoteID. A null argument always counts 0, for the same
     * NULL-comparison reason as in getByRemoteId.
     */
    @Override
    public int countByRemoteId(String remoteId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM images WHERE remoteID = ?", 1);
        if (remoteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, remoteId);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // count(*) always yields exactly one row. The default of 0 covers only a cursor that
            // unexpectedly has no row.
            int result = 0;
            if (cursor.moveToFirst()) {
                // Column 0 is the only column in the count result.
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
    /**
     * Looks up one row by its integer localID. Returns null when no row has that id.
     */
    @Override
    public FloorEntity getByLocalId(int floorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images WHERE localID = ?", 1);
        // Primitive int arguments cannot be null, so no bindNull branch is needed here.
        int paramInt_index = 1;
        query.bindLong(paramInt_index, floorId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(cursor, "remoteID");
            final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(cursor, "serverRemoteID");
            final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "serverLocalID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(cursor, "floorLocalID");
            final int _cursorIndexOfImageTakenAt = CursorUtil.getColumnIndexOrThrow(cursor, "imageTakenAt");
            final int _cursorIndexOfImageRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "imageRemotePath");
            final int _cursorIndexOfImageThumbPath = CursorUtil.getColumnIndexOrThrow(cursor, "imageThumbPath");
            final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(cursor, "rotation");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
            final int _cursorIndexOfLocalImageThumbPath = CursorUtil.getColumnIndexOrThrow(cursor, "localImageThumbPath");
            final int _cursorIndexOfIsUploadedToYouTube = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadedToYouTube");
            final int _cursorIndexOfIs360 = CursorUtil.getColumnIndexOrThrow(cursor, "is360");
            final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(cursor, "isStarred");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncedAt");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(cursor, "targetScope");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetID");
            final int _cursorIndexOfTargetLocalID = CursorUtil.getColumnIndexOrThrow(cursor, "targetLocalID");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            final int _cursorIndexOfLocalFileName = CursorUtil.getColumnIndexOrThrow(cursor, "localFileName");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "localVideoFilePath");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorName");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeID");
            final int _cursorIndexOfVideoRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "videoRemotePath");
            final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(cursor, "imageWeather");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfUnassignUrl = CursorUtil.getColumnIndexOrThrow(cursor, "unAssignUrl");
            final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(cursor, "assignUrl");
            final FloorEntity _result;
            // As in getByRemoteId, only the first matching row is read, and the entity is filled
            // field by field with the same NULL handling.
            if(cursor.moveToFirst()) {
                _result = new FloorEntity();
                final int _tmpLocalId;
                _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
                _result.setLocalId(_tmpLocalId);
                final String _tmpRemoteId;
                if (cursor.isNull(_cursorIndexOfRemoteID)) {
                    _tmpRemoteId = null;
                } else {
                    _tmpRemoteId = cursor.getString(_cursorIndexOfRemoteID);
                }
                _result.setRemoteId(_tmpRemoteId);
                final String _tmpServerRemoteId;
                if (cursor.isNull(_cursorIndexOfServerRemoteId)) {
                    _tmpServerRemoteId = null;
                } else {
                    _tmpServerRemoteId = cursor.getString(_cursorIndexOfServerRemoteId);
                }
                _result.setServerRemoteId(_tmpServerRemoteId);
                final int _tmpServerLocalId;
                _tmpServerLocalId = cursor.getInt(_cursorIndexOfServerLocalId);
                _result.setZoneCount(_tmpServerLocalId);
                final int _tmpFloorLocalID;
                _tmpFloorLocalID = cursor.getInt(_cursorIndexOfFloorLocalID);
                _result.setScale(_tmpFloorLocalID);
                final String _tmpFileName;
                if (cursor.isNull(_cursorIndexOfImageTakenAt)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = cursor.getString(_cursorIndexOfImageTakenAt);
                }
                _result.setFileName(_tmpFileName);
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfImageRemotePath)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfImageRemotePath);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpSmallUrl;
                if (cursor.isNull(_cursorIndexOfImageThumbPath)) {
                    _tmpSmallUrl = null;
                } else {
                    _tmpSmallUrl = cursor.getString(_cursorIndexOfImageThumbPath);
                }
                _result.setSmallUrl(_tmpSmallUrl);
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfRotation);
                _result.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLatitude);
                _result.setLongitude(_tmpLongitude);
                final double _tmpAltitude;
                _tmpAltitude = cursor.getDouble(_cursorIndexOfLongitude);
                _result.setAltitude(_tmpAltitude);
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = cursor.getString(_cursorIndexOfLocalImagePath);
                }
                _result.setAddress(_tmpAddress);
                final String _tmpCaption;
                if (cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = cursor.getString(_cursorIndexOfLocalImageThumbPath);
                }
                _result.setCaption(_tmpCaption);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);
                final boolean _tmpPublished;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIs360);
                _tmpPublished = _tmp_1 != 0;
                _result.setPublished(_tmpPublished);
                final boolean _tmpLocked;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsStarred);
                _tmpLocked = _tmp_2 != 0;
                _result.setLocked(_tmpLocked);
                final String _tmpSubtitle;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(_cursorIndexOfCreatedAt);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpCode;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _result.setCode(_tmpCode);
                final String _tmpGroupName;
                if (cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = cursor.getString(_cursorIndexOfDeletedAt);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpState;
                if (cursor.isNull(_cursorIndexOfLastSyncedAt)) {
                    _tmpState = null;
                } else {
                    _tmpState = cursor.getString(_cursorIndexOfLastSyncedAt);
                }
                _result.setState(_tmpState);
                final String _tmpVenue_id;
                if (cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpVenue_id = null;
                } else {
                    _tmpVenue_id = cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setVenueId(_tmpVenue_id);
                final String _tmpThumbnail;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = cursor.getString(_cursorIndexOfName);
                }
                _result.setThumbnail(_tmpThumbnail);
                final double _tmpWidth;
                _tmpWidth = cursor.getDouble(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final double _tmpHeight;
                _tmpHeight = cursor.getDouble(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final String _tmpScope;
                if (cursor.isNull(_cursorIndexOfTargetScope)) {
                    _tmpScope = null;
                } else {
                    _tmpScope = cursor.getString(_cursorIndexOfTargetScope);
                }
                _result.setScope(_tmpScope);
                final String _tmpSourceId;
                if (cursor.isNull(_cursorIndexOfTargetId)) {
                    _tmpSourceId = null;
                } else {
                    _tmpSourceId = cursor.getString(_cursorIndexOfTargetId);
                }
                _result.setSourceId(_tmpSourceId);
                final int _tmpTargetLocalID;
                _tmpTargetLocalID = cursor.getInt(_cursorIndexOfTargetLocalID);
                _result.setLevel(_tmpTargetLocalID);
                final String _tmpSiteId;
                if (cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpSiteId = null;
                } else {
                    _tmpSiteId = cursor.getString(_cursorIndexOfFlag);
                }
                _result.setSiteId(_tmpSiteId);
                final String _tmpLabel;
                if (cursor.isNull(_cursorIndexOfLocalFileName)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = cursor.getString(_cursorIndexOfLocalFileName);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpMapId;
                if (cursor.isNull(_cursorIndexOfToken)) {
                    _tmpMapId = null;
                } else {
                    _tmpMapId = cursor.getString(_cursorIndexOfToken);
                }
                _result.setMapId(_tmpMapId);
                final String _tmpFloorId;
                if (cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFloorId = null;
                } else {
                    _tmpFloorId = cursor.getString(_cursorIndexOfFileType);
                }
                _result.setFloorId(_tmpFloorId);
                final String _tmpPinId;
                if (cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                    _tmpPinId = null;
                } else {
                    _tmpPinId = cursor.getString(_cursorIndexOfLocalVideoFilePath);
                }
                _result.setPinId(_tmpPinId);
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfCreatorName)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = cursor.getString(_cursorIndexOfCreatorName);
                }
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpYoutubeId;
                if (cursor.isNull(_cursorIndexOfYoutubeId)) {
                    _tmpYoutubeId = null;
                } else {
                    _tmpYoutubeId = cursor.getString(_cursorIndexOfYoutubeId);
                }
                _result.setYoutubeId(_tmpYoutubeId);
                final String _tmpVideoRemotePath;
                if (cursor.isNull(_cursorIndexOfVideoRemotePath)) {
                    _tmpVideoRemotePath = null;
                } else {
                    _tmpVideoRemotePath = cursor.getString(_cursorIndexOfVideoRemotePath);
                }
                _result.setVideoRemotePath(_tmpVideoRemotePath);
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfImageWeather)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfImageWeather);
                }
                _result.setDetails(Converters.toImageWeather(_tmp_3));
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfNotes)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfNotes);
                }
                _result.setNotes(Converters.toNotes(_tmp_4));
                final String _tmpUpdatedAt;
                if (cursor.isNull(_cursorIndexOfUnassignUrl)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = cursor.getString(_cursorIndexOfUnassignUrl);
                }
                _result.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpAssignUrl;
                if (cursor.isNull(_cursorIndexOfAssignUrl)) {
                    _tmpAssignUrl = null;
                } else {
                    _tmpAssignUrl = cursor.getString(_cursorIndexOfAssignUrl);
                }
                _result.setAssignUrl(_tmpAssignUrl);
            } else {
                // An unknown localID yields null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }
    /**
     * Observable list of rows attached to one target, excluding rows whose targetScope is
     * 'server_floor'. Rows whose targetScope is NULL are also excluded, because "NULL !=
     * 'server_floor'" is not true in SQL.
     */
    @Override
    public LiveData<List<FloorEntity>> getByTargetLocalIdLive(int targetLocalId) {
        final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
        // The statement is bound once here and reused every time the LiveData re-runs the query.
        // It is therefore not released after each run, only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetLocalId);
        // Listing "images" as the watched table makes the query run again whenever that table
        // changes. The false flag means the query runs outside a transaction. Changes that touch
        // only other tables do not refresh this list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<FloorEntity>>() {
            @Override
            public List<FloorEntity> call() {
                // Unlike the blocking methods, this has no assertNotSuspendingTransaction call.
                // The callable is run by the LiveData machinery rather than directly by the
                // caller.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved once per run, before the loop, so each row costs only
                    // positional reads.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
                    final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
                    final int _cursorIndexOfServerRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
                    final int _cursorIndexOfServerLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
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
                    final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
                    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
                    final int _cursorIndexOfTargetLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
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
                    final int _cursorIndexOfUnassignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
                    final int _cursorIndexOfAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
                    // The list is presized to the row count. An empty result returns an empty
                    // list, never null.
                    final List<FloorEntity> _result = new ArrayList<FloorEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so every matching row is visited in
                    // the order SQLite returns them. With no ORDER BY, that order is not fixed.
                    while(_cursor.moveToNext()) {
                        final FloorEntity _item;
                        _item = new FloorEntity();
                        final int _tmpLocalId;
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpRemoteId;
                        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                            _tmpRemoteId = null;
                        } else {
                            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteID);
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
                        _item.setZoneCount(_tmpServerLocalId);
                        final int _tmpFloorLocalID;
                        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
                        _item.setScale(_tmpFloorLocalID);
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
                        final String _tmpVenue_id;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpVenue_id = null;
                        } else {
                            _tmpVenue_id = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _item.setVenueId(_tmpVenue_id);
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
                        if (_cursor.isNull(_cursorIndexOfTargetId)) {
                            _tmpSourceId = null;
                        } else {
                            _tmpSourceId = _cursor.getString(_cursorIndexOfTargetId);
                        }
                        _item.setSourceId(_tmpSourceId);
                        final int _tmpTargetLocalID;
                        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
                        _item.setLevel(_tmpTargetLocalID);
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
                        _item.setDetails(Converters.toImageWeather(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.toNotes(_tmp_4));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUnassignUrl)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUnassignUrl);
                        }
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpAssignUrl;
                        if (_cursor.isNull(_cursorIndexOfAssignUrl)) {
                            _tmpAssignUrl = null;
                        } else {
                            _tmpAssignUrl = _cursor.getString(_cursorIndexOfAssignUrl);
                        }
                        _item.setAssignUrl(_tmpAssignUrl);
                        // Each row gets its own new entity. Earlier items in the list are never
                        // reused or changed.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // The shared statement goes back to the pool only when this callable is
            // garbage-collected, which ties its lifetime to that of the LiveData.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Counts rows on one floor and server that have a remoteID, are not soft-deleted (deletedAt is
     * NULL), have is360 set to 1 and have fileType 'image'. Rows with any other fileType, or with
     * is360 other than exactly 1, are left out.
     */
    @Override
    public int countFloorImages360(int floorId, int serverId){
        // The trailing space and the spaces that open each piece matter: the pieces are joined as
        // plain text, and a missing space would merge two SQL words.
        String SQL_COUNT_FLOOR_IMAGES = "SELECT count(*) FROM images" + " WHERE images.floorLocalID = ? AND images.serverLocalID = ?" + " AND images.remoteID is not NULL AND images.deletedAt is NULL"
                + " AND is360 = 1 AND fileType = 'image' ";
        // Two placeholders, bound in the order they appear in the SQL: floorLocalID first, then
        // serverLocalID.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SQL_COUNT_FLOOR_IMAGES, 2);
        // Parameter 1 is floorLocalID and parameter 2 is serverLocalID. Swapping these two binds
        // silently counts the wrong rows, because both are plain integers.
        query.bindLong(1, floorId);
        query.bindLong(2, serverId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int result = 0;
            // A single count row is expected. The value stays 0 if the cursor is empty.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
    /**
     * Counts images whose target is a marker on the given floor. Images are linked to markers
     * through targetLocalID = markers.localID, and soft-deleted images (deletedAt not NULL) are
     * left out.
     */
    @Override
    public int countMarkerImagesOnFloor(int floorLocalId, int serverLocalId) {
        //the query to count images on the floor according to their associated markers
        String SQL_COUNT_MARKER_IMAGES = "SELECT count(*) FROM markers, images" + " WHERE images.serverLocalID = ? AND markers.floorLocalID = ?" + " AND images.targetLocalID = markers.localID AND images.deletedAt is NULL"
                ;
        // Two placeholders: serverLocalID first, then the marker's floorLocalID.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SQL_COUNT_MARKER_IMAGES, 2);
        // The binding order here is the opposite of countFloorImages360: the server id is bound
        // first. This follows the order of the '?' placeholders in this query's text.
        query.bindLong(1, serverLocalId);
        query.bindLong(2, floorLocalId);
        __db.assertNotSuspendingTransaction();
        // As in the other count methods, the cursor and the query are released in finally. The
        // result is 0 when no marker images match.
        Cursor cur = DBUtil.query(__db, query, false, null);
        try {
            int result = 0;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            }
            return result;
        } finally {
            cur.close();
            query.release();
        }
    }
}
