package app.image.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysatro.vrsitetour.data_manager.local.Converters;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the `images` table. Insert, delete and update go through prepared adapters,
 * and the two lookups map one row back into an `Image` by column name.
 */
@SuppressWarnings({"unchecked", "cast"})
public final class ImageDaoImpl implements ImageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Image> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Image> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Image> updateAdapter;

  // All three adapters share this database. Their statements are only prepared when first used, so
  // building them here runs no SQL.
  public ImageDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means any existing row that conflicts on a unique key, such as a matching
    // localID, is deleted and a new row is written in its place. Columns the entity leaves null
    // therefore overwrite earlier stored values rather than keeping them.
    this.insertionAdapter = new EntityInsertionAdapter<Image>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign a new localID when the image has none yet
        return "INSERT OR REPLACE INTO `images` (`localID`,`remoteID`,`serverRemoteID`,`serverLocalID`,`floorLocalID`,`imageTakenAt`,`imageRemotePath`,`imageThumbPath`,`rotation`,`latitude`,`longitude`,`localImagePath`,`localImageThumbPath`,`isUploadedToYouTube`,`is360`,`isStarred`,`createdAt`,`updatedAt`,`deletedAt`,`lastSyncedAt`,`creatorID`,`name`,`width`,`height`,`targetScope`,`targetID`,`targetLocalID`,`flag`,`localFileName`,`token`,`fileType`,`localVideoFilePath`,`creatorName`,`youtubeID`,`videoRemotePath`,`imageWeather`,`notes`,`unAssignUrl`,`assignUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order must follow the column list in createQuery exactly. Slot N fills the Nth
      // column, so swapping two lines would silently store values in the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement statement, Image entity) {
        bindInsert(statement, entity);
      }

      // Thirty-nine values are bound here, one for each placeholder in the insert statement.
      // Adding a column means adding it to the SQL, to this method and to both read paths at once.
      protected void bindInsert(SupportSQLiteStatement statement, Image entity) {
        // A localId of 0 is bound as-is and turned into NULL by the SQL, so SQLite picks the key.
        // Any other value keeps that exact key and replaces whatever row already holds it.
        statement.bindLong(1, entity.getLocalId());
        // Nullable strings are bound with bindNull, which stores SQL NULL. Calling bindString with
        // null is not used, so the check must stay in place.
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteId());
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
        if (entity.getImageTakenAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageTakenAt());
        }
        if (entity.getImageRemotePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageRemotePath());
        }
        if (entity.getImageThumbPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageThumbPath());
        }
        // Rotation, latitude and longitude are stored as REAL. A missing location is
        // indistinguishable from 0.0 here.
        statement.bindDouble(9, entity.getRotation());
        statement.bindDouble(10, entity.getLatitude());
        statement.bindDouble(11, entity.getLongitude());
        if (entity.getLocalImagePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLocalImagePath());
        }
        if (entity.getLocalImageThumbPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLocalImageThumbPath());
        }
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp;
        _tmp = entity.isUploadedToYouTube() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.is360() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isStarred() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getCreatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDeletedAt());
        }
        if (entity.getLastSyncedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastSyncedAt());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreatorId());
        }
        if (entity.getName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getName());
        }
        statement.bindDouble(23, entity.getWidth());
        statement.bindDouble(24, entity.getHeight());
        if (entity.getTargetScope() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTargetScope());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTargetId());
        }
        statement.bindLong(27, entity.getTargetLocalId());
        if (entity.getFlag() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getFlag());
        }
        if (entity.getLocalFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocalFileName());
        }
        if (entity.getToken() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getToken());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFileType());
        }
        if (entity.getLocalVideoFilePath() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getLocalVideoFilePath());
        }
        if (entity.getCreatorName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getCreatorName());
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
        _tmp_3 = Converters.fromImageWeather(entity.getImageWeather());
        if (_tmp_3 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_3);
        }
        // Notes use the same round trip as weather, through Converters.fromNotes and
        // Converters.toNotes. A null result from the converter becomes SQL NULL.
        final String _tmp_4;
        _tmp_4 = Converters.fromNotes(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_4);
        }
        if (entity.getUnAssignUrl() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getUnAssignUrl());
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
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Image>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `images` WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Image entity) {
        bindDelete(statement, entity);
      }

      protected void bindDelete(SupportSQLiteStatement statement, Image entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation and undoes its change. It does
    // not replace the conflicting row the way the insert does.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Image>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `images` SET `localID` = ?,`remoteID` = ?,`serverRemoteID` = ?,`serverLocalID` = ?,`floorLocalID` = ?,`imageTakenAt` = ?,`imageRemotePath` = ?,`imageThumbPath` = ?,`rotation` = ?,`latitude` = ?,`longitude` = ?,`localImagePath` = ?,`localImageThumbPath` = ?,`isUploadedToYouTube` = ?,`is360` = ?,`isStarred` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`lastSyncedAt` = ?,`creatorID` = ?,`name` = ?,`width` = ?,`height` = ?,`targetScope` = ?,`targetID` = ?,`targetLocalID` = ?,`flag` = ?,`localFileName` = ?,`token` = ?,`fileType` = ?,`localVideoFilePath` = ?,`creatorName` = ?,`youtubeID` = ?,`videoRemotePath` = ?,`imageWeather` = ?,`notes` = ?,`unAssignUrl` = ?,`assignUrl` = ? WHERE `localID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Image entity) {
        bindUpdate(statement, entity);
      }

      // Slots 1 to 39 set every column in the same order as the insert. Slot 40 is the WHERE key.
      protected void bindUpdate(SupportSQLiteStatement statement, Image entity) {
        // The new localID is taken from the same getter as the WHERE key in slot 40, so this
        // assignment never moves a row to a different key.
        statement.bindLong(1, entity.getLocalId());
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteId());
        }
        if (entity.getServerRemoteId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerRemoteId());
        }
        statement.bindLong(4, entity.getServerLocalId());
        statement.bindLong(5, entity.getFloorLocalId());
        if (entity.getImageTakenAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageTakenAt());
        }
        if (entity.getImageRemotePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageRemotePath());
        }
        if (entity.getImageThumbPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageThumbPath());
        }
        statement.bindDouble(9, entity.getRotation());
        statement.bindDouble(10, entity.getLatitude());
        statement.bindDouble(11, entity.getLongitude());
        if (entity.getLocalImagePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLocalImagePath());
        }
        if (entity.getLocalImageThumbPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLocalImageThumbPath());
        }
        final int _tmp;
        _tmp = entity.isUploadedToYouTube() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.is360() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isStarred() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getCreatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDeletedAt());
        }
        if (entity.getLastSyncedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastSyncedAt());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreatorId());
        }
        if (entity.getName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getName());
        }
        statement.bindDouble(23, entity.getWidth());
        statement.bindDouble(24, entity.getHeight());
        if (entity.getTargetScope() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTargetScope());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTargetId());
        }
        statement.bindLong(27, entity.getTargetLocalId());
        if (entity.getFlag() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getFlag());
        }
        if (entity.getLocalFileName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocalFileName());
        }
        if (entity.getToken() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getToken());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFileType());
        }
        if (entity.getLocalVideoFilePath() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getLocalVideoFilePath());
        }
        if (entity.getCreatorName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getCreatorName());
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
        _tmp_3 = Converters.fromImageWeather(entity.getImageWeather());
        if (_tmp_3 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromNotes(entity.getNotes());
        if (_tmp_4 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_4);
        }
        if (entity.getUnAssignUrl() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getUnAssignUrl());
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
  public Image getImageByName(String name) {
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
      final Image _result;
      // Only the first row is read. An empty result leaves _result null, and callers must handle
      // that.
      if(_cursor.moveToFirst()) {
        _result = new Image();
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
        _result.setRemoteId(_tmpRemoteId);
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
        // This reverses the 1/0 encoding used when binding. Zero reads as false and any other
        // value as true.
        final boolean _tmpIsUploadedToYouTube;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadedToYouTube);
        _tmpIsUploadedToYouTube = _tmp != 0;
        _result.setUploadedToYouTube(_tmpIsUploadedToYouTube);
        final boolean _tmpIs360;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs360);
        _tmpIs360 = _tmp_1 != 0;
        _result.set360(_tmpIs360);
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
        // The raw weather text is passed to Converters.toImageWeather even when it is null. The
        // converter decides what a null column becomes.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImageWeather)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImageWeather);
        }
        _result.setImageWeather(Converters.toImageWeather(_tmp_3));
        // The raw notes text is passed to Converters.toNotes the same way, including null.
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.toNotes(_tmp_4));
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

  // Returns one row for the creator, or null when none match, using the same column mapping as
  // getImageByName.
  @Override
  public Image getLatestImageByCreator(String creatorID) {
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
      final Image _result;
      // LIMIT 1 leaves at most one row. Among rows with equal lastSyncedAt values, which one is
      // returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Image();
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
        _result.set360(_tmpIs360);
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
        _result.setImageWeather(Converters.toImageWeather(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(Converters.toNotes(_tmp_4));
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
}
