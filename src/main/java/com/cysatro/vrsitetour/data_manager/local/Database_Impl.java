/*
 * Builds the local SQLite schema behind the abstract Database and hands out one cached data-access
 * object per interface, each constructed with this database as its only argument. createOpenHelper
 * wires a delegate into the helper factory taken from the configuration, and that delegate's
 * callbacks create, drop, validate and open the eleven tables. onOpen stores the open connection
 * in mDatabase and starts the invalidation tracker before the registered callbacks run. The eleven
 * table names recur in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so adding, renaming or removing a table means editing all five in
 * step. getRequiredTypeConverters ties each DAO interface to the converter list its implementation
 * declares.
 */
package com.cysatro.vrsitetour.data_manager.local;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.image.dao.ItemDao;
import app.image.dao.UserStore;
import app.image.dao.MarkerDaoImpl;
import app.image.dao.RoomUserStore;
import app.image.dao.JournalDao;
import app.image.dao.NoteDaoImpl;
import app.image.dao.ItemDao2;
import app.image.dao.FloorDaoImpl;
import app.image.dao.ListingRepository;
import app.image.dao.ServerDao;
import app.image.dao.SessionStore;
import app.image.dao.FloorPlanDaoImpl;
import app.image.dao.FloorPlanTypeDao;
import app.image.dao.FloorPlanTypeDaoImpl;
import app.image.dao.ThetaMarkerDao;
import app.image.dao.ThetaMarkerDaoImpl;
import app.image.dao.TimeLapseBatchDao;
import app.image.dao.TimeLapseBatchDaoImpl;
import app.image.dao.FloorDao;
import app.image.dao.Tagged;
import app.image.dao.ImageDaoImpl;
import app.image.dao.BaseEntity;

import androidx.room.DatabaseConfiguration;
import s6.RoomDatabase;
import s6.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import u6.DBUtil;
import androidx.room.util.TableInfo;

public final class Database_Impl extends Database {
  /**
   * Each of the ten volatile DAO fields below starts null and is assigned at most once, inside its
   * getter's synchronized block. Because the fields are volatile, the unlocked first read in a
   * getter sees an instance that another thread published under the lock. This field is filled by
   * getFloorPlanDao with a FloorDaoImpl.
   */
  private volatile ItemDao2 floorDao;

  /**
   * Filled by getFloorDao with a FloorPlanDaoImpl and typed as SessionStore.
   */
  private volatile SessionStore floorPlanDao;

  /**
   * Filled by getMarkerDao and returned unchanged on every later call.
   */
  private volatile FloorPlanTypeDao floorPlanTypeDao;

  /**
   * Filled by getVideoDao with a MarkerDaoImpl and typed as ItemDao.
   */
  private volatile ItemDao noteDao;

  /**
   * Filled by getTimelapseDao with an ImageDaoImpl and typed as FloorDao.
   */
  private volatile FloorDao imageDao;

  /**
   * Filled by getSettingsDao with a NoteDaoImpl and typed as JournalDao.
   */
  private volatile JournalDao userDao;

  /**
   * Filled by getWeatherDao with a RoomUserStore and typed as UserStore.
   */
  private volatile UserStore timeLapseDao;

  /**
   * Filled by getImageDao with a ServerDao and typed as ListingRepository.
   */
  private volatile ListingRepository markerDao;

  /**
   * Filled by getNoteDao and typed as ThetaMarkerDao.
   */
  private volatile ThetaMarkerDao serverDao;

  /**
   * Filled by getCreatorDao with a TimeLapseBatchDaoImpl and typed as TimeLapseBatchDao.
   */
  private volatile TimeLapseBatchDao thetaMarkerDao;

  /**
   * Returns the ItemDao2 held in floorDao, creating a FloorDaoImpl on the first call. It uses
   * double-checked locking: a plain read serves every call after the first without taking a lock,
   * and only callers that see null enter the synchronized block. All ten getters lock on this same
   * database object, so first-time creation of any DAO briefly blocks the others' first-time
   * creation too.
   */
  @Override
  public ItemDao2 getFloorPlanDao() {
    // Fast path: once the field is set, no lock is taken and the cached instance is returned.
    if (floorDao != null) {
      return floorDao;
    } else {
      synchronized(this) {
        // The null check is repeated under the lock because another thread may have created the
        // instance between the unlocked read and acquiring the monitor; without it a second
        // FloorDaoImpl would overwrite the first, and earlier callers would hold a different
        // object.
        if(floorDao == null) {
          floorDao = new FloorDaoImpl(this);
        }
        // Returning from inside the block hands back whichever instance won, whether this thread
        // built it or found one already there.
        return floorDao;
      }
    }
  }

  @Override
  public SessionStore getFloorDao() {
    // Same double-checked pattern as getFloorPlanDao: an unlocked read first, then a locked
    // recheck before constructing a FloorPlanDaoImpl.
    if (floorPlanDao != null) {
      return floorPlanDao;
    } else {
      synchronized(this) {
        if(floorPlanDao == null) {
          // Built at most once per database object, because the assignment only happens under the
          // lock and only when the field is still null.
          floorPlanDao = new FloorPlanDaoImpl(this);
        }
        return floorPlanDao;
      }
    }
  }

