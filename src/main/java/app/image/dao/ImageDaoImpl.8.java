package app.image.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
 * Resimler için Room DAO sınıfı.
 */
public final class ImageDaoImpl implements FloorDao {

    private final RoomDatabase __db;

    private final s6.i_2 __updateAdapterOfImage;

    @SuppressWarnings("unchecked")
    @Override
    public Flow<List<Floor>> getFloorMarkers(final int floorId, final int levelId) {
        // Both tables are joined by SELECT *, so the row holds every column of markers and of
        // images. A column name that exists in both tables is not tied to one table by the index
        // lookups below. Only image rows without a deletedAt value are returned.
        final String _sql = "SELECT * FROM markers, images WHERE images.serverLocalID = ? AND markers.floorLocalID = ? AND images.targetLocalID = markers.localID AND images.deletedAt is NULL";
        // The statement has two placeholders, and they are bound in SQL order, not in the order of
        // the method parameters. Placeholder 1 is images.serverLocalID and placeholder 2 is
        // markers.floorLocalID.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // levelId fills the first placeholder even though it is the second parameter. For example,
        // getFloorMarkers(7, 3) matches serverLocalID = 3 and floorLocalID = 7.
        _statement.bindLong(_argIndex, levelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, floorId);
        // The flow re-runs the query whenever Room invalidates either markers or images. A write
        // to only one of the two tables still triggers a new emission. The false argument means
        // the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"markers", "images"}, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() throws Exception {
                // The same bound statement is reused on every emission, so it is released only in
                // finalize and not after each query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if the column is missing from the result. Renaming or
                    // dropping any of these columns breaks this query at the first emission, not
                    // at compile time.
                    final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
                    final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
                    final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
                    final int _cursorIndexOfImageRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
                    final int _cursorIndexOfImageLocalFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
                    final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImageSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfImageCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
                    final int _cursorIndexOfImageCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfImageAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTakenAt");
                    final int _cursorIndexOfImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRemotePath");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbPath");
                    final int _cursorIndexOfImageSmallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
                    final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
                    final int _cursorIndexOfImagePhotoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageThumbPath");
                    final int _cursorIndexOfImageVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedToYouTube");
                    final int _cursorIndexOfImageVideoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "is360");
                    final int _cursorIndexOfImageHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
                    final int _cursorIndexOfImageImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
                    final int _cursorIndexOfImageImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfImageRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfImageVideoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
                    final int _cursorIndexOfImageVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
                    final int _cursorIndexOfImageMovieDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
                    final int _cursorIndexOfImagePage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                    final int _cursorIndexOfImagePage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfImageScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfImageMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
                    final int _cursorIndexOfImageMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                    final int _cursorIndexOfImageCaptionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
                    final int _cursorIndexOfImageMovieFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
                    final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
                    final int _cursorIndexOfImageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfFileUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
                    final int _cursorIndexOfUserProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
                    // The list is sized to the row count. When nothing matches, an empty list is
                    // emitted, never null.
                    final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Floor _item = new Floor();
                        // getInt is read without a null check, so a NULL in this column becomes 0
                        // in the item.
                        _item.setSortOrder(_cursor.getInt(_cursorIndexOfLocalID));
                        _item.setZoneCount(_cursor.getInt(_cursorIndexOfServerLocalID));
                        // String columns are null-checked so that a SQL NULL stays null on the
                        // item rather than going through getString.
                        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                            _item.setOwnerId(null);
                        } else {
                            _item.setOwnerId(_cursor.getString(_cursorIndexOfServerRemoteID));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageRemoteID)) {
                            _item.setBatchName(null);
                        } else {
                            _item.setBatchName(_cursor.getString(_cursorIndexOfImageRemoteID));
                        }
                        _item.setScale(_cursor.getInt(_cursorIndexOfImageLocalFloorID));
                        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
                            _item.setThumbnail(null);
                        } else {
                            _item.setThumbnail(_cursor.getString(_cursorIndexOfImageFileName));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
                            _item.setSubtitle(null);
                        } else {
                            _item.setSubtitle(_cursor.getString(_cursorIndexOfImageSubtitle));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageCategoryID)) {
                            _item.setVenueId(null);
                        } else {
                            _item.setVenueId(_cursor.getString(_cursorIndexOfImageCategoryID));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageCategoryNumber)) {
                            _item.setCode(null);
                        } else {
                            _item.setCode(_cursor.getString(_cursorIndexOfImageCategoryNumber));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageAddress)) {
                            _item.setGroupName(null);
                        } else {
                            _item.setGroupName(_cursor.getString(_cursorIndexOfImageAddress));
                        }
                        // Doubles are read without a null check, so a NULL here becomes 0.0.
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfImageLatitude));
                        _item.setAltitude(_cursor.getDouble(_cursorIndexOfImageLongitude));
                        if (_cursor.isNull(_cursorIndexOfImageName)) {
                            _item.setFileName(null);
                        } else {
                            _item.setFileName(_cursor.getString(_cursorIndexOfImageName));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageThumbnail)) {
                            _item.setUrl(null);
                        } else {
                            _item.setUrl(_cursor.getString(_cursorIndexOfImageThumbnail));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _item.setSmallUrl(null);
                        } else {
                            _item.setSmallUrl(_cursor.getString(_cursorIndexOfImageUrl));
                        }
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfImageSmallUrl));
                        if (_cursor.isNull(_cursorIndexOfImageCaption)) {
                            _item.setAddress(null);
                        } else {
                            _item.setAddress(_cursor.getString(_cursorIndexOfImageCaption));
                        }
                        if (_cursor.isNull(_cursorIndexOfImagePhotoImage)) {
                            _item.setCaption(null);
                        } else {
                            _item.setCaption(_cursor.getString(_cursorIndexOfImagePhotoImage));
                        }
                        // Flags are stored as integers. Any non-zero value counts as true, so both
                        // 1 and -1 give true, and a NULL reads as 0 and gives false.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfImageVideo);
                        _item.setVisible(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfImageVideoScore);
                        _item.setPublished(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfImageHasAudio);
                        _item.setLocked(_tmp_2 != 0);
                        if (_cursor.isNull(_cursorIndexOfImageImageWidth)) {
                            _item.setState(null);
                        } else {
                            _item.setState(_cursor.getString(_cursorIndexOfImageImageWidth));
                        }
                        _item.setWidth(_cursor.getDouble(_cursorIndexOfImageImageHeight));
                        _item.setHeight(_cursor.getDouble(_cursorIndexOfImageRegion));
                        if (_cursor.isNull(_cursorIndexOfImageVideoURL)) {
                            _item.setScope(null);
                        } else {
                            _item.setScope(_cursor.getString(_cursorIndexOfImageVideoURL));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageVideoThumbnail)) {
                            _item.setSourceId(null);
                        } else {
                            _item.setSourceId(_cursor.getString(_cursorIndexOfImageVideoThumbnail));
                        }
                        _item.setLevel(_cursor.getInt(_cursorIndexOfImageMovieDownloading));
                        if (_cursor.isNull(_cursorIndexOfImagePage1)) {
                            _item.setSiteId(null);
                        } else {
                            _item.setSiteId(_cursor.getString(_cursorIndexOfImagePage1));
                        }
                        if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
                            _item.setLabel(null);
                        } else {
                            _item.setLabel(_cursor.getString(_cursorIndexOfLocalFilename));
                        }
                        if (_cursor.isNull(_cursorIndexOfImagePage2)) {
                            _item.setMapId(null);
                        } else {
                            _item.setMapId(_cursor.getString(_cursorIndexOfImagePage2));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageScreenshot)) {
                            _item.setFloorId(null);
                        } else {
                            _item.setFloorId(_cursor.getString(_cursorIndexOfImageScreenshot));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageMusic)) {
                            _item.setPinId(null);
                        } else {
                            _item.setPinId(_cursor.getString(_cursorIndexOfImageMusic));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageMusicName)) {
                            _item.setImageUrl(null);
                        } else {
                            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageMusicName));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageCaptionTime)) {
                            _item.setYoutubeId(null);
                        } else {
                            _item.setYoutubeId(_cursor.getString(_cursorIndexOfImageCaptionTime));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageMovieFilePath)) {
                            _item.setVideoRemotePath(null);
                        } else {
                            _item.setVideoRemotePath(_cursor.getString(_cursorIndexOfImageMovieFilePath));
                        }
                        // The raw text, possibly null, is handed to the converter. What a null
                        // input turns into is decided by Converters.stringToWeather.
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        _item.setDetails(Converters.stringToWeather(_tmp_3));
                        // Same as above, but for the notes column through
                        // Converters.stringToNotes.
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImageDetails)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfImageDetails);
                        }
                        _item.setNotes(Converters.stringToNotes(_tmp_4));
                        if (_cursor.isNull(_cursorIndexOfFileUpdatedAt)) {
                            _item.setUpdatedAt(null);
                        } else {
                            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfFileUpdatedAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfUserProfileImage)) {
                            _item.setAssignUrl(null);
                        } else {
                            _item.setAssignUrl(_cursor.getString(_cursorIndexOfUserProfileImage));
                        }
                        // Rows are added in cursor order. The query has no ORDER BY, so the order
                        // is whatever SQLite returns.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a column lookup or a converter throws, so a
                    // failed emission does not leak it.
                    _cursor.close();
                }
            }

            // Releasing in finalize ties the statement's lifetime to the callable. The statement
            // therefore stays usable for as long as the flow can still re-run the query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes every image row whose fileType is exactly 'video'. The comparison is
     * case-sensitive, so 'Video' or 'VIDEO' is not matched.
     */
    @SuppressWarnings("unchecked")
    @Override
    public LiveData<List<Floor>> observeVideoImages() {
        // Unlike getFloorMarkers, this query has no deletedAt filter, so rows with a deletedAt
        // value are included.
        final String _sql = "SELECT * FROM images WHERE fileType = 'video'";
        // The query has no parameters, hence the argument count of 0. If a placeholder is added,
        // this count and the bind calls must change together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData recomputes after any invalidation of the images table. Writes to other
        // tables do not refresh it. The false argument means the query is not run in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() throws Exception {
                // The statement is reused on each recomputation, so it must stay open here and is
                // released only in finalize.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // A column missing from images makes this lookup throw on the first
                    // recomputation. Keep the names in line with the table schema.
                    final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
                    final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
                    final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
                    final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
                    final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
                    final int _cursorIndexOfImageTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTakenAt");
                    final int _cursorIndexOfImageRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRemotePath");
                    final int _cursorIndexOfImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbPath");
                    final int _cursorIndexOfImageRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
                    final int _cursorIndexOfImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
                    final int _cursorIndexOfLocalImageThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageThumbPath");
                    final int _cursorIndexOfIsUploadedToYouTube = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedToYouTube");
                    final int _cursorIndexOfImageIs360 = CursorUtil.getColumnIndexOrThrow(_cursor, "is360");
                    final int _cursorIndexOfImageIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
                    final int _cursorIndexOfImageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfImageDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfImageLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
                    final int _cursorIndexOfImageCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
                    final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfImageTargetScope = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScope");
                    final int _cursorIndexOfImageTargetID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetID");
                    final int _cursorIndexOfImageTargetLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLocalID");
                    final int _cursorIndexOfImageFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfImageLocalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                    final int _cursorIndexOfImageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfImageFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfImageLocalVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoFilePath");
                    final int _cursorIndexOfImageCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
                    final int _cursorIndexOfImageYouTubeID = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeID");
                    final int _cursorIndexOfImageVideoRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRemotePath");
                    final int _cursorIndexOfImageWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWeather");
                    final int _cursorIndexOfImageNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfImageUnAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unAssignUrl");
                    final int _cursorIndexOfImageAssignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assignUrl");
                    // An empty result yields an empty list, never null.
                    final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Floor _item = new Floor();
                        // Primitive int columns are read without null checks, so a NULL becomes 0.
                        _item.setSortOrder(_cursor.getInt(_cursorIndexOfLocalID));
                        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                            _item.setBatchName(null);
                        } else {
                            _item.setBatchName(_cursor.getString(_cursorIndexOfRemoteID));
                        }
                        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                            _item.setOwnerId(null);
                        } else {
                            _item.setOwnerId(_cursor.getString(_cursorIndexOfServerRemoteID));
                        }
                        _item.setZoneCount(_cursor.getInt(_cursorIndexOfServerLocalID));
                        _item.setScale(_cursor.getInt(_cursorIndexOfFloorLocalID));
                        if (_cursor.isNull(_cursorIndexOfImageTakenAt)) {
                            _item.setFileName(null);
                        } else {
                            _item.setFileName(_cursor.getString(_cursorIndexOfImageTakenAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
                            _item.setUrl(null);
                        } else {
                            _item.setUrl(_cursor.getString(_cursorIndexOfImageRemotePath));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
                            _item.setSmallUrl(null);
                        } else {
                            _item.setSmallUrl(_cursor.getString(_cursorIndexOfImageThumbPath));
                        }
                        // rotation, latitude and longitude are read as doubles with no null check,
                        // so a NULL gives 0.0.
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfImageRotation));
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfImageLatitude));
                        _item.setAltitude(_cursor.getDouble(_cursorIndexOfImageLongitude));
                        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                            _item.setAddress(null);
                        } else {
                            _item.setAddress(_cursor.getString(_cursorIndexOfLocalImagePath));
                        }
                        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                            _item.setCaption(null);
                        } else {
                            _item.setCaption(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
                        }
                        // Stored integers map to booleans with != 0, so any non-zero value is
                        // true.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
                        _item.setVisible(_tmp != 0);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfImageIs360);
                        _item.setPublished(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfImageIsStarred);
                        _item.setLocked(_tmp_2 != 0);
                        if (_cursor.isNull(_cursorIndexOfImageCreatedAt)) {
                            _item.setSubtitle(null);
                        } else {
                            _item.setSubtitle(_cursor.getString(_cursorIndexOfImageCreatedAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
                            _item.setCode(null);
                        } else {
                            _item.setCode(_cursor.getString(_cursorIndexOfImageUpdatedAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageDeletedAt)) {
                            _item.setGroupName(null);
                        } else {
                            _item.setGroupName(_cursor.getString(_cursorIndexOfImageDeletedAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageLastSyncedAt)) {
                            _item.setState(null);
                        } else {
                            _item.setState(_cursor.getString(_cursorIndexOfImageLastSyncedAt));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageCreatorID)) {
                            _item.setVenueId(null);
                        } else {
                            _item.setVenueId(_cursor.getString(_cursorIndexOfImageCreatorID));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageName)) {
                            _item.setThumbnail(null);
                        } else {
                            _item.setThumbnail(_cursor.getString(_cursorIndexOfImageName));
                        }
                        // width and height are read as doubles without null checks, so a NULL
                        // gives 0.0.
                        _item.setWidth(_cursor.getDouble(_cursorIndexOfImageWidth));
                        _item.setHeight(_cursor.getDouble(_cursorIndexOfImageHeight));
                        if (_cursor.isNull(_cursorIndexOfImageTargetScope)) {
                            _item.setScope(null);
                        } else {
                            _item.setScope(_cursor.getString(_cursorIndexOfImageTargetScope));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageTargetID)) {
                            _item.setSourceId(null);
                        } else {
                            _item.setSourceId(_cursor.getString(_cursorIndexOfImageTargetID));
                        }
                        // targetLocalID is read as an int, so a NULL becomes 0.
                        _item.setLevel(_cursor.getInt(_cursorIndexOfImageTargetLocalID));
                        if (_cursor.isNull(_cursorIndexOfImageFlag)) {
                            _item.setSiteId(null);
                        } else {
                            _item.setSiteId(_cursor.getString(_cursorIndexOfImageFlag));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageLocalFileName)) {
                            _item.setLabel(null);
                        } else {
                            _item.setLabel(_cursor.getString(_cursorIndexOfImageLocalFileName));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageToken)) {
                            _item.setMapId(null);
                        } else {
                            _item.setMapId(_cursor.getString(_cursorIndexOfImageToken));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageFileType)) {
                            _item.setFloorId(null);
                        } else {
                            _item.setFloorId(_cursor.getString(_cursorIndexOfImageFileType));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageLocalVideoFilePath)) {
                            _item.setPinId(null);
                        } else {
                            _item.setPinId(_cursor.getString(_cursorIndexOfImageLocalVideoFilePath));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageCreatorName)) {
                            _item.setImageUrl(null);
                        } else {
                            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageCreatorName));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageYouTubeID)) {
                            _item.setYoutubeId(null);
                        } else {
                            _item.setYoutubeId(_cursor.getString(_cursorIndexOfImageYouTubeID));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageVideoRemotePath)) {
                            _item.setVideoRemotePath(null);
                        } else {
                            _item.setVideoRemotePath(_cursor.getString(_cursorIndexOfImageVideoRemotePath));
                        }
                        // A null text value is still passed to the converter, which decides the
                        // resulting value.
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        _item.setDetails(Converters.stringToWeather(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImageNotes)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfImageNotes);
                        }
                        _item.setNotes(Converters.stringToNotes(_tmp_4));
                        if (_cursor.isNull(_cursorIndexOfImageUnAssignUrl)) {
                            _item.setUpdatedAt(null);
                        } else {
                            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfImageUnAssignUrl));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageAssignUrl)) {
                            _item.setAssignUrl(null);
                        } else {
                            _item.setAssignUrl(_cursor.getString(_cursorIndexOfImageAssignUrl));
                        }
                        // Row order follows the cursor, because the query does not sort.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally keeps the cursor from leaking when a lookup or a
                    // converter throws.
                    _cursor.close();
                }
            }

            // The statement is returned to Room's pool only when this callable is finalized, after
            // the LiveData can no longer recompute with it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
