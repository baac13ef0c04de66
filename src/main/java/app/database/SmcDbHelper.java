/*
 * Owns the local SQLite schema in the file smc.db at version 9: onCreate runs the full version-9
 * DDL for a new database, while onUpgrade replays the migrations step by step from an older
 * version up to 9. The private static helpers hold the DDL for those steps, and the new tables
 * they create use the same statements onCreate runs. A new install therefore gets directly the
 * tables, columns and index that the migrations add to older files. SQLiteOpenHelper runs either
 * callback inside one transaction and records the new version only if it completes.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SmcDbHelper extends SQLiteOpenHelper {

  /**
   * Version-8 step; the UNIQUE NOT NULL marker column allows at most one theta id row per marker.
   * onCreate runs the same statement.
   */
  private static String createThetaIdTableSql() {
    return "CREATE TABLE theta_id_table ( theta_id_row_id INTEGER PRIMARY KEY AUTOINCREMENT, theta_id_marker_id INTEGER UNIQUE NOT NULL, theta_id_theta_id VARCHAR NOT NULL  ) ";
  }

  /**
   * Version-8 step; time_lapse_video_created is 0 whenever an insert leaves it out.
   */
  private static String createTimeLapseBatchTableSql() {
    return "CREATE TABLE time_lapse_batch_table ( time_lapse_batch_row_id INTEGER PRIMARY KEY AUTOINCREMENT, time_lapse_batch_id VARCHAR NOT NULL, time_lapse_image_id INTEGER NOT NULL, time_lapse_video_created INTEGER DEFAULT 0  ) ";
  }

  /**
   * Version-8 step; the table declares no primary key, so SQLite's implicit rowid is its only row
   * identity and duplicate pairs are accepted.
   */
  private static String createTimeLapseFramesTableSql() {
    return "CREATE TABLE time_lapse_frames_table ( time_lapse_frames_video_id VARCHAR NOT NULL, time_lapse_frames_image_id VARCHAR NOT NULL  ) ";
  }

  /**
   * Version-8 step; ADD COLUMN leaves existing rows NULL here, matching the DEFAULT NULL in
   * onCreate's server_images.
   */
  private static String addRemoteVideoPathSql() {
    return " ALTER TABLE server_images ADD COLUMN  remote_video_path VARCHAR DEFAULT NULL";
  }

  /**
   * Version-1 step; existing users rows get NULL for the new column.
   */
  private static String addUsersTempSettingSql() {
    return " ALTER TABLE users ADD COLUMN  temp_setting VARCHAR";
  }

  /**
   * Version-1 step that creates the same table onCreate creates, with identical columns.
   */
  private static String createWeatherTableSql() {
    return "CREATE TABLE weather_table ( weather_id INTEGER PRIMARY KEY AUTOINCREMENT, image_id INTEGER, weather_temperature REAL, weather_humidity REAL, weather_dew_point REAL  ) ";
  }

  /**
   * Version-2 step, run together with addNotesCreatorNameSql so that images and notes both gain
   * creator_name in the same upgrade.
   */
  private static String addImagesCreatorNameSql() {
    return " ALTER TABLE server_images ADD COLUMN  creator_name VARCHAR";
  }

  private static String addNotesCreatorNameSql() {
    return " ALTER TABLE server_notes ADD COLUMN  creator_name VARCHAR";
  }

  private static String addYoutubeIdSql() {
    return " ALTER TABLE server_images ADD COLUMN  youtube_id VARCHAR DEFAULT NULL";
  }

  /**
   * Version-4 step; without IF NOT EXISTS, SQLite rejects this statement if the index already
   * exists, so it is reached only by databases at version 4 or below.
   */
  private static String createMarkerFloorIndexSql() {
    return "CREATE INDEX marker_floor_id_index ON server_images(target_id)";
  }

  /**
   * Version-5 and version-6 steps add server_project_name and server_location to server, columns
   * onCreate already declares.
   */
  private static String getAddProjectNameSql() {
    return " ALTER TABLE server ADD COLUMN  server_project_name VARCHAR";
  }

  private static String getAddLocationSql() {
    return " ALTER TABLE server ADD COLUMN  server_location VARCHAR";
  }

  /**
   * Version-7 step; the UNIQUE server id column allows at most one row per server id value.
   */
  private static String createServerImageFileTableSql() {
    return "CREATE TABLE server_image_file_table ( server_image_file_id INTEGER PRIMARY KEY AUTOINCREMENT, server_image_file_server_id INTEGER UNIQUE, server_image_file_all_downloaded INTEGER DEFAULT 0  ) ";
  }

  /**
   * Package-private. The version 9 passed here makes SQLiteOpenHelper call onCreate when smc.db
   * does not exist and onUpgrade for older files. Raising it needs a new case in onUpgrade, placed
   * ahead of the default with the return moved to it, and the same change made in onCreate.
   */
  SmcDbHelper(Context context) {
    super(context, "smc.db", null, 9);
  }

  /**
   * Static factory equivalent to the constructor, usable from outside the package.
   */
  public static SmcDbHelper create(Context context) {
    return new SmcDbHelper(context);
  }

  /**
   * Runs only when smc.db is first created and builds the version-9 schema directly, without going
   * through onUpgrade.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE server ( server_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR , address VARCHAR , city VARCHAR , state VARCHAR , zip VARCHAR , country VARCHAR , latitude VARCHAR , longitude VARCHAR , created_at INTEGER , visible INTEGER , remote_id VARCHAR DEFAULT NULL UNIQUE, server_short_name VARCHAR , server_project_id VARCHAR , server_thumb_url VARCHAR , server_image_synced_at INTEGER DEFAULT 0 , context_id VARCHAR DEFAULT NULL, server_note_synced_at INTEGER DEFAULT 0, server_project_name VARCHAR ,server_location VARCHAR  ) ");
    // left and right are SQL keywords, so they are quoted with square brackets, which SQLite
    // accepts as identifier quoting.
    db.execSQL("CREATE TABLE server_floors ( floor_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, name VARCHAR, created_by INTEGER, disp INTEGER, top REAL, [left] REAL, bottom REAL, [right] REAL, markers_synced INTEGER DEFAULT 0, floor_plans_synced INTEGER DEFAULT 0, floor_last_updated INTEGER DEFAULT 0, created_at INTEGER, visible INTEGER, deleted_at INTEGER DEFAULT NULL, remote_id VARCHAR DEFAULT NULL UNIQUE)");
    db.execSQL("CREATE TABLE server_floor_locations ( location_id INTEGER PRIMARY KEY AUTOINCREMENT, nw_latitude FLOAT NOT NULL DEFAULT 0.0 , nw_longitude FLOAT NOT NULL DEFAULT 0.0 , se_latitude FLOAT NOT NULL DEFAULT 0.0 , se_longitude FLOAT NOT NULL DEFAULT 0.0 , ne_latitude FLOAT NOT NULL DEFAULT 0.0 , ne_longitude FLOAT NOT NULL DEFAULT 0.0 , sw_latitude FLOAT NOT NULL DEFAULT 0.0 , sw_longitude FLOAT NOT NULL DEFAULT 0.0 , center_latitude FLOAT NOT NULL DEFAULT 0.0 , center_longitude FLOAT NOT NULL DEFAULT 0.0 , img_ne_latitude FLOAT NOT NULL DEFAULT 0.0 , img_ne_longitude FLOAT NOT NULL DEFAULT 0.0 , img_nw_latitude FLOAT NOT NULL DEFAULT 0.0 , img_nw_longitude FLOAT NOT NULL DEFAULT 0.0 , img_se_latitude FLOAT NOT NULL DEFAULT 0.0 , img_se_longitude FLOAT NOT NULL DEFAULT 0.0 , img_sw_latitude FLOAT NOT NULL DEFAULT 0.0 , img_sw_longitude FLOAT NOT NULL DEFAULT 0.0 , rotation FLOAT NOT NULL DEFAULT 0.0 , zoom FLOAT NOT NULL DEFAULT 0.0 , fp_image_width FLOAT NOT NULL DEFAULT 0.0 , fp_image_height FLOAT NOT NULL DEFAULT 0.0 , aligned VARCHAR DEFAULT 0, last_modified INTEGER , created_at VARCHAR , altitude FLOAT NOT NULL DEFAULT 0.0 , remote_id VARCHAR DEFAULT NULL UNIQUE )");
    db.execSQL("CREATE TABLE server_floor_plans ( floor_plans_id INTEGER PRIMARY KEY AUTOINCREMENT, location_id INTEGER, floor_id INTEGER, server_id INTEGER, type TEXT, type_id VARCHAR, disp_order TEXT, name VARCHAR, path VARCHAR,thumb_path VARCHAR, local_path VARCHAR, offset_x REAL DEFAULT 0.0, offset_y REAL DEFAULT 0.0, iwidth REAL DEFAULT 0.0, iheight REAL DEFAULT 0.0, dwidth REAL DEFAULT 0.0, dheight REAL DEFAULT 0.0, outline_color VARCHAR, original_filename VARCHAR, created_at INTEGER , remote_id VARCHAR DEFAULT NULL UNIQUE, updated_at INTEGER DEFAULT 0, deleted_at INTEGER DEFAULT NULL, local_thumb_path TEXT DEFAULT NULL, last_sync INTEGER DEFAULT NULL, local_filename VARCHAR, is_map INTEGER DEFAULT 0, token VARCHAR DEFAULT NULL)");
    db.execSQL("CREATE TABLE server_floor_markers ( marker_id INTEGER PRIMARY KEY AUTOINCREMENT , floor_id INTEGER , server_id INTEGER , offset_x REAL DEFAULT 0.0 , offset_y REAL DEFAULT 0.0 , icon VARCHAR , color VARCHAR , marker_name VARCHAR , deleted INTEGER DEFAULT 0 , disp_order INTEGER, p_offset_x REAL DEFAULT 0.0 , p_offset_y REAL DEFAULT 0.0 , latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , created_at VARCHAR , icon_resource INTEGER , remote_id VARCHAR DEFAULT NULL UNIQUE, updated_at INTEGER DEFAULT 0 , deleted_at INTEGER DEFAULT NULL , display_id INTEGER DEFAULT NULL , last_synced INTEGER , has_images INTEGER , image_count INTEGER , creator_id INTEGER   )");
    // Already includes creator_name, youtube_id and remote_video_path, the columns that later
    // migrations add to older databases.
    db.execSQL("CREATE TABLE server_images ( image_id INTEGER PRIMARY KEY AUTOINCREMENT , image_name VARCHAR , server_id INTEGER , image_taken_at INTEGER , rotate REAL , image_path VARCHAR , iwidth REAL , iheight REAL , latitude FLOAT , longitude FLOAT , local_image_path VARCHAR DEFAULT NULL, is_uploaded INTEGER DEFAULT 0, create_at INTEGER , remote_id VARCHAR DEFAULT NULL UNIQUE, local_thumb_path VARCHAR , updated_at INTEGER DEFAULT 0 , deleted_at INTEGER DEFAULT 0 , target_scope VARCHAR , target_id VARCHAR , last_sync INTEGER , creator_id VARCHAR , is_360 INTEGER DEFAULT 0 , is_starred INTEGER DEFAULT 0 , local_file_name VARCHAR DEFAULT NULL, image_token VARCHAR , video_file VARCHAR DEFAULT NULL, file_type VARCHAR, creator_name VARCHAR, youtube_id VARCHAR DEFAULT NULL, remote_video_path VARCHAR DEFAULT NULL )");
    db.execSQL("CREATE TABLE server_notes ( note_id INTEGER PRIMARY KEY AUTOINCREMENT, target_id INTEGER , target_scope VARCHAR , note TEXT    , created_by VARCHAR , created_by_username VARCHAR , created_at INTEGER , remote_id VARCHAR DEFAULT NULL UNIQUE, deleted_at INTEGER DEFAULT NULL, updated_at INTEGER DEFAULT 0 , audio_file VARCHAR , server_id VARCHAR DEFAULT NULL, remote_path VARCHAR DEFAULT NULL, creator_name VARCHAR  ) ");
    db.execSQL("CREATE TABLE users ( user_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, email VARCHAR, auth VARCHAR, remote_id VARCHAR DEFAULT NULL UNIQUE,user_name VARCHAR, password VARCHAR, admin TEXT, creator_id VARCHAR, temp_setting VARCHAR  ) ");
    db.execSQL("CREATE TABLE floor_plan_types ( floor_plan_id INTEGER PRIMARY KEY AUTOINCREMENT, floor_plan_type VARCHAR , floor_plan_type_name VARCHAR , floor_plan_type_remote_id VARCHAR DEFAULT NULL UNIQUE,floor_plan_type_color VARCHAR  ) ");
    db.execSQL("CREATE TABLE weather_table ( weather_id INTEGER PRIMARY KEY AUTOINCREMENT, image_id INTEGER, weather_temperature REAL, weather_humidity REAL, weather_dew_point REAL  ) ");
    db.execSQL("CREATE TABLE server_image_file_table ( server_image_file_id INTEGER PRIMARY KEY AUTOINCREMENT, server_image_file_server_id INTEGER UNIQUE, server_image_file_all_downloaded INTEGER DEFAULT 0  ) ");
    db.execSQL("CREATE TABLE theta_id_table ( theta_id_row_id INTEGER PRIMARY KEY AUTOINCREMENT, theta_id_marker_id INTEGER UNIQUE NOT NULL, theta_id_theta_id VARCHAR NOT NULL  ) ");
    db.execSQL("CREATE TABLE time_lapse_batch_table ( time_lapse_batch_row_id INTEGER PRIMARY KEY AUTOINCREMENT, time_lapse_batch_id VARCHAR NOT NULL, time_lapse_image_id INTEGER NOT NULL, time_lapse_video_created INTEGER DEFAULT 0  ) ");
    db.execSQL("CREATE TABLE time_lapse_frames_table ( time_lapse_frames_video_id VARCHAR NOT NULL, time_lapse_frames_image_id VARCHAR NOT NULL  ) ");
    // The same index the version-4 migration creates; only the spacing differs from
    // createMarkerFloorIndexSql.
    db.execSQL("CREATE INDEX marker_floor_id_index ON server_images ( target_id )");
  }

  /**
   * Example: a version-6 database runs the case 6 column add, then falls into cases 7 and 8 and
   * ends at version 9; a version-1 database runs every step.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Cases fall through so every later migration runs as well.
    switch (oldVersion) {
      case 1:
        db.execSQL(createWeatherTableSql());
        db.execSQL(addUsersTempSettingSql());
      case 2:
        db.execSQL(addImagesCreatorNameSql());
        db.execSQL(addNotesCreatorNameSql());
      case 3:
        db.execSQL(addYoutubeIdSql());
      case 4:
        db.execSQL(createMarkerFloorIndexSql());
      case 5:
        db.execSQL(getAddProjectNameSql());
      case 6:
        db.execSQL(getAddLocationSql());
      case 7:
        db.execSQL(createServerImageFileTableSql());
      case 8:
        db.execSQL(createThetaIdTableSql());
        db.execSQL(createTimeLapseBatchTableSql());
        db.execSQL(createTimeLapseFramesTableSql());
        db.execSQL(addRemoteVideoPathSql());
        // The return stops the chain after the last step, so the default is reached only for an
        // old version outside 1 to 8.
        return;
      // Throwing here inside SQLiteOpenHelper's transaction rolls back the upgrade and leaves the
      // stored version unchanged.
      default:
        throw new IllegalStateException("onUpgrade() with unknown oldVersion " + oldVersion);
    }
  }
}