  /**
   * Lazily builds one FloorPlanTypeDaoImpl per database and caches it in the FloorPlanTypeDao-typed field.
   */
  @Override
  public FloorPlanTypeDao getMarkerDao() {
    // Unlocked read; a non-null value skips synchronization entirely.
    if (floorPlanTypeDao != null) {
      return floorPlanTypeDao;
    } else {
      synchronized(this) {
        // Recheck under the monitor so that two threads racing on the first call construct only
        // one instance.
        if(floorPlanTypeDao == null) {
          floorPlanTypeDao = new FloorPlanTypeDaoImpl(this);
        }
        return floorPlanTypeDao;
      }
    }
  }

  @Override
  public ListingRepository getImageDao() {
    // Returns the cached ListingRepository without locking once it has been built.
    if (markerDao != null) {
      return markerDao;
    } else {
      synchronized(this) {
        if(markerDao == null) {
          // The ListingRepository interface is backed here by a ServerDao instance, and
          // getRequiredTypeConverters keys that interface to ServerDao's converter list in the
          // same way.
          markerDao = new ServerDao(this);
        }
        return markerDao;
      }
    }
  }

  @Override
  public FloorDao getTimelapseDao() {
    // Cached FloorDao, returned directly after the first call.
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          // The FloorDao interface is backed by an ImageDaoImpl, which receives this database so
          // it can run statements against it.
          imageDao = new ImageDaoImpl(this);
        }
        return imageDao;
      }
    }
  }

  @Override
  public ItemDao getVideoDao() {
    // Cached ItemDao, returned directly after the first call.
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          // The ItemDao interface is backed by a MarkerDaoImpl; the same pairing appears in
          // getRequiredTypeConverters.
          noteDao = new MarkerDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public JournalDao getSettingsDao() {
    // Cached JournalDao, returned without locking once set.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          // The JournalDao interface is backed by a NoteDaoImpl created at most once per database.
          userDao = new NoteDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns the ThetaMarkerDao-typed instance, created once as ThetaMarkerDaoImpl.
   */
  @Override
  public ThetaMarkerDao getNoteDao() {
    // Unlocked read of the cached ThetaMarkerDao; null only before the first call completes.
    if (serverDao != null) {
      return serverDao;
    } else {
      synchronized(this) {
        // Recheck under the monitor guards against a concurrent first call creating a second
        // instance.
        if(serverDao == null) {
          serverDao = new ThetaMarkerDaoImpl(this);
        }
        return serverDao;
      }
    }
  }

  @Override
  public TimeLapseBatchDao getCreatorDao() {
    // Cached TimeLapseBatchDao, returned without locking after the first call.
    if (thetaMarkerDao != null) {
      return thetaMarkerDao;
    } else {
      synchronized(this) {
        if(thetaMarkerDao == null) {
          // Created under the lock and published through the volatile field for later unlocked
          // readers.
          thetaMarkerDao = new TimeLapseBatchDaoImpl(this);
        }
        return thetaMarkerDao;
      }
    }
  }

  @Override
  public UserStore getWeatherDao() {
    // Cached UserStore, returned without locking after the first call.
    if (timeLapseDao != null) {
      return timeLapseDao;
    } else {
      synchronized(this) {
        if(timeLapseDao == null) {
          // The UserStore interface is backed by a RoomUserStore created at most once per
          // database.
          timeLapseDao = new RoomUserStore(this);
        }
        return timeLapseDao;
      }
    }
  }

  /**
   * Empties every table of the schema by passing all eleven names to performClear; a table missing
   * from this list would keep its rows after a clear.
   */
  @Override
  public void clearAllTables() {
    // The false flag matches the schema, which declares no foreign keys: every TableInfo in
    // onValidateSchema is built with an empty foreign-key set.
    super.performClear(false, "floors", "floor_plans", "floor_plan_types", "markers", "images", "notes", "users", "servers", "theta_marker_id", "time_lapse_batch", "time_lapse_frames");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema defines no shadow tables and no views; only plain
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these eleven tables, so observers of data from a table left out of this
    // list would not be notified when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floors","floor_plans","floor_plan_types","markers","images","notes","users","servers","theta_marker_id","time_lapse_batch","time_lapse_frames");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with 8 and followed by two hash strings; the first hash is the same
    // literal that createAllTables writes into room_master_table, so both literals must change
    // together whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run against a file that already holds the table
        // without failing or replacing it. The backticks quote every identifier, which lets
        // keyword-like names such as `left` be used as column names. The AUTOINCREMENT key localID
        // sits in the middle of the column list; that position does not matter to validation,
        // because the expected columns are keyed by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floors` (`serverLocalID` INTEGER NOT NULL, `remoteID` TEXT, `name` TEXT, `left` REAL NOT NULL, `top` REAL NOT NULL, `right` REAL NOT NULL, `bottom` REAL NOT NULL, `hasMarkers` INTEGER NOT NULL, `API` TEXT, `markerAPI` TEXT, `imageAPI` TEXT, `allImageAPI` TEXT, `latestImageAPI` TEXT, `floorPlanAPI` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `creator` TEXT, `numImages` INTEGER NOT NULL, `numMarkers` INTEGER NOT NULL, `num360` INTEGER NOT NULL, `numVideos` INTEGER NOT NULL, `numTimelapses` INTEGER NOT NULL, `floorPlans` TEXT, `localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `disp` TEXT, `visible` TEXT, `markerSyncedAt` TEXT, `floorPlansSyncedAt` TEXT, `lastSyncedAt` TEXT, `primaryFloorPlan` TEXT, `currentFloorPlan` TEXT)");
        // The floor_plans table declares 42 columns, with localID as its AUTOINCREMENT primary key
        // and offsetX and offsetY stored as INTEGER, while the markers table stores columns of the
        // same names as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floor_plans` (`remoteID` TEXT, `API` TEXT, `serverAPI` TEXT, `floorAPI` TEXT, `unassignedAPI` TEXT, `iWidth` INTEGER NOT NULL, `iHeight` INTEGER NOT NULL, `dWidth` REAL NOT NULL, `dHeight` REAL NOT NULL, `rotation` REAL NOT NULL, `name` TEXT, `path` TEXT, `isMap` INTEGER NOT NULL, `typeID` TEXT, `type` TEXT, `typeName` TEXT, `location` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `creatorID` TEXT, `lastAccessed` TEXT, `orderIndex` INTEGER NOT NULL, `localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentFloorID` INTEGER NOT NULL, `serverLocalID` INTEGER NOT NULL, `hasNewImage` INTEGER NOT NULL, `remoteFileName` TEXT, `localFileName` TEXT, `localImagePath` TEXT, `localThumbImagePath` TEXT, `lastSynced` TEXT, `offsetX` INTEGER NOT NULL, `offsetY` INTEGER NOT NULL, `locationID` TEXT, `token` TEXT, `numTimelapses` INTEGER NOT NULL, `numVideos` INTEGER NOT NULL, `num360` INTEGER NOT NULL, `numMarkers` INTEGER NOT NULL, `numOfImages` INTEGER NOT NULL, `settingsSelected` INTEGER NOT NULL)");
        // floor_plan_types holds five columns; only localID is NOT NULL, being its primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floor_plan_types` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteID` TEXT, `type` TEXT, `name` TEXT, `color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `markers` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverLocalID` INTEGER NOT NULL, `serverRemoteID` TEXT, `remoteID` TEXT, `floorLocalID` INTEGER NOT NULL, `floorRemoteID` TEXT, `name` TEXT, `displayID` INTEGER NOT NULL, `icon` TEXT, `newIcon` TEXT, `newColor` TEXT, `offsetX` REAL NOT NULL, `offsetY` REAL NOT NULL, `createdAt` TEXT, `imageAPI` TEXT, `createVideoAPI` TEXT, `pOffsetX` REAL NOT NULL, `pOffsetY` REAL NOT NULL, `creatorID` TEXT, `iconPath` TEXT, `color` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `floorID` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `lastSynced` TEXT, `dispOrder` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `deleteApi` TEXT, `quickTapped` INTEGER NOT NULL, `iconResource` INTEGER NOT NULL)");
        // In the images table every INTEGER and REAL column is NOT NULL, while every TEXT column
        // except none accepts null, so a row needs numeric values for all flag, size and
        // coordinate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteID` TEXT, `serverRemoteID` TEXT, `serverLocalID` INTEGER NOT NULL, `floorLocalID` INTEGER NOT NULL, `imageTakenAt` TEXT, `imageRemotePath` TEXT, `imageThumbPath` TEXT, `rotation` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `localImagePath` TEXT, `localImageThumbPath` TEXT, `isUploadedToYouTube` INTEGER NOT NULL, `is360` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `lastSyncedAt` TEXT, `creatorID` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `targetScope` TEXT, `targetID` TEXT, `targetLocalID` INTEGER NOT NULL, `flag` TEXT, `localFileName` TEXT, `token` TEXT, `fileType` TEXT, `localVideoFilePath` TEXT, `creatorName` TEXT, `youtubeID` TEXT, `videoRemotePath` TEXT, `imageWeather` TEXT, `notes` TEXT, `unAssignUrl` TEXT, `assignUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteID` TEXT, `note` TEXT, `createdAt` TEXT, `targetLocalID` INTEGER NOT NULL, `targetRemoteID` TEXT, `targetScope` TEXT, `creatorName` TEXT, `deletedAt` TEXT)");
        // users is the one table keyed by a TEXT column: userName is the primary key and NOT NULL,
        // while localID is plain nullable TEXT, so a second row with an existing userName
        // conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`localID` TEXT, `name` TEXT, `email` TEXT, `accessToken` TEXT, `remoteID` TEXT, `userName` TEXT NOT NULL, `hashedPassword` TEXT, `admin` TEXT, `creatorID` TEXT, `tempSetting` TEXT, `online` INTEGER NOT NULL, `isECUser` INTEGER NOT NULL, `bearToken` TEXT, `clientShortName` TEXT, `dashboardApi` TEXT, PRIMARY KEY(`userName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteID` TEXT, `serverName` TEXT, `serverShortName` TEXT, `serverAPI` TEXT, `projectName` TEXT, `projectID` TEXT, `projectShortName` TEXT, `projectAPI` TEXT, `thumbnail` TEXT, `playerAPI` TEXT, `route` TEXT, `clientName` TEXT, `clientID` TEXT, `clientShortName` TEXT, `address` TEXT, `state` TEXT, `city` TEXT, `zip` TEXT, `country` TEXT, `latitude` TEXT, `longitude` TEXT, `createdAt` TEXT, `location` TEXT, `visible` INTEGER NOT NULL, `indicator` TEXT, `photographyAPI` TEXT, `separator` INTEGER NOT NULL, `contextID` TEXT, `assignedUser` TEXT, `imagesSyncedAt` TEXT, `notesSyncedAt` TEXT)");
        // The last three tables use rowID as an AUTOINCREMENT key and keep their reference
        // columns, such as markerID and thetaID, as ordinary values with no foreign-key
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theta_marker_id` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `markerID` TEXT, `thetaID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_lapse_batch` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchID` TEXT, `imageID` INTEGER NOT NULL, `videoCreated` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_lapse_frames` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoID` TEXT, `imageID` TEXT)");
        // room_master_table stores the schema's identity hash in a single row with a fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on that fixed id overwrites the existing row instead of failing if
        // createAllTables runs on a file that already has it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e73edda02b9a0086af10fdf21fd9713')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps each drop from failing when the file holds only some of the tables, so a
        // partially built schema can still be cleared before it is recreated.
        _db.execSQL("DROP TABLE IF EXISTS `floors`");
        _db.execSQL("DROP TABLE IF EXISTS `floor_plans`");
        _db.execSQL("DROP TABLE IF EXISTS `floor_plan_types`");
        _db.execSQL("DROP TABLE IF EXISTS `markers`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `servers`");
        _db.execSQL("DROP TABLE IF EXISTS `theta_marker_id`");
        _db.execSQL("DROP TABLE IF EXISTS `time_lapse_batch`");
        _db.execSQL("DROP TABLE IF EXISTS `time_lapse_frames`");
        // mCallbacks is read once into a local so the loop works on one list reference; the null
        // check covers a database built with no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each registered callback is told that the data was dropped, after all eleven tables
            // are gone.
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only notifies the registered callbacks; the tables themselves are made by
        // createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in mDatabase before the tracker is initialised and before any
        // callback runs, so both of those steps find the database already set on this object.
        Database_Impl.this.mDatabase = _db;
        // Sets up the invalidation tracker on this connection, which is what lets writes to the
        // tracked tables reach observers.
        Database_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, so their onOpen sees the tracker already initialised.
        final List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs once migrations have finished, on the migrated database.
        DBUtil.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Checks the on-disk schema table by table: for each table it builds the expected
        // TableInfo, reads the actual one with TableInfo.read and compares them, returning a
        // failed result at the first mismatch and a success only after all eleven tables match.
        // Each Column gives the name, declared type, not-null flag, primary-key position (0 when
        // the column is not part of the key) and a null default. The initial capacity of each map
        // equals its column count, 32 for floors, and is only a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsFloors = new HashMap<String, TableInfo.Column>(32);
        _columnsFloors.put("serverLocalID", new TableInfo.Column("serverLocalID", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsFloors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Example of a mapping: `left` REAL NOT NULL in createAllTables becomes type "REAL",
        // notNull true and key position 0 here; changing either side alone makes validation fail.
        _columnsFloors.put("left", new TableInfo.Column("left", "REAL", true, 0, null, 1));
        _columnsFloors.put("top", new TableInfo.Column("top", "REAL", true, 0, null, 1));
        _columnsFloors.put("right", new TableInfo.Column("right", "REAL", true, 0, null, 1));
        _columnsFloors.put("bottom", new TableInfo.Column("bottom", "REAL", true, 0, null, 1));
        _columnsFloors.put("hasMarkers", new TableInfo.Column("hasMarkers", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("API", new TableInfo.Column("API", "TEXT", false, 0, null, 1));
        _columnsFloors.put("markerAPI", new TableInfo.Column("markerAPI", "TEXT", false, 0, null, 1));
        _columnsFloors.put("imageAPI", new TableInfo.Column("imageAPI", "TEXT", false, 0, null, 1));
        _columnsFloors.put("allImageAPI", new TableInfo.Column("allImageAPI", "TEXT", false, 0, null, 1));
        _columnsFloors.put("latestImageAPI", new TableInfo.Column("latestImageAPI", "TEXT", false, 0, null, 1));
        _columnsFloors.put("floorPlanAPI", new TableInfo.Column("floorPlanAPI", "TEXT", false, 0, null, 1));
        _columnsFloors.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
        _columnsFloors.put("numImages", new TableInfo.Column("numImages", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("numMarkers", new TableInfo.Column("numMarkers", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("num360", new TableInfo.Column("num360", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("numVideos", new TableInfo.Column("numVideos", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("numTimelapses", new TableInfo.Column("numTimelapses", "INTEGER", true, 0, null, 1));
        _columnsFloors.put("floorPlans", new TableInfo.Column("floorPlans", "TEXT", false, 0, null, 1));
        // Key position 1 marks localID as the first and only primary-key column, matching
        // `localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        _columnsFloors.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsFloors.put("disp", new TableInfo.Column("disp", "TEXT", false, 0, null, 1));
        _columnsFloors.put("visible", new TableInfo.Column("visible", "TEXT", false, 0, null, 1));
        _columnsFloors.put("markerSyncedAt", new TableInfo.Column("markerSyncedAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("floorPlansSyncedAt", new TableInfo.Column("floorPlansSyncedAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("lastSyncedAt", new TableInfo.Column("lastSyncedAt", "TEXT", false, 0, null, 1));
        _columnsFloors.put("primaryFloorPlan", new TableInfo.Column("primaryFloorPlan", "TEXT", false, 0, null, 1));
        _columnsFloors.put("currentFloorPlan", new TableInfo.Column("currentFloorPlan", "TEXT", false, 0, null, 1));
        // Empty sets mean the expected table has no foreign keys and no indices, so a foreign key
        // or index present in the file would make the comparison differ.
        final HashSet _foreignKeysFloors = new HashSet(0);
        final HashSet _indicesFloors = new HashSet(0);
        final TableInfo _infoFloors = new TableInfo("floors", _columnsFloors, _foreignKeysFloors, _indicesFloors);
        // Reads the table's current shape from the open database.
        final TableInfo _existingFloors = TableInfo.read(_db, "floors");
        // On mismatch the result carries the table name, its entity class and both the expected
        // and found descriptions, which is the text to compare when a schema edit fails.
        if (! _infoFloors.equals(_existingFloors)) {
          return new RoomOpenHelper.ValidationResult(false, "floors(com.cysatro.vrsitetour.objects.Floor).\n"
                  + " Expected:\n" + _infoFloors + "\n"
                  + " Found:\n" + _existingFloors);
        }
        // floor_plans expects 42 columns, matching its CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsFloorPlans = new HashMap<String, TableInfo.Column>(42);
        _columnsFloorPlans.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("API", new TableInfo.Column("API", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("serverAPI", new TableInfo.Column("serverAPI", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("floorAPI", new TableInfo.Column("floorAPI", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("unassignedAPI", new TableInfo.Column("unassignedAPI", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("iWidth", new TableInfo.Column("iWidth", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("iHeight", new TableInfo.Column("iHeight", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("dWidth", new TableInfo.Column("dWidth", "REAL", true, 0, null, 1));
        _columnsFloorPlans.put("dHeight", new TableInfo.Column("dHeight", "REAL", true, 0, null, 1));
        _columnsFloorPlans.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, 1));
        _columnsFloorPlans.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("isMap", new TableInfo.Column("isMap", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("typeID", new TableInfo.Column("typeID", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("creatorID", new TableInfo.Column("creatorID", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("lastAccessed", new TableInfo.Column("lastAccessed", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        // localID is again the first key column, even though it is listed in the middle of the
        // table.
        _columnsFloorPlans.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsFloorPlans.put("parentFloorID", new TableInfo.Column("parentFloorID", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("serverLocalID", new TableInfo.Column("serverLocalID", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("hasNewImage", new TableInfo.Column("hasNewImage", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("remoteFileName", new TableInfo.Column("remoteFileName", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("localFileName", new TableInfo.Column("localFileName", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("localThumbImagePath", new TableInfo.Column("localThumbImagePath", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("lastSynced", new TableInfo.Column("lastSynced", "TEXT", false, 0, null, 1));
        // offsetX and offsetY are checked as INTEGER in floor_plans, while the markers check
        // expects REAL for columns of the same names; each table is compared on its own.
        _columnsFloorPlans.put("offsetX", new TableInfo.Column("offsetX", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("offsetY", new TableInfo.Column("offsetY", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("locationID", new TableInfo.Column("locationID", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsFloorPlans.put("numTimelapses", new TableInfo.Column("numTimelapses", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("numVideos", new TableInfo.Column("numVideos", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("num360", new TableInfo.Column("num360", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("numMarkers", new TableInfo.Column("numMarkers", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("numOfImages", new TableInfo.Column("numOfImages", "INTEGER", true, 0, null, 1));
        _columnsFloorPlans.put("settingsSelected", new TableInfo.Column("settingsSelected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFloorPlans = new HashSet(0);
        final HashSet _indicesFloorPlans = new HashSet(0);
        final TableInfo _infoFloorPlans = new TableInfo("floor_plans", _columnsFloorPlans, _foreignKeysFloorPlans, _indicesFloorPlans);
        final TableInfo _existingFloorPlans = TableInfo.read(_db, "floor_plans");
        if (! _infoFloorPlans.equals(_existingFloorPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "floor_plans(com.cysatro.vrsitetour.objects.FloorPlan).\n"
                  + " Expected:\n" + _infoFloorPlans + "\n"
                  + " Found:\n" + _existingFloorPlans);
        }
        // floor_plan_types expects five columns, with localID as the only NOT NULL column because
        // it is the key.
        final HashMap<String, TableInfo.Column> _columnsFloorPlanTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsFloorPlanTypes.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsFloorPlanTypes.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsFloorPlanTypes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFloorPlanTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFloorPlanTypes.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFloorPlanTypes = new HashSet(0);
        final HashSet _indicesFloorPlanTypes = new HashSet(0);
        final TableInfo _infoFloorPlanTypes = new TableInfo("floor_plan_types", _columnsFloorPlanTypes, _foreignKeysFloorPlanTypes, _indicesFloorPlanTypes);
        final TableInfo _existingFloorPlanTypes = TableInfo.read(_db, "floor_plan_types");
        if (! _infoFloorPlanTypes.equals(_existingFloorPlanTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "floor_plan_types(com.cysatro.vrsitetour.objects.FloorPlanType).\n"
                  + " Expected:\n" + _infoFloorPlanTypes + "\n"
                  + " Found:\n" + _existingFloorPlanTypes);
        }
        // markers expects 33 columns, with localID as the key.
        final HashMap<String, TableInfo.Column> _columnsMarkers = new HashMap<String, TableInfo.Column>(33);
        _columnsMarkers.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsMarkers.put("serverLocalID", new TableInfo.Column("serverLocalID", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("serverRemoteID", new TableInfo.Column("serverRemoteID", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("floorLocalID", new TableInfo.Column("floorLocalID", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("floorRemoteID", new TableInfo.Column("floorRemoteID", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("displayID", new TableInfo.Column("displayID", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("newIcon", new TableInfo.Column("newIcon", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("newColor", new TableInfo.Column("newColor", "TEXT", false, 0, null, 1));
        // The offsets, coordinates and projected offsets are REAL and NOT NULL here, matching the
        // markers CREATE statement.
        _columnsMarkers.put("offsetX", new TableInfo.Column("offsetX", "REAL", true, 0, null, 1));
        _columnsMarkers.put("offsetY", new TableInfo.Column("offsetY", "REAL", true, 0, null, 1));
        _columnsMarkers.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("imageAPI", new TableInfo.Column("imageAPI", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("createVideoAPI", new TableInfo.Column("createVideoAPI", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("pOffsetX", new TableInfo.Column("pOffsetX", "REAL", true, 0, null, 1));
        _columnsMarkers.put("pOffsetY", new TableInfo.Column("pOffsetY", "REAL", true, 0, null, 1));
        _columnsMarkers.put("creatorID", new TableInfo.Column("creatorID", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("floorID", new TableInfo.Column("floorID", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsMarkers.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsMarkers.put("lastSynced", new TableInfo.Column("lastSynced", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("dispOrder", new TableInfo.Column("dispOrder", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("deleteApi", new TableInfo.Column("deleteApi", "TEXT", false, 0, null, 1));
        _columnsMarkers.put("quickTapped", new TableInfo.Column("quickTapped", "INTEGER", true, 0, null, 1));
        _columnsMarkers.put("iconResource", new TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMarkers = new HashSet(0);
        final HashSet _indicesMarkers = new HashSet(0);
        final TableInfo _infoMarkers = new TableInfo("markers", _columnsMarkers, _foreignKeysMarkers, _indicesMarkers);
        final TableInfo _existingMarkers = TableInfo.read(_db, "markers");
        if (! _infoMarkers.equals(_existingMarkers)) {
          return new RoomOpenHelper.ValidationResult(false, "markers(com.cysatro.vrsitetour.objects.SMCMarker).\n"
                  + " Expected:\n" + _infoMarkers + "\n"
                  + " Found:\n" + _existingMarkers);
        }
        // images expects 39 columns, with localID as the key.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(39);
        _columnsImages.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsImages.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsImages.put("serverRemoteID", new TableInfo.Column("serverRemoteID", "TEXT", false, 0, null, 1));
        _columnsImages.put("serverLocalID", new TableInfo.Column("serverLocalID", "INTEGER", true, 0, null, 1));
        _columnsImages.put("floorLocalID", new TableInfo.Column("floorLocalID", "INTEGER", true, 0, null, 1));
        _columnsImages.put("imageTakenAt", new TableInfo.Column("imageTakenAt", "TEXT", false, 0, null, 1));
        _columnsImages.put("imageRemotePath", new TableInfo.Column("imageRemotePath", "TEXT", false, 0, null, 1));
        _columnsImages.put("imageThumbPath", new TableInfo.Column("imageThumbPath", "TEXT", false, 0, null, 1));
        _columnsImages.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, 1));
        _columnsImages.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsImages.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsImages.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, 1));
        _columnsImages.put("localImageThumbPath", new TableInfo.Column("localImageThumbPath", "TEXT", false, 0, null, 1));
        _columnsImages.put("isUploadedToYouTube", new TableInfo.Column("isUploadedToYouTube", "INTEGER", true, 0, null, 1));
        _columnsImages.put("is360", new TableInfo.Column("is360", "INTEGER", true, 0, null, 1));
        _columnsImages.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
        _columnsImages.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsImages.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsImages.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsImages.put("lastSyncedAt", new TableInfo.Column("lastSyncedAt", "TEXT", false, 0, null, 1));
        _columnsImages.put("creatorID", new TableInfo.Column("creatorID", "TEXT", false, 0, null, 1));
        _columnsImages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsImages.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsImages.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsImages.put("targetScope", new TableInfo.Column("targetScope", "TEXT", false, 0, null, 1));
        _columnsImages.put("targetID", new TableInfo.Column("targetID", "TEXT", false, 0, null, 1));
        _columnsImages.put("targetLocalID", new TableInfo.Column("targetLocalID", "INTEGER", true, 0, null, 1));
        _columnsImages.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, 1));
        _columnsImages.put("localFileName", new TableInfo.Column("localFileName", "TEXT", false, 0, null, 1));
        _columnsImages.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsImages.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
        _columnsImages.put("localVideoFilePath", new TableInfo.Column("localVideoFilePath", "TEXT", false, 0, null, 1));
        _columnsImages.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, 1));
        _columnsImages.put("youtubeID", new TableInfo.Column("youtubeID", "TEXT", false, 0, null, 1));
        _columnsImages.put("videoRemotePath", new TableInfo.Column("videoRemotePath", "TEXT", false, 0, null, 1));
        _columnsImages.put("imageWeather", new TableInfo.Column("imageWeather", "TEXT", false, 0, null, 1));
        _columnsImages.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsImages.put("unAssignUrl", new TableInfo.Column("unAssignUrl", "TEXT", false, 0, null, 1));
        _columnsImages.put("assignUrl", new TableInfo.Column("assignUrl", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysImages = new HashSet(0);
        final HashSet _indicesImages = new HashSet(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(com.cysatro.vrsitetour.objects.SMCImage).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // notes expects nine columns, where targetLocalID is the only NOT NULL column besides the
        // key.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(9);
        _columnsNotes.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsNotes.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsNotes.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsNotes.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsNotes.put("targetLocalID", new TableInfo.Column("targetLocalID", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("targetRemoteID", new TableInfo.Column("targetRemoteID", "TEXT", false, 0, null, 1));
        _columnsNotes.put("targetScope", new TableInfo.Column("targetScope", "TEXT", false, 0, null, 1));
        _columnsNotes.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, 1));
        _columnsNotes.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotes = new HashSet(0);
        final HashSet _indicesNotes = new HashSet(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (! _infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes(com.cysatro.vrsitetour.objects.SMCNote).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // users expects fifteen columns; its key is userName, not localID.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(15);
        // localID is TEXT, nullable and outside the key in users, unlike the INTEGER AUTOINCREMENT
        // localID of the other tables.
        _columnsUsers.put("localID", new TableInfo.Column("localID", "TEXT", false, 0, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsUsers.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        // userName is NOT NULL with key position 1, matching PRIMARY KEY(`userName`).
        _columnsUsers.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
        _columnsUsers.put("hashedPassword", new TableInfo.Column("hashedPassword", "TEXT", false, 0, null, 1));
        _columnsUsers.put("admin", new TableInfo.Column("admin", "TEXT", false, 0, null, 1));
        _columnsUsers.put("creatorID", new TableInfo.Column("creatorID", "TEXT", false, 0, null, 1));
        _columnsUsers.put("tempSetting", new TableInfo.Column("tempSetting", "TEXT", false, 0, null, 1));
        _columnsUsers.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isECUser", new TableInfo.Column("isECUser", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("bearToken", new TableInfo.Column("bearToken", "TEXT", false, 0, null, 1));
        _columnsUsers.put("clientShortName", new TableInfo.Column("clientShortName", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dashboardApi", new TableInfo.Column("dashboardApi", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet _indicesUsers = new HashSet(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.cysatro.vrsitetour.objects.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // servers expects 32 columns, with localID as the key.
        final HashMap<String, TableInfo.Column> _columnsServers = new HashMap<String, TableInfo.Column>(32);
        _columnsServers.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, 1));
        _columnsServers.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        _columnsServers.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
        _columnsServers.put("serverShortName", new TableInfo.Column("serverShortName", "TEXT", false, 0, null, 1));
        _columnsServers.put("serverAPI", new TableInfo.Column("serverAPI", "TEXT", false, 0, null, 1));
        _columnsServers.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, 1));
        _columnsServers.put("projectID", new TableInfo.Column("projectID", "TEXT", false, 0, null, 1));
        _columnsServers.put("projectShortName", new TableInfo.Column("projectShortName", "TEXT", false, 0, null, 1));
        _columnsServers.put("projectAPI", new TableInfo.Column("projectAPI", "TEXT", false, 0, null, 1));
        _columnsServers.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsServers.put("playerAPI", new TableInfo.Column("playerAPI", "TEXT", false, 0, null, 1));
        _columnsServers.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, 1));
        _columnsServers.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        _columnsServers.put("clientID", new TableInfo.Column("clientID", "TEXT", false, 0, null, 1));
        _columnsServers.put("clientShortName", new TableInfo.Column("clientShortName", "TEXT", false, 0, null, 1));
        _columnsServers.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsServers.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsServers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsServers.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
        _columnsServers.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        // latitude and longitude are TEXT in servers but REAL in markers and images, so these
        // values need different reads in the different tables.
        _columnsServers.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsServers.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsServers.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsServers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsServers.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
        _columnsServers.put("indicator", new TableInfo.Column("indicator", "TEXT", false, 0, null, 1));
        _columnsServers.put("photographyAPI", new TableInfo.Column("photographyAPI", "TEXT", false, 0, null, 1));
        _columnsServers.put("separator", new TableInfo.Column("separator", "INTEGER", true, 0, null, 1));
        _columnsServers.put("contextID", new TableInfo.Column("contextID", "TEXT", false, 0, null, 1));
        _columnsServers.put("assignedUser", new TableInfo.Column("assignedUser", "TEXT", false, 0, null, 1));
        _columnsServers.put("imagesSyncedAt", new TableInfo.Column("imagesSyncedAt", "TEXT", false, 0, null, 1));
        _columnsServers.put("notesSyncedAt", new TableInfo.Column("notesSyncedAt", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysServers = new HashSet(0);
        final HashSet _indicesServers = new HashSet(0);
        final TableInfo _infoServers = new TableInfo("servers", _columnsServers, _foreignKeysServers, _indicesServers);
        final TableInfo _existingServers = TableInfo.read(_db, "servers");
        if (! _infoServers.equals(_existingServers)) {
          return new RoomOpenHelper.ValidationResult(false, "servers(com.cysatro.vrsitetour.objects.Server).\n"
                  + " Expected:\n" + _infoServers + "\n"
                  + " Found:\n" + _existingServers);
        }
        // theta_marker_id expects three columns, with rowID as its key.
        final HashMap<String, TableInfo.Column> _columnsThetaMarkerId = new HashMap<String, TableInfo.Column>(3);
        _columnsThetaMarkerId.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, 1));
        _columnsThetaMarkerId.put("markerID", new TableInfo.Column("markerID", "TEXT", false, 0, null, 1));
        _columnsThetaMarkerId.put("thetaID", new TableInfo.Column("thetaID", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysThetaMarkerId = new HashSet(0);
        final HashSet _indicesThetaMarkerId = new HashSet(0);
        final TableInfo _infoThetaMarkerId = new TableInfo("theta_marker_id", _columnsThetaMarkerId, _foreignKeysThetaMarkerId, _indicesThetaMarkerId);
        final TableInfo _existingThetaMarkerId = TableInfo.read(_db, "theta_marker_id");
        if (! _infoThetaMarkerId.equals(_existingThetaMarkerId)) {
          return new RoomOpenHelper.ValidationResult(false, "theta_marker_id(com.cysatro.vrsitetour.objects.ThetaMarkerID).\n"
                  + " Expected:\n" + _infoThetaMarkerId + "\n"
                  + " Found:\n" + _existingThetaMarkerId);
        }
        // time_lapse_batch expects four columns; imageID here is INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTimeLapseBatch = new HashMap<String, TableInfo.Column>(4);
        _columnsTimeLapseBatch.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, 1));
        _columnsTimeLapseBatch.put("batchID", new TableInfo.Column("batchID", "TEXT", false, 0, null, 1));
        _columnsTimeLapseBatch.put("imageID", new TableInfo.Column("imageID", "INTEGER", true, 0, null, 1));
        _columnsTimeLapseBatch.put("videoCreated", new TableInfo.Column("videoCreated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTimeLapseBatch = new HashSet(0);
        final HashSet _indicesTimeLapseBatch = new HashSet(0);
        final TableInfo _infoTimeLapseBatch = new TableInfo("time_lapse_batch", _columnsTimeLapseBatch, _foreignKeysTimeLapseBatch, _indicesTimeLapseBatch);
        final TableInfo _existingTimeLapseBatch = TableInfo.read(_db, "time_lapse_batch");
        if (! _infoTimeLapseBatch.equals(_existingTimeLapseBatch)) {
          return new RoomOpenHelper.ValidationResult(false, "time_lapse_batch(com.cysatro.vrsitetour.objects.TimeLapseBatch).\n"
                  + " Expected:\n" + _infoTimeLapseBatch + "\n"
                  + " Found:\n" + _existingTimeLapseBatch);
        }
        // time_lapse_frames expects three columns; imageID here is nullable TEXT, unlike in
        // time_lapse_batch.
        final HashMap<String, TableInfo.Column> _columnsTimeLapseFrames = new HashMap<String, TableInfo.Column>(3);
        _columnsTimeLapseFrames.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, 1));
        _columnsTimeLapseFrames.put("videoID", new TableInfo.Column("videoID", "TEXT", false, 0, null, 1));
        _columnsTimeLapseFrames.put("imageID", new TableInfo.Column("imageID", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTimeLapseFrames = new HashSet(0);
        final HashSet _indicesTimeLapseFrames = new HashSet(0);
        final TableInfo _infoTimeLapseFrames = new TableInfo("time_lapse_frames", _columnsTimeLapseFrames, _foreignKeysTimeLapseFrames, _indicesTimeLapseFrames);
        final TableInfo _existingTimeLapseFrames = TableInfo.read(_db, "time_lapse_frames");
        if (! _infoTimeLapseFrames.equals(_existingTimeLapseFrames)) {
          return new RoomOpenHelper.ValidationResult(false, "time_lapse_frames(com.cysatro.vrsitetour.objects.TimeLapseFrames).\n"
                  + " Expected:\n" + _infoTimeLapseFrames + "\n"
                  + " Found:\n" + _existingTimeLapseFrames);
        }
        // Reached only when all eleven tables match; the null message signals no mismatch.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e73edda02b9a0086af10fdf21fd9713", "1998740afae3ff88ca1ab50540940a08");
    // The helper configuration takes its context and file name from the Room configuration and
    // uses the RoomOpenHelper as its callback, so the delegate above receives every create,
    // upgrade and open event of the underlying helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper implementation backs
    // the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are defined, so a fresh empty list is returned on each call.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No automatic-migration specs are required; a fresh empty set is returned on each call.
    return new HashSet<>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, keyed by the same
   * interface types the getters return, for example ItemDao2 to FloorDaoImpl's list.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The first ten entries follow the getter pairings exactly, such as SessionStore with
    // FloorPlanDaoImpl and ListingRepository with ServerDao.
    _typeConvertersMap.put(ItemDao2.class, FloorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionStore.class, FloorPlanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FloorPlanTypeDao.class, FloorPlanTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, MarkerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FloorDao.class, ImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JournalDao.class, NoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserStore.class, RoomUserStore.getRequiredConverters());
    _typeConvertersMap.put(ListingRepository.class, ServerDao.getRequiredConverters());
    _typeConvertersMap.put(ThetaMarkerDao.class, ThetaMarkerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeLapseBatchDao.class, TimeLapseBatchDaoImpl.getRequiredConverters());
    // The eleventh entry keys Tagged to BaseEntity's converter list, a pair that no getter in this
    // class returns.
    _typeConvertersMap.put(Tagged.class, BaseEntity.getRequiredConverters());
    return _typeConvertersMap;
  }
}
