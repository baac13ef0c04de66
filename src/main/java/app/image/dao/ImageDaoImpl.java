package app.image.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysatro.vrsitetour.data_manager.local.Converters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import s6.t_2;
import u6.a_2;
import u6.b_2;

/**
 * Room data access for the `images` table. Insert, delete and update go through prepared adapters,
 * and the lookups map each row back into a `Floor` (the image entity) by column name.
 */
@SuppressWarnings({"unchecked", "cast"})
public final class ImageDaoImpl implements FloorDao {
  private final s6.q_2 database;

  private final EntityInsertionAdapter<Floor> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Floor> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Floor> updateAdapter;

  // All three adapters share this database. Their statements are only prepared when first used, so
  // building them here runs no SQL.
  public ImageDaoImpl(s6.q_2 database) {
    this.database = database;
    // INSERT OR REPLACE means any existing row that conflicts on a unique key, such as a matching
    // localID, is deleted and a new row is written in its place. Columns the entity leaves null
    // therefore overwrite earlier stored values rather than keeping them.
    this.insertionAdapter = new EntityInsertionAdapter<Floor>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign a new localID when the image has none yet
        return "INSERT OR REPLACE INTO `images` (`localID`,`remoteID`,`serverRemoteID`,`serverLocalID`,`floorLocalID`,`imageTakenAt`,`imageRemotePath`,`imageThumbPath`,`rotation`,`latitude`,`longitude`,`localImagePath`,`localImageThumbPath`,`isUploadedToYouTube`,`is360`,`isStarred`,`createdAt`,`updatedAt`,`deletedAt`,`lastSyncedAt`,`creatorID`,`name`,`width`,`height`,`targetScope`,`targetID`,`targetLocalID`,`flag`,`localFileName`,`token`,`fileType`,`localVideoFilePath`,`creatorName`,`youtubeID`,`videoRemotePath`,`imageWeather`,`notes`,`unAssignUrl`,`assignUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order must follow the column list in createQuery exactly. Slot N fills the Nth
      // column, so swapping two lines would silently store values in the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement statement, Floor entity) {
        bindInsert(statement, entity);
      }

