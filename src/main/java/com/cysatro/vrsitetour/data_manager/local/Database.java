/*
 * Holds the app's single Room database file, builds it once on first request, and hands out the
 * DAOs that Room implements for each abstract getter. Opening an older file runs the version
 * migrations in order, and each one adds columns with defaults so existing rows stay valid. A few
 * plain methods give the same DAOs under second names, and each of these just forwards to one of
 * the abstract getters.
 */
package com.cysatro.vrsitetour.data_manager.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.dao.FloorDao;
import app.image.dao.ItemDao;
import app.image.dao.ItemDao2;
import app.image.dao.JournalDao;
import app.image.dao.ListingRepository;
import app.image.dao.FloorPlanTypeDao;
import app.image.dao.ThetaMarkerDao;
import app.image.dao.SessionStore;
import app.image.dao.TimeLapseBatchDao;
import app.image.dao.UserStore;

public abstract class Database extends s6.q_2 {

  /**
   * Shared by every caller; once it is set it is never replaced, so the builder options below
   * apply for the life of the process.
   */
  private static Database instance;

  /**
   * Synchronized so that two threads asking at the same moment cannot each build a separate
   * database over the same file.
   */
  public static synchronized Database getInstance(Context context) {
    if (instance == null) {
      // The application context keeps the singleton from holding on to the Activity or Service
      // that asked first. Room's main-thread check is switched off, so DAO calls may run on the UI
      // thread.
      instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "database-vrst.db")
              .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                      MIGRATION_7_8)
              .allowMainThreadQueries().build();
    }
    return instance;
  }


  // Schema migrations; each one adds columns to existing tables
  private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {


      // NOT NULL columns need DEFAULT 0 so SQLite can fill the rows that already exist.
      // floor_plans gets numOfImages while floors gets numImages, and Room's schema check needs
      // the entity fields to match these exact names.
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN numMarkers INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN numTimelapses INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN numVideos INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN numOfImages INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN num360 INTEGER DEFAULT 0 NOT NULL");

      database.execSQL("ALTER TABLE floors  ADD COLUMN numMarkers INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floors  ADD COLUMN numTimelapses INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floors  ADD COLUMN numVideos INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floors  ADD COLUMN numImages INTEGER DEFAULT 0 NOT NULL");
      database.execSQL("ALTER TABLE floors  ADD COLUMN num360 INTEGER DEFAULT 0 NOT NULL");

    }
  };

  private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN settingsSelected INTEGER NOT NULL DEFAULT 0");



    }
  };

  private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // There is no default, so these TEXT columns are nullable and existing markers read back
      // null.
      database.execSQL("ALTER TABLE markers  ADD COLUMN newIcon TEXT");
      database.execSQL("ALTER TABLE markers  ADD COLUMN newColor TEXT");
    }
  };

  private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE markers  ADD COLUMN quickTapped INTEGER NOT NULL DEFAULT 0");
    }
  };

  private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE floor_plans  ADD COLUMN unassignedAPI TEXT");

    }
  };

  private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Existing images all start with floorLocalID 0.
      database.execSQL("ALTER TABLE images  ADD COLUMN floorLocalID INTEGER NOT NULL DEFAULT 0");
    }
  };

  public abstract SessionStore getFloorDao();

  public abstract UserStore getWeatherDao();

  public abstract TimeLapseBatchDao getCreatorDao();

  public abstract FloorPlanTypeDao getMarkerDao();

  public abstract ItemDao getVideoDao();

  public abstract ListingRepository getImageDao();

  public abstract JournalDao getSettingsDao();

  public abstract ThetaMarkerDao getNoteDao();

  public abstract FloorDao getTimelapseDao();

  public abstract ItemDao2 getFloorPlanDao();

  // The names some callers use for the DAOs above.
  public FloorDao smcImageDao() { return getTimelapseDao(); }

  /**
   * markerDao below returns this same ItemDao through the same getter.
   */
  public ItemDao smcMarkerDao() { return getVideoDao(); }

  public ItemDao markerDao() { return getVideoDao(); }

  public UserStore getUserDao() { return getWeatherDao(); }

  public UserStore weatherDao() { return getWeatherDao(); }

}