      // Thirty-nine values are bound here, one for each placeholder in the insert statement.
      // Adding a column means adding it to the SQL, to this method and to both read paths at once.
      protected void bindInsert(SupportSQLiteStatement statement, Floor entity) {
        // A localId of 0 is bound as-is and turned into NULL by the SQL, so SQLite picks the key.
        // Any other value keeps that exact key and replaces whatever row already holds it.
        statement.bindLong(1, entity.getLocalId());
        // Nullable strings are bound with bindNull, which stores SQL NULL. Calling bindString with
        // null is not used, so the check must stay in place.
        if (entity.getRemoteID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteID());
        }
        if (entity.getServerRemoteId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerRemoteId());
        }
        // serverLocalId, floorLocalId and targetLocalId are primitives, so they are never NULL in
        // the table. An unset value is stored as the entity's default number.
        statement.bindLong(4, entity.getServerLocalId());
        statement.bindLong(5, entity.getFloorLocalId());
        if (entity.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getSmallUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSmallUrl());
        }
        // Rotation, latitude and longitude are stored as REAL. A missing location is
        // indistinguishable from 0.0 here.
        statement.bindDouble(9, entity.getLatitude());
        statement.bindDouble(10, entity.getLongitude());
        statement.bindDouble(11, entity.getAltitude());
        if (entity.getImagePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImagePath());
        }
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getThumbnailPath());
        }
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPublished() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getSubtitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSubtitle());
        }
        if (entity.getCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCode());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDeletedAt());
        }
        if (entity.getState() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getState());
        }
        if (entity.getVenueId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getVenueId());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getThumbnail());
        }
        statement.bindDouble(23, entity.getWidth());
        statement.bindDouble(24, entity.getHeight());
        if (entity.getScope() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getScope());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTargetId());
        }
        statement.bindLong(27, entity.getTargetLocalId());
        if (entity.getSiteId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSiteId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLabel());
        }
        if (entity.getMapId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMapId());
        }
        if (entity.getFloorId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFloorId());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getVideoPath());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getImageUrl());
        }
        if (entity.getYoutubeId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getYoutubeId());
        }
        if (entity.getVideoRemotePath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getVideoRemotePath());
        }
        // Weather is stored as the string produced by Converters, and is turned back by
        // Converters.toImageWeather on read. The two conversions must stay inverses of each other,
        // or a saved value will not read back equal.
        final String _tmp_3;
        _tmp_3 = Converters.planToJson(entity.getDetails());
        if (_tmp_3 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_3);
        }
        // Notes use the same round trip as weather, through Converters.fromNotes and
        // Converters.toNotes. A null result from the converter becomes SQL NULL.
        final String _tmp_4;
        _tmp_4 = Converters.imageListToJson(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_4);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getUpdatedAt());
        }
        if (entity.getAssignUrl() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getAssignUrl());
        }
      }
    };
    // Rows are deleted by localID alone. No other field of the entity is read, so an entity with a
    // localID of 0, or one that matches no row, deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Floor>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `images` WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Floor entity) {
        bindDelete(statement, entity);
      }

      protected void bindDelete(SupportSQLiteStatement statement, Floor entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation and undoes its change. It does
    // not replace the conflicting row the way the insert does.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Floor>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `images` SET `localID` = ?,`remoteID` = ?,`serverRemoteID` = ?,`serverLocalID` = ?,`floorLocalID` = ?,`imageTakenAt` = ?,`imageRemotePath` = ?,`imageThumbPath` = ?,`rotation` = ?,`latitude` = ?,`longitude` = ?,`localImagePath` = ?,`localImageThumbPath` = ?,`isUploadedToYouTube` = ?,`is360` = ?,`isStarred` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastSyncedAt` = ?,`creatorID` = ?,`name` = ?,`width` = ?,`height` = ?,`targetScope` = ?,`targetID` = ?,`targetLocalID` = ?,`flag` = ?,`localFileName` = ?,`token` = ?,`fileType` = ?,`localVideoFilePath` = ?,`creatorName` = ?,`youtubeID` = ?,`videoRemotePath` = ?,`imageWeather` = ?,`notes` = ?,`unAssignUrl` = ?,`assignUrl` = ? WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Floor entity) {
        bindUpdate(statement, entity);
      }

      // Slots 1 to 39 set every column in the same order as the insert. Slot 40 is the WHERE key.
      protected void bindUpdate(SupportSQLiteStatement statement, Floor entity) {
        // The new localID is taken from the same getter as the WHERE key in slot 40, so this
        // assignment never moves a row to a different key.
        statement.bindLong(1, entity.getLocalId());
        if (entity.getRemoteID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteID());
        }
        if (entity.getServerRemoteId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerRemoteId());
        }
        statement.bindLong(4, entity.getServerLocalId());
        statement.bindLong(5, entity.getFloorLocalId());
        if (entity.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getSmallUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSmallUrl());
        }
        statement.bindDouble(9, entity.getLatitude());
        statement.bindDouble(10, entity.getLongitude());
        statement.bindDouble(11, entity.getAltitude());
        if (entity.getImagePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImagePath());
        }
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getThumbnailPath());
        }
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPublished() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isLocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getSubtitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSubtitle());
        }
        if (entity.getCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCode());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDeletedAt());
        }
        if (entity.getState() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getState());
        }
        if (entity.getVenueId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getVenueId());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getThumbnail());
        }
        statement.bindDouble(23, entity.getWidth());
        statement.bindDouble(24, entity.getHeight());
        if (entity.getScope() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getScope());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTargetId());
        }
        statement.bindLong(27, entity.getTargetLocalId());
        if (entity.getSiteId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSiteId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLabel());
        }
        if (entity.getMapId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMapId());
        }
        if (entity.getFloorId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFloorId());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getVideoPath());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getImageUrl());
        }
        if (entity.getYoutubeId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getYoutubeId());
        }
        if (entity.getVideoRemotePath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getVideoRemotePath());
        }
        final String _tmp_3;
        _tmp_3 = Converters.planToJson(entity.getDetails());
        if (_tmp_3 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.imageListToJson(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_4);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getUpdatedAt());
        }
        if (entity.getAssignUrl() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getAssignUrl());
        }
        // The WHERE clause matches the entity's current localID. If no row has that key, the
        // update changes zero rows and raises no error.
        statement.bindLong(40, entity.getLocalId());
      }
    };
  }

  // The converters are called as static methods directly in this class, so Room needs no converter
  // instances registered for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the first row whose name equals the argument, or null when none match. If several rows
  // share a name, which one comes first is not fixed, because the query has no ORDER BY.
  @Override
  public Floor findByName(String name) {
    final String _sql = "SELECT * FROM images WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. `name = NULL` is never true in SQL, so a null argument
    // always returns null, even for rows with no name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Throws if called inside a suspending transaction on this thread, where a blocking query
    // would not be allowed.
    database.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks it until the cursor is ready.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name rather than position, so the order of SELECT * does
      // not matter. A missing column throws before any row is read.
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
      final Floor _result;
      // Only the first row is read. An empty result leaves _result null, and callers must handle
      // that.
      if(_cursor.moveToFirst()) {
        _result = new Floor();
        final int _tmpLocalId;
        // localID is read with getInt, so a stored key larger than the int range would not come
        // back intact.
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        // String columns are checked with isNull first, so SQL NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _result.setRemoteID(_tmpRemoteId);
        final String _tmpServerRemoteId;
        if (_cursor.isNull(_cursorIndexOfServerRemoteId)) {
          _tmpServerRemoteId = null;
        } else {
          _tmpServerRemoteId = _cursor.getString(_cursorIndexOfServerRemoteId);
        }
        _result.setServerRemoteId(_tmpServerRemoteId);
        final int _tmpServerLocalId;
        // Numeric columns are read without a null check. This relies on the insert and update
        // paths always writing a number to them.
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
        _result.setFileName(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setUrl(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setSmallUrl(_tmpImageThumbPath);
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setLatitude(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLongitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setAltitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setThumbnailPath(_tmpLocalImageThumbPath);
        // This reverses the 1/0 encoding used when binding. Zero reads as false and any other
        // value as true.
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setLocked(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setSubtitle(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setCode(_tmpUpdatedAt);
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
        _result.setState(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setVenueId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setThumbnail(_tmpName);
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
        _result.setScope(_tmpTargetScope);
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
        _result.setSiteId(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLabel(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setMapId(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFloorId(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setVideoPath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setImageUrl(_tmpCreatorName);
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
        // The raw weather text is passed to Converters.toImageWeather even when it is null. The
        // converter decides what a null column becomes.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
        }
        _result.setDetails(Converters.jsonToPlan(_tmp_3));
        // The raw notes text is passed to Converters.toNotes the same way, including null.
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToImageList(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUpdatedAt(_tmpUnAssignUrl);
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

  // Returns one row for the creator, or null when none match, using the same column mapping as
  // getImageByName.
  @Override
  public Floor findByKey(String creatorID) {
    // Rows need a remoteID compared as greater than 0. lastSyncedAt is a text column, so DESC
    // sorts by string order, and it only finds the latest sync if the stored format sorts that
    // way. SQLite places NULLs last in DESC order, so unsynced rows are picked only when nothing
    // else matches.
    final String _sql = "SELECT * FROM images WHERE images.creatorID = ? AND remoteID > 0 ORDER BY images.lastSyncedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null creatorID is bound as SQL NULL, and `creatorID = NULL` never matches. A null argument
    // therefore always yields null.
    if (creatorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorID);
    }
    // The same suspending-transaction guard applies here as in getImageByName.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final Floor _result;
      // LIMIT 1 leaves at most one row. Among rows with equal lastSyncedAt values, which one is
      // returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Floor();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _result.setRemoteID(_tmpRemoteId);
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
        _result.setFileName(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setUrl(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setSmallUrl(_tmpImageThumbPath);
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setLatitude(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLongitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setAltitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setThumbnailPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setLocked(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setSubtitle(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setCode(_tmpUpdatedAt);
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
        _result.setState(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setVenueId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setThumbnail(_tmpName);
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
        _result.setScope(_tmpTargetScope);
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
        _result.setSiteId(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLabel(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setMapId(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFloorId(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setVideoPath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setImageUrl(_tmpCreatorName);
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
        _result.setDetails(Converters.jsonToPlan(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToImageList(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUpdatedAt(_tmpUnAssignUrl);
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

  @Override
  public LiveData observeOne(final int markerLocalID) {
    final String _sql = "SELECT images.localImageThumbPath FROM images WHERE images.floorLocalID = ? ORDER BY imageTakenAt DESC LIMIT 1;";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.T(_argIndex, markerLocalID);
    // Only "images" is listed as an observed table, which matches the query. If the SQL is changed
    // to join another table, that table must be added here too, or changes to it will not re-run
    // the query.
    return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // This runs again each time the observed table changes, reusing the statement bound above.
        // That is why the statement is not handed to n() here.
        final Cursor _cursor = b_2.b(database, _statement, false, null);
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
  public int countByMarkerId(final int targetLocalID) {
    final String _sql = "SELECT count(*) FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.T(_argIndex, targetLocalID);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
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
  public int countByMapId(final String creatorID) {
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
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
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
  public List<Floor> getAllUpload(final String id) {
    final String _sql = "SELECT * FROM images WHERE remoteID is NULL AND creatorID = ? ";
    final t_2 _statement = t_2.i(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.v0(_argIndex);
    } else {
      _statement.w(_argIndex, id);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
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
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalID));
        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
          _item.setRemoteID(null);
        } else {
          _item.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
        }
        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
          _item.setServerRemoteId(null);
        } else {
          _item.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
        }
        _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
        _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
        // Text columns keep NULL as null rather than turning it into an empty string.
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
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfRotation));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setAltitude(_cursor.getDouble(_cursorIndexOfLongitude));
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _item.setImagePath(null);
        } else {
          _item.setImagePath(_cursor.getString(_cursorIndexOfLocalImagePath));
        }
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _item.setThumbnailPath(null);
        } else {
          _item.setThumbnailPath(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
        }
        final boolean _tmpIsUploadedToYouTube;
        // Booleans are stored as integers. Any nonzero value reads as true, so 2 is also true.
        _tmpIsUploadedToYouTube = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube) != 0;
        _item.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        _tmpIs360 = _cursor.getInt(_cursorIndexOfIs360) != 0;
        _item.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        _tmpIsStarred = _cursor.getInt(_cursorIndexOfIsStarred) != 0;
        _item.setLocked(_tmpIsStarred);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.setSubtitle(null);
        } else {
          _item.setSubtitle(_cursor.getString(_cursorIndexOfCreatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfUpdatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.setDeletedAt(null);
        } else {
          _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        }
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _item.setState(null);
        } else {
          _item.setState(_cursor.getString(_cursorIndexOfLastSyncedAt));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorID)) {
          _item.setVenueId(null);
        } else {
          _item.setVenueId(_cursor.getString(_cursorIndexOfCreatorID));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setThumbnail(null);
        } else {
          _item.setThumbnail(_cursor.getString(_cursorIndexOfName));
        }
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfTargetScope)) {
          _item.setScope(null);
        } else {
          _item.setScope(_cursor.getString(_cursorIndexOfTargetScope));
        }
        if (_cursor.isNull(_cursorIndexOfTargetID)) {
          _item.setTargetId(null);
        } else {
          _item.setTargetId(_cursor.getString(_cursorIndexOfTargetID));
        }
        _item.setTargetLocalId(_cursor.getInt(_cursorIndexOfTargetLocalID));
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _item.setSiteId(null);
        } else {
          _item.setSiteId(_cursor.getString(_cursorIndexOfFlag));
        }
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _item.setLabel(null);
        } else {
          _item.setLabel(_cursor.getString(_cursorIndexOfLocalFileName));
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _item.setMapId(null);
        } else {
          _item.setMapId(_cursor.getString(_cursorIndexOfToken));
        }
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.setFloorId(null);
        } else {
          _item.setFloorId(_cursor.getString(_cursorIndexOfFileType));
        }
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _item.setVideoPath(null);
        } else {
          _item.setVideoPath(_cursor.getString(_cursorIndexOfLocalVideoFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _item.setImageUrl(null);
        } else {
          _item.setImageUrl(_cursor.getString(_cursorIndexOfCreatorName));
        }
        if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
          _item.setYoutubeId(null);
        } else {
          _item.setYoutubeId(_cursor.getString(_cursorIndexOfYoutubeID));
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
        _item.setDetails(Converters.jsonToPlan(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
        }
        // Notes are stored as JSON text and rebuilt into a list by Converters.
        _item.setNotes(Converters.jsonToImageList(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _item.setUpdatedAt(null);
        } else {
          _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUnAssignUrl));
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
  public vm.f_2 observeLevels(final int markerLocalID,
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
    return androidx.room.f_2.a(database, false, new String[]{"markers","images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        // Like the LiveData query above, each emission re-reads through the same bound statement.
        // It is not handed to n() in the finally block, only in finalize.
        final Cursor _cursor = b_2.b(database, _statement, false, null);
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
            _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalID));
            _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _item.setServerRemoteId(null);
            } else {
              _item.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
            }
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _item.setRemoteID(null);
            } else {
              _item.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
            }
            _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setThumbnail(null);
            } else {
              _item.setThumbnail(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.setSubtitle(null);
            } else {
              _item.setSubtitle(_cursor.getString(_cursorIndexOfCreatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfCreatorID)) {
              _item.setVenueId(null);
            } else {
              _item.setVenueId(_cursor.getString(_cursorIndexOfCreatorID));
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _item.setCode(null);
            } else {
              _item.setCode(_cursor.getString(_cursorIndexOfUpdatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _item.setDeletedAt(null);
            } else {
              _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
            }
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setAltitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfRotation));
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _item.setImagePath(null);
            } else {
              _item.setImagePath(_cursor.getString(_cursorIndexOfLocalImagePath));
            }
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _item.setThumbnailPath(null);
            } else {
              _item.setThumbnailPath(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
            }
            final boolean _tmpIsUploadedToYouTube;
            _tmpIsUploadedToYouTube = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube) != 0;
            _item.setVisible(_tmpIsUploadedToYouTube);
            final boolean _tmpIs360;
            // The WHERE clause already requires is360 = 0, so with the filter as written this
            // field is always false here.
            _tmpIs360 = _cursor.getInt(_cursorIndexOfIs360) != 0;
            _item.setPublished(_tmpIs360);
            final boolean _tmpIsStarred;
            _tmpIsStarred = _cursor.getInt(_cursorIndexOfIsStarred) != 0;
            _item.setLocked(_tmpIsStarred);
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _item.setState(null);
            } else {
              _item.setState(_cursor.getString(_cursorIndexOfLastSyncedAt));
            }
            _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
            _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
            if (_cursor.isNull(_cursorIndexOfTargetScope)) {
              _item.setScope(null);
            } else {
              _item.setScope(_cursor.getString(_cursorIndexOfTargetScope));
            }
            if (_cursor.isNull(_cursorIndexOfTargetID)) {
              _item.setTargetId(null);
            } else {
              _item.setTargetId(_cursor.getString(_cursorIndexOfTargetID));
            }
            _item.setTargetLocalId(_cursor.getInt(_cursorIndexOfTargetLocalID));
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _item.setSiteId(null);
            } else {
              _item.setSiteId(_cursor.getString(_cursorIndexOfFlag));
            }
            if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
              _item.setLabel(null);
            } else {
              _item.setLabel(_cursor.getString(_cursorIndexOfLocalFileName));
            }
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _item.setMapId(null);
            } else {
              _item.setMapId(_cursor.getString(_cursorIndexOfToken));
            }
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _item.setFloorId(null);
            } else {
              _item.setFloorId(_cursor.getString(_cursorIndexOfFileType));
            }
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _item.setVideoPath(null);
            } else {
              _item.setVideoPath(_cursor.getString(_cursorIndexOfLocalVideoFilePath));
            }
            if (_cursor.isNull(_cursorIndexOfCreatorName)) {
              _item.setImageUrl(null);
            } else {
              _item.setImageUrl(_cursor.getString(_cursorIndexOfCreatorName));
            }
            if (_cursor.isNull(_cursorIndexOfYoutubeID)) {
              _item.setYoutubeId(null);
            } else {
              _item.setYoutubeId(_cursor.getString(_cursorIndexOfYoutubeID));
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
            _item.setDetails(Converters.jsonToPlan(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.jsonToImageList(_tmp_1));
            if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
              _item.setUpdatedAt(null);
            } else {
              _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUnAssignUrl));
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
    /**
     * Every query in this class runs against this database. The class holds no other state that
     * changes between calls.
     */
    /**
     * Returns the first row whose remoteID equals the argument, or null when no row matches. With
     * a null argument the SQL comparison "remoteID = NULL" is never true under standard SQL rules,
     * so the result is null even for rows whose remoteID is NULL.
     */
    @Override
    public Floor findByRemoteId(String remoteId) {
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
        database.assertNotSuspendingTransaction();
        // The false argument asks for a cursor that is not copied into memory. The cursor must
        // therefore stay open until every field has been read, which is why it is closed only in
        // the finally block.
        Cursor cursor = DBUtil.query(database, query, false, null);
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
            final Floor _result;
            // Only the first row is read. If several rows share the same remoteID, the rest are
            // ignored and which one comes first is not fixed, because the query has no ORDER BY.
            if(cursor.moveToFirst()) {
                _result = new Floor();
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
                _result.setRemoteID(_tmpRemoteId);
                final String _tmpServerRemoteId;
                if (cursor.isNull(_cursorIndexOfServerRemoteId)) {
                    _tmpServerRemoteId = null;
                } else {
                    _tmpServerRemoteId = cursor.getString(_cursorIndexOfServerRemoteId);
                }
                _result.setServerRemoteId(_tmpServerRemoteId);
                final int _tmpServerLocalId;
                _tmpServerLocalId = cursor.getInt(_cursorIndexOfServerLocalId);
                _result.setServerLocalId(_tmpServerLocalId);
                final int _tmpFloorLocalID;
                _tmpFloorLocalID = cursor.getInt(_cursorIndexOfFloorLocalID);
                _result.setFloorLocalId(_tmpFloorLocalID);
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
                final String _tmpImagePath;
                if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = cursor.getString(_cursorIndexOfLocalImagePath);
                }
                _result.setImagePath(_tmpImagePath);
                final String _tmpThumbnailPath;
                if (cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = cursor.getString(_cursorIndexOfLocalImageThumbPath);
                }
                _result.setThumbnailPath(_tmpThumbnailPath);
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
                _result.setDeletedAt(_tmpGroupName);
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
                _result.setTargetId(_tmpSourceId);
                final int _tmpTargetLocalID;
                _tmpTargetLocalID = cursor.getInt(_cursorIndexOfTargetLocalID);
                _result.setTargetLocalId(_tmpTargetLocalID);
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
                final String _tmpVideoPath;
                if (cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                    _tmpVideoPath = null;
                } else {
                    _tmpVideoPath = cursor.getString(_cursorIndexOfLocalVideoFilePath);
                }
                _result.setVideoPath(_tmpVideoPath);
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
                _result.setDetails(Converters.jsonToPlan(_tmp_3));
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfNotes)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfNotes);
                }
                // Same as above: the converter receives null when the column is NULL.
                _result.setNotes(Converters.jsonToImageList(_tmp_4));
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
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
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
    public Floor getById(int floorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images WHERE localID = ?", 1);
        // Primitive int arguments cannot be null, so no bindNull branch is needed here.
        int paramInt_index = 1;
        query.bindLong(paramInt_index, floorId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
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
            final Floor _result;
            // As in getByRemoteId, only the first matching row is read, and the entity is filled
            // field by field with the same NULL handling.
            if(cursor.moveToFirst()) {
                _result = new Floor();
                final int _tmpLocalId;
                _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
                _result.setLocalId(_tmpLocalId);
                final String _tmpRemoteId;
                if (cursor.isNull(_cursorIndexOfRemoteID)) {
                    _tmpRemoteId = null;
                } else {
                    _tmpRemoteId = cursor.getString(_cursorIndexOfRemoteID);
                }
                _result.setRemoteID(_tmpRemoteId);
                final String _tmpServerRemoteId;
                if (cursor.isNull(_cursorIndexOfServerRemoteId)) {
                    _tmpServerRemoteId = null;
                } else {
                    _tmpServerRemoteId = cursor.getString(_cursorIndexOfServerRemoteId);
                }
                _result.setServerRemoteId(_tmpServerRemoteId);
                final int _tmpServerLocalId;
                _tmpServerLocalId = cursor.getInt(_cursorIndexOfServerLocalId);
                _result.setServerLocalId(_tmpServerLocalId);
                final int _tmpFloorLocalID;
                _tmpFloorLocalID = cursor.getInt(_cursorIndexOfFloorLocalID);
                _result.setFloorLocalId(_tmpFloorLocalID);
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
                final String _tmpImagePath;
                if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = cursor.getString(_cursorIndexOfLocalImagePath);
                }
                _result.setImagePath(_tmpImagePath);
                final String _tmpThumbnailPath;
                if (cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = cursor.getString(_cursorIndexOfLocalImageThumbPath);
                }
                _result.setThumbnailPath(_tmpThumbnailPath);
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
                _result.setDeletedAt(_tmpGroupName);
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
                _result.setTargetId(_tmpSourceId);
                final int _tmpTargetLocalID;
                _tmpTargetLocalID = cursor.getInt(_cursorIndexOfTargetLocalID);
                _result.setTargetLocalId(_tmpTargetLocalID);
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
                final String _tmpVideoPath;
                if (cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                    _tmpVideoPath = null;
                } else {
                    _tmpVideoPath = cursor.getString(_cursorIndexOfLocalVideoFilePath);
                }
                _result.setVideoPath(_tmpVideoPath);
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
                _result.setDetails(Converters.jsonToPlan(_tmp_3));
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfNotes)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfNotes);
                }
                _result.setNotes(Converters.jsonToImageList(_tmp_4));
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
    public LiveData<List<Floor>> observeById(int targetLocalId) {
        final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
        // The statement is bound once here and reused every time the LiveData re-runs the query.
        // It is therefore not released after each run, only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetLocalId);
        // Listing "images" as the watched table makes the query run again whenever that table
        // changes. The false flag means the query runs outside a transaction. Changes that touch
        // only other tables do not refresh this list.
        return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() {
                // Unlike the blocking methods, this has no assertNotSuspendingTransaction call.
                // The callable is run by the LiveData machinery rather than directly by the
                // caller.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                    final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
                    // moveToNext starts before the first row, so every matching row is visited in
                    // the order SQLite returns them. With no ORDER BY, that order is not fixed.
                    while(_cursor.moveToNext()) {
                        final Floor _item;
                        _item = new Floor();
                        final int _tmpLocalId;
                        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final String _tmpRemoteId;
                        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                            _tmpRemoteId = null;
                        } else {
                            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteID);
                        }
                        _item.setRemoteID(_tmpRemoteId);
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
                        final int _tmpFloorLocalID;
                        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
                        _item.setFloorLocalId(_tmpFloorLocalID);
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
                        final String _tmpImagePath;
                        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                            _tmpImagePath = null;
                        } else {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
                        }
                        _item.setImagePath(_tmpImagePath);
                        final String _tmpThumbnailPath;
                        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                            _tmpThumbnailPath = null;
                        } else {
                            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
                        }
                        _item.setThumbnailPath(_tmpThumbnailPath);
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
                        _item.setDeletedAt(_tmpGroupName);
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
                        _item.setTargetId(_tmpSourceId);
                        final int _tmpTargetLocalID;
                        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
                        _item.setTargetLocalId(_tmpTargetLocalID);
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
                        final String _tmpVideoPath;
                        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                            _tmpVideoPath = null;
                        } else {
                            _tmpVideoPath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
                        }
                        _item.setVideoPath(_tmpVideoPath);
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
                        _item.setDetails(Converters.jsonToPlan(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.jsonToImageList(_tmp_4));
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
    public int countPanoramas(int floorId, int serverId){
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
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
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
    public int countRange(int floorLocalId, int serverLocalId) {
        //the query to count images on the floor according to their associated markers
        String SQL_COUNT_MARKER_IMAGES = "SELECT count(*) FROM markers, images" + " WHERE images.serverLocalID = ? AND markers.floorLocalID = ?" + " AND images.targetLocalID = markers.localID AND images.deletedAt is NULL"
                ;
        // Two placeholders: serverLocalID first, then the marker's floorLocalID.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SQL_COUNT_MARKER_IMAGES, 2);
        // The binding order here is the opposite of countFloorImages360: the server id is bound
        // first. This follows the order of the '?' placeholders in this query's text.
        query.bindLong(1, serverLocalId);
        query.bindLong(2, floorLocalId);
        database.assertNotSuspendingTransaction();
        // As in the other count methods, the cursor and the query are released in finally. The
        // result is 0 when no marker images match.
        Cursor cur = DBUtil.query(database, query, false, null);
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
  /**
   * Returns how many rows share this taken-at value and creator and have no remoteID yet. Returns
   * 0 when nothing matches.
   */
  @Override
  public int countByTimeAndCreator(final String takenAt, final String creatorId) {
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public Floor getLast() {
    // The newest row is taken as the one with the largest localID, so this relies on localID
    // growing with each insert rather than on any timestamp column.
    final String _sql = "SELECT * FROM images ORDER BY localID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final Floor _result;
      // At most one row can come back because of LIMIT 1; an empty table leaves _result null.
      if (_cursor.moveToFirst()) {
        _result = new Floor();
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
        _result.setRemoteID(_tmpRemoteId);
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
        _result.setFileName(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setUrl(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setSmallUrl(_tmpImageThumbPath);
        final double _tmpRotation;
        // Doubles are read directly; a NULL rotation, latitude or longitude reads as 0.0, which
        // cannot be told apart from a stored zero.
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setLatitude(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLongitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setAltitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setThumbnailPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        // Booleans are stored as integers; any nonzero value, for example 1 or -1, reads as true
        // and only 0 reads as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setLocked(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setSubtitle(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setCode(_tmpUpdatedAt);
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
        _result.setState(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setVenueId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setThumbnail(_tmpName);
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
        _result.setScope(_tmpTargetScope);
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
        _result.setSiteId(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLabel(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setMapId(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFloorId(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setVideoPath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setImageUrl(_tmpCreatorName);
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
        _result.setDetails(Converters.jsonToPlan(_tmp_3));
        // notes is also stored as JSON text and decoded by Converters.jsonToNotes, with a NULL
        // column handed over as null.
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToImageList(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUpdatedAt(_tmpUnAssignUrl);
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
  public List getByMarkerId(final int targetLocalId) {
    // Rows whose targetScope is NULL are also excluded, because in SQL the comparison NULL !=
    // 'server_floor' yields NULL rather than true, so only rows with a non-null scope other than
    // 'server_floor' come back.
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND targetScope != 'server_floor'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long, which widens it without loss.
    _statement.bindLong(_argIndex, targetLocalId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row once and skips
      // straight to return when there are none.
      while (_cursor.moveToNext()) {
        final Floor _item;
        // A new entity is created for each row, so the list never holds the same object twice.
        _item = new Floor();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _item.setRemoteID(_tmpRemoteId);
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
        _item.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _item.setThumbnailPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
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
        _item.setDeletedAt(_tmpDeletedAt);
        final String _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getString(_cursorIndexOfLastSyncedAt);
        }
        _item.setState(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setVenueId(_tmpCreatorId);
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
        _item.setVideoPath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setImageUrl(_tmpCreatorName);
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
  public Floor findByLevel(final int targetLocalId) {
    // imageTakenAt is read back as a string, so DESC orders by text comparison, not by parsed
    // time; for example "2021-10-05" sorts above "2021-09-30" only because both use the same
    // fixed-width layout. In SQLite NULL sorts lowest, so rows with a NULL imageTakenAt are picked
    // only when no row for this target has a value.
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? ORDER BY imageTakenAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, targetLocalId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final Floor _result;
      // LIMIT 1 means at most one row; when none exists the method returns null rather than an
      // empty entity.
      if (_cursor.moveToFirst()) {
        _result = new Floor();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        _result.setRemoteID(_tmpRemoteId);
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
        _result.setFileName(_tmpImageTakenAt);
        final String _tmpImageRemotePath;
        if (_cursor.isNull(_cursorIndexOfImageRemotePath)) {
          _tmpImageRemotePath = null;
        } else {
          _tmpImageRemotePath = _cursor.getString(_cursorIndexOfImageRemotePath);
        }
        _result.setUrl(_tmpImageRemotePath);
        final String _tmpImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfImageThumbPath)) {
          _tmpImageThumbPath = null;
        } else {
          _tmpImageThumbPath = _cursor.getString(_cursorIndexOfImageThumbPath);
        }
        _result.setSmallUrl(_tmpImageThumbPath);
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        _result.setLatitude(_tmpRotation);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLongitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setAltitude(_tmpLongitude);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _result.setThumbnailPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setVisible(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.setPublished(_tmpIs360);
        final boolean _tmpIsStarred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_2 != 0;
        _result.setLocked(_tmpIsStarred);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setSubtitle(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setCode(_tmpUpdatedAt);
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
        _result.setState(_tmpLastSyncedAt);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setVenueId(_tmpCreatorId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setThumbnail(_tmpName);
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
        _result.setScope(_tmpTargetScope);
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
        _result.setSiteId(_tmpFlag);
        final String _tmpLocalFileName;
        if (_cursor.isNull(_cursorIndexOfLocalFileName)) {
          _tmpLocalFileName = null;
        } else {
          _tmpLocalFileName = _cursor.getString(_cursorIndexOfLocalFileName);
        }
        _result.setLabel(_tmpLocalFileName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setMapId(_tmpToken);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFloorId(_tmpFileType);
        final String _tmpLocalVideoFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
          _tmpLocalVideoFilePath = null;
        } else {
          _tmpLocalVideoFilePath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
        }
        _result.setVideoPath(_tmpLocalVideoFilePath);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setImageUrl(_tmpCreatorName);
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
        _result.setDetails(Converters.jsonToPlan(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.jsonToImageList(_tmp_4));
        final String _tmpUnAssignUrl;
        if (_cursor.isNull(_cursorIndexOfUnAssignUrl)) {
          _tmpUnAssignUrl = null;
        } else {
          _tmpUnAssignUrl = _cursor.getString(_cursorIndexOfUnAssignUrl);
        }
        _result.setUpdatedAt(_tmpUnAssignUrl);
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
    /**
     * Returns the floor's markers and server-floor images for one server, newest name first in
     * descending text order. Soft-deleted rows are excluded.
     */
    @Override
    public vm.f_2 observeBetween(int floorLocalID, int parentServerLocalID){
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
        return androidx.room.f_2.a(database, false, new String[]{"images"}, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() {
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
                    final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Floor _item;
                        _item = new Floor();
                        // For int and double columns, a NULL in the database reads as 0 or 0.0
                        // through the Cursor. A stored NULL cannot be told apart from a real zero.
                        final int _tmpLocalID;
                        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
                        _item.setLocalId(_tmpLocalID);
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
                        _item.setServerRemoteId(_tmpServerRemoteID);
                        final int _tmpServerLocalID;
                        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
                        _item.setServerLocalId(_tmpServerLocalID);
                        final int _tmpFloorLocalID;
                        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
                        _item.setFloorLocalId(_tmpFloorLocalID);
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
                        _item.setImagePath(_tmpLocalImagePath);
                        final String _tmpLocalImageThumbPath;
                        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                            _tmpLocalImageThumbPath = null;
                        } else {
                            _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
                        }
                        _item.setThumbnailPath(_tmpLocalImageThumbPath);
                        // Flags are stored as integers, and any nonzero value reads as true. NULL
                        // reads as 0, which means false.
                        final boolean _tmpIsUploadedToYouTube;
                        final int _tmp;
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
                        _item.setDeletedAt(_tmpDeletedAt);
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
                        _item.setTargetId(_tmpTargetID);
                        final int _tmpTargetLocalID;
                        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
                        _item.setTargetLocalId(_tmpTargetLocalID);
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

                        // The local variable name differs from the column name, but it carries
                        // localVideoFilePath.
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
                        }
                        _item.setVideoPath(_tmpVideo);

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

                        // The weather column holds text that is handed to the converter as is.
                        // When the column is NULL, the converter receives null.
                        final String _tmpImageWeather;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmpImageWeather = null;
                        } else {
                            _tmpImageWeather = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        _item.setDetails(Converters.jsonToPlan(_tmpImageWeather));

                        // Notes go through their own converter in the same way. A throw in either
                        // converter leaves the loop, and the finally block still closes the
                        // cursor.
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.jsonToImageList(_tmpNotes));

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
    public void delete(Floor image) {
        database.d();
        database.e();
        // Only the adapter call sits inside try, so the step after it is reached only when the
        // adapter call returns normally. If the adapter throws, that step is skipped and the
        // exception propagates.
        try {
            deletionAdapter.handle(image);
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
    public vm.f_2 observeBy(int floorLocalID, int parentServerLocalID){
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
        return androidx.room.f_2.a(database, false, new String[]{"images"}, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() {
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
                    final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Floor _item;
                        _item = new Floor();
                        final int _tmpLocalID;
                        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
                        _item.setLocalId(_tmpLocalID);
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
                        _item.setServerRemoteId(_tmpServerRemoteID);
                        final int _tmpServerLocalID;
                        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
                        _item.setServerLocalId(_tmpServerLocalID);
                        final int _tmpFloorLocalID;
                        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
                        _item.setFloorLocalId(_tmpFloorLocalID);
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
                        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
                        _item.setLatitude(_tmpRotation);
                        // Latitude and longitude read NULL as 0.0, so a missing location and a
                        // real point at 0,0 cannot be told apart.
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
                        _item.setImagePath(_tmpLocalImagePath);
                        final String _tmpLocalImageThumbPath;
                        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                            _tmpLocalImageThumbPath = null;
                        } else {
                            _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
                        }
                        _item.setThumbnailPath(_tmpLocalImageThumbPath);
                        final boolean _tmpIsUploadedToYouTube;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
                        _tmpIsUploadedToYouTube = _tmp != 0;
                        _item.setVisible(_tmpIsUploadedToYouTube);
                        final boolean _tmpIs360;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
                        // The value is read back through the nonzero test even though the WHERE
                        // clause has already required it to be 1.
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
                        _item.setDeletedAt(_tmpDeletedAt);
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
                        _item.setTargetId(_tmpTargetID);
                        final int _tmpTargetLocalID;
                        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
                        _item.setTargetLocalId(_tmpTargetLocalID);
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

                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
                        }
                        _item.setVideoPath(_tmpVideo);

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

                        final String _tmpImageWeather;
                        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
                            _tmpImageWeather = null;
                        } else {
                            _tmpImageWeather = _cursor.getString(_cursorIndexOfImageWeather);
                        }
                        // The weather converter receives null when the column is NULL, as in the
                        // other query.
                        _item.setDetails(Converters.jsonToPlan(_tmpImageWeather));

                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(Converters.jsonToImageList(_tmpNotes));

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


  /**
   * Returns the non-deleted images of one floor on one server, newest first by createdAt. Rows
   * count only if their targetScope is 'floor_marker' or 'server_floor'.
   */
  @Override
  public vm.f_2 observeAllInRange(int floorLocalId, int serverLocalId) {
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
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setLocalId(_tmpLocalId);
            final String _tmpBatchName;
            // Every text column keeps SQL NULL as Java null instead of turning it into an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setRemoteID(_tmpBatchName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setServerRemoteId(_tmpOwnerId);
            final int _tmpZoneCount;
            _tmpZoneCount = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setServerLocalId(_tmpZoneCount);
            final int _tmpScale;
            _tmpScale = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setFloorLocalId(_tmpScale);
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
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setThumbnailPath(_tmpThumbnailPath);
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
            _item.setDeletedAt(_tmpGroupName);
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
            _item.setTargetId(_tmpSourceId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setTargetLocalId(_tmpLevel);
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
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setVideoPath(_tmpVideoPath);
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
            _item.setDetails(Converters.jsonToPlan(_tmp_4));
            // The notes column is converted the same way as the weather column above, through
            // Converters.
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.jsonToImageList(_tmp_5));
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
  public vm.f_2 observeCodes(int floorLocalId, int serverLocalId) {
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
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setLocalId(_tmpLocalId);
            final String _tmpBatchName;
            if (_cursor.isNull(_cursorIndexOfRemoteID)) {
              _tmpBatchName = null;
            } else {
              _tmpBatchName = _cursor.getString(_cursorIndexOfRemoteID);
            }
            _item.setRemoteID(_tmpBatchName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfServerRemoteID);
            }
            _item.setServerRemoteId(_tmpOwnerId);
            final int _tmpZoneCount;
            _tmpZoneCount = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setServerLocalId(_tmpZoneCount);
            final int _tmpScale;
            _tmpScale = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setFloorLocalId(_tmpScale);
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
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setThumbnailPath(_tmpThumbnailPath);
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
            _item.setDeletedAt(_tmpGroupName);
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
            _item.setTargetId(_tmpSourceId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setTargetLocalId(_tmpLevel);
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
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfLocalVideoFilePath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfLocalVideoFilePath);
            }
            _item.setVideoPath(_tmpVideoPath);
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
            _item.setDetails(Converters.jsonToPlan(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(Converters.jsonToImageList(_tmp_5));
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
  public int countVideos(int floorLocalId, int serverLocalId) {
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

  @Override
  public List<Floor> findByTimeAndCreator(String imageTakenAt, String creatorID) {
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        _item.setLocalId(_tmpLocalID);
        final String _tmpRemoteID;
        // Text columns are checked for NULL first, so a NULL cell reaches the setter as Java null
        // rather than as an empty string.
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
        _item.setServerRemoteId(_tmpServerRemoteID);
        final int _tmpServerLocalID;
        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
        _item.setServerLocalId(_tmpServerLocalID);
        final int _tmpFloorLocalID;
        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
        _item.setFloorLocalId(_tmpFloorLocalID);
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
        _item.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _item.setThumbnailPath(_tmpLocalImageThumbPath);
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
        _item.setDeletedAt(_tmpDeletedAt);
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
        _item.setTargetId(_tmpTargetID);
        final int _tmpTargetLocalID;
        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
        _item.setTargetLocalId(_tmpTargetLocalID);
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
        _item.setVideoPath(_tmpLocalVideoFilePath);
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
  public vm.f_2 observeFloorIds(int floorLocalId, int serverLocalId) {
    // Matches one floor and one server, skipping rows with a deletedAt value, rows flagged is360,
    // and any fileType other than exactly 'image'. The comparison uses SQLite's default
    // case-sensitive matching, so 'Floor' is excluded.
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
    return androidx.room.f_2.a(database, false, new String[] {"images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() throws Exception {
        // No suspending-transaction check is made here. Room runs this callable on its own query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            _item.setLocalId(_tmpLocalID);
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
            _item.setServerRemoteId(_tmpServerRemoteID);
            final int _tmpServerLocalID;
            _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setServerLocalId(_tmpServerLocalID);
            final int _tmpFloorLocalID;
            _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setFloorLocalId(_tmpFloorLocalID);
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
            _item.setImagePath(_tmpLocalImagePath);
            final String _tmpLocalImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpLocalImageThumbPath = null;
            } else {
              _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setThumbnailPath(_tmpLocalImageThumbPath);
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
            _item.setDeletedAt(_tmpDeletedAt);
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
            _item.setTargetId(_tmpTargetID);
            final int _tmpTargetLocalID;
            _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setTargetLocalId(_tmpTargetLocalID);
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
            _item.setVideoPath(_tmpLocalVideoFilePath);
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




    @SuppressWarnings("unchecked")
    @Override
    public vm.f_2 observeRange(final int floorId, final int levelId) {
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
        return androidx.room.f_2.a(database, false, new String[]{"markers", "images"}, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() throws Exception {
                // The same bound statement is reused on every emission, so it is released only in
                // finalize and not after each query.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalID));
                        _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                        // String columns are null-checked so that a SQL NULL stays null on the
                        // item rather than going through getString.
                        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                            _item.setServerRemoteId(null);
                        } else {
                            _item.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                        }
                        if (_cursor.isNull(_cursorIndexOfImageRemoteID)) {
                            _item.setRemoteID(null);
                        } else {
                            _item.setRemoteID(_cursor.getString(_cursorIndexOfImageRemoteID));
                        }
                        _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfImageLocalFloorID));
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
                            _item.setDeletedAt(null);
                        } else {
                            _item.setDeletedAt(_cursor.getString(_cursorIndexOfImageAddress));
                        }
                        // Doubles are read without a null check, so a NULL here becomes 0.0.
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfImageLatitude));
                        _item.setAltitude(_cursor.getDouble(_cursorIndexOfImageLongitude));
                        if (_cursor.isNull(_cursorIndexOfImageName)) {
                            _item.setThumbnail(null);
                        } else {
                            _item.setThumbnail(_cursor.getString(_cursorIndexOfImageName));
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
                            _item.setImagePath(null);
                        } else {
                            _item.setImagePath(_cursor.getString(_cursorIndexOfImageCaption));
                        }
                        if (_cursor.isNull(_cursorIndexOfImagePhotoImage)) {
                            _item.setThumbnailPath(null);
                        } else {
                            _item.setThumbnailPath(_cursor.getString(_cursorIndexOfImagePhotoImage));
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
                            _item.setTargetId(null);
                        } else {
                            _item.setTargetId(_cursor.getString(_cursorIndexOfImageVideoThumbnail));
                        }
                        _item.setTargetLocalId(_cursor.getInt(_cursorIndexOfImageMovieDownloading));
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
                            _item.setVideoPath(null);
                        } else {
                            _item.setVideoPath(_cursor.getString(_cursorIndexOfImageMusic));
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
                        _item.setDetails(Converters.jsonToPlan(_tmp_3));
                        // Same as above, but for the notes column through
                        // Converters.stringToNotes.
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImageDetails)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfImageDetails);
                        }
                        _item.setNotes(Converters.jsonToImageList(_tmp_4));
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
    public LiveData<List<Floor>> observeAll() {
        // Unlike getFloorMarkers, this query has no deletedAt filter, so rows with a deletedAt
        // value are included.
        final String _sql = "SELECT * FROM images WHERE fileType = 'video'";
        // The query has no parameters, hence the argument count of 0. If a placeholder is added,
        // this count and the bind calls must change together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData recomputes after any invalidation of the images table. Writes to other
        // tables do not refresh it. The false argument means the query is not run in a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Floor>>() {
            @Override
            public List<Floor> call() throws Exception {
                // The statement is reused on each recomputation, so it must stay open here and is
                // released only in finalize.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalID));
                        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                            _item.setRemoteID(null);
                        } else {
                            _item.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
                        }
                        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                            _item.setServerRemoteId(null);
                        } else {
                            _item.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                        }
                        _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                        _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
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
                            _item.setImagePath(null);
                        } else {
                            _item.setImagePath(_cursor.getString(_cursorIndexOfLocalImagePath));
                        }
                        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
                            _item.setThumbnailPath(null);
                        } else {
                            _item.setThumbnailPath(_cursor.getString(_cursorIndexOfLocalImageThumbPath));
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
                            _item.setDeletedAt(null);
                        } else {
                            _item.setDeletedAt(_cursor.getString(_cursorIndexOfImageDeletedAt));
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
                            _item.setTargetId(null);
                        } else {
                            _item.setTargetId(_cursor.getString(_cursorIndexOfImageTargetID));
                        }
                        // targetLocalID is read as an int, so a NULL becomes 0.
                        _item.setTargetLocalId(_cursor.getInt(_cursorIndexOfImageTargetLocalID));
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
                            _item.setVideoPath(null);
                        } else {
                            _item.setVideoPath(_cursor.getString(_cursorIndexOfImageLocalVideoFilePath));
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
                        _item.setDetails(Converters.jsonToPlan(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfImageNotes)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfImageNotes);
                        }
                        _item.setNotes(Converters.jsonToImageList(_tmp_4));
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



  /**
   * Returns this creator's images that already have a remote ID and were updated strictly after
   * lastSyncAt. updatedAt is compared as text, so results are only correct while every stored
   * timestamp uses one format that sorts the same way as time.
   */
  @Override
  public List<Floor> findAllBetween(String lastSyncAt, String creatorId) {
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Floor _item;
        _item = new Floor();
        final int _tmpLocalID;
        // A NULL in a numeric column reads as 0 here, not as an error.
        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        _item.setLocalId(_tmpLocalID);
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
        _item.setServerRemoteId(_tmpServerRemoteID);
        final int _tmpServerLocalID;
        _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
        _item.setServerLocalId(_tmpServerLocalID);
        final int _tmpFloorLocalID;
        _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
        _item.setFloorLocalId(_tmpFloorLocalID);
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
        // Doubles read a NULL column as 0.0, so a missing rotation or coordinate is
        // indistinguishable from a real zero.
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
        _item.setImagePath(_tmpLocalImagePath);
        final String _tmpLocalImageThumbPath;
        if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
          _tmpLocalImageThumbPath = null;
        } else {
          _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
        }
        _item.setThumbnailPath(_tmpLocalImageThumbPath);
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        // Booleans are stored as integers. Any nonzero value is true, and 0 or NULL is false.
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
        _item.setDeletedAt(_tmpDeletedAt);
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
        _item.setTargetId(_tmpTargetID);
        final int _tmpTargetLocalID;
        _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
        _item.setTargetLocalId(_tmpTargetLocalID);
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
        _item.setVideoPath(_tmpLocalVideoFilePath);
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
        // The converter receives null when the column is NULL, so it must accept null input.
        _item.setDetails(Converters.jsonToPlan(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        // toNotes likewise receives null for a NULL notes column.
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
  public int count() {
    final String _sql = "SELECT count(*) FROM images WHERE images.deletedAt is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public void update(final Floor image) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(image);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts flat, synced, live photos on one floor of one server. 360 images, other file types,
   * rows without a remote ID and soft-deleted rows are all left out. For example, three floor
   * photos where one is 360 and one unsynced give 1.
   */
  @Override
  public int countImages(final int floorId, final int serverLocalId) {
    // The 'image' literal must match the exact fileType string stored on insert. A different case
    // or value is not counted.
    final String _sql = "SELECT count(*) FROM images WHERE images.floorLocalID = ? AND  images.serverLocalID = ? AND images.deletedAt is NULL AND images.remoteID is not NULL AND is360 = 0 AND fileType = 'image' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, floorId);
    _statement.bindLong(2, serverLocalId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public long insert(final Floor image) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(image);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits the live images for a target on one server, newest createdAt first. Only the
   * 'server_floor' and 'server' scopes are included. createdAt is ordered as text, so its format
   * decides the order.
   */
  @Override
  public vm.f_2 observeSorted(final int targetLocalId,
      final int selectedServerLocalID) {
    final String _sql = "SELECT * FROM images WHERE targetLocalID = ? AND images.serverLocalID = ? AND images.deletedAt is NULL AND (targetScope = 'server_floor' OR targetScope = 'server')ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, targetLocalId);
    _statement.bindLong(2, selectedServerLocalID);
    // Any change to the images table re-runs the whole query and emits a fresh list, even if the
    // change touches other targets.
    return androidx.room.f_2.a(database, false, new String[]{"images"}, new Callable<List<Floor>>() {
      @Override
      public List<Floor> call() {
        // The same bound statement is re-executed on every emission. Only the cursor is closed per
        // run, because the statement must outlive each query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // Each emission builds new Floor objects. Earlier lists are not updated in place.
          final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Floor _item;
            _item = new Floor();
            final int _tmpLocalID;
            _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
            _item.setLocalId(_tmpLocalID);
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
            _item.setServerRemoteId(_tmpServerRemoteID);
            final int _tmpServerLocalID;
            _tmpServerLocalID = _cursor.getInt(_cursorIndexOfServerLocalID);
            _item.setServerLocalId(_tmpServerLocalID);
            final int _tmpFloorLocalID;
            _tmpFloorLocalID = _cursor.getInt(_cursorIndexOfFloorLocalID);
            _item.setFloorLocalId(_tmpFloorLocalID);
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
            _item.setImagePath(_tmpLocalImagePath);
            final String _tmpLocalImageThumbPath;
            if (_cursor.isNull(_cursorIndexOfLocalImageThumbPath)) {
              _tmpLocalImageThumbPath = null;
            } else {
              _tmpLocalImageThumbPath = _cursor.getString(_cursorIndexOfLocalImageThumbPath);
            }
            _item.setThumbnailPath(_tmpLocalImageThumbPath);
            // Same integer-to-boolean rule as above: nonzero is true, and 0 or NULL is false.
            final boolean _tmpIsUploadedToYouTube;
            final int _tmp;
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
            _item.setDeletedAt(_tmpDeletedAt);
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
            _item.setTargetId(_tmpTargetID);
            final int _tmpTargetLocalID;
            _tmpTargetLocalID = _cursor.getInt(_cursorIndexOfTargetLocalID);
            _item.setTargetLocalId(_tmpTargetLocalID);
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
            _item.setVideoPath(_tmpLocalVideoFilePath);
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
  public LiveData<Integer> observeByName(final String creatorID) {
    final String _sql = "SELECT count(*) FROM images WHERE remoteID is NULL AND creatorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (creatorID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, creatorID);
    }
    // The count is recomputed on each change to the images table and delivered through LiveData.
    return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
