/*
 * Reads and writes the rows of a local SQLite database that holds servers, floors, floor plans,
 * floor plan types, floor locations, images, notes, markers and weather readings, and converts
 * each row to a dao object and back. Most methods get a handle from the shared helper, run one
 * statement, and close the handle before they return. Writes fill ContentValues column by column,
 * and most of them use CONFLICT_ROLLBACK and return 0 or false when the write throws. Reads go
 * through private load helpers that copy each cursor row into a string map by column position and
 * then into an object. readInt and readDouble send values that fail to convert to the crash
 * reporter and use 0 in their place. Loading images also loads each image's notes and weather
 * reading, and loading floor plans also loads each plan's floor location, so one read can run
 * several nested queries.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import app.core.DateUtils2;

import app.crash.CrashReporter;

import app.image.dao.ClimateReading;
import app.image.dao.Flags;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.JournalEntry;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.Settings;
import app.image.dao.Snapshot;
import app.image.dao.UserProfile2;

import app.lookup.ObjectLookup;
import app.media.di.MediaRepository;
import app.database.Conditional;
import app.database.QueryBuilder;
import app.database.Sortable;
import app.repository.ItemRepository;
import app.source2.DataSource;
import app.source3.ValueSource;
import app.util2.SqlUtils;
import app.util2.TextUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the helper and context shared by all of its methods. The overridden methods are saveMedia,
 * getAllMedia, searchItems, countItems, load, getMarkerById, lookupByName and fetchPage. Each is
 * backed by the same tables as the non-interface methods around it.
 */
public class DatabaseManager implements ItemRepository, MediaRepository, ObjectLookup, DataSource, ValueSource {

    /**
     * Supplies the readable and writable handles used by every query and write here. It is
     * package-private, and each method asks it for a fresh handle rather than keeping one open.
     */
    SmcDbHelper helper;
    /**
     * Used for the toast in deleteImage and, through currentUserName, to load the user name that
     * goes into crash reports built by describeCursor and logRowError.
     */
    private Context context;

    /**
     * Builds the helper from the given context through SmcDbHelper.create and keeps the context
     * for later toasts and crash reports.
     */
    public DatabaseManager(Context context) {
        helper = SmcDbHelper.create(context);
        this.context = context;
    }

    /**
     * Counts the marker rows that match both the floor id and the server id, with both ids bound
     * as text.
     */
    public int countMarkers(String floorServerId, String serverId) {

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT marker_id FROM server_floor_markers WHERE floor_id=? AND server_id=?",
                bindArgs(floorServerId, serverId));
        int count = 0;
        // Each pass of the loop assigns the cursor's total row count, so the result equals
        // getCount whenever at least one row exists. For example, three matching rows give 3 after
        // three passes. With no rows the loop body never runs and 0 is returned.
        while (cursor.moveToNext()) {
            count = cursor.getCount();
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Finds the smallest of three values: the parsed remote ids of the server's floors, the
     * listing's pages value and its duration value. Example: floors with remote ids "12", "7" and
     * "9" give 7, pages "5" lowers that to 5, and duration "8" leaves it at 5. Early returns of 0
     * or of the current minimum cut the checks short when a value is null.
     */
    public long computeFloorOffset(Listing project) {
        // First take the minimum remote ID of all the floors currently in the database
        String serverId = project.getCount() + "";
        // is_refresh false drops floors whose deleted_at is set, so only floors that are not
        // soft-deleted count toward the minimum.
        List<Item> floors = getFloorsForServer(serverId, false);

        int minimumRemoteId = 0;
        for (Item floor : floors) {

            // One floor without a remote id makes the whole result 0, and the pages and duration
            // checks are skipped.
            if (floor.getRemoteId() == null)
                return 0;

            int remoteId = 0;
            try {
                // If the remote id cannot be parsed, the stack trace is printed and the id counts
                // as 0.
                remoteId = Integer.parseInt(floor.getRemoteId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A value of 0 also means that nothing has been seen yet. A floor whose id parsed as 0
            // is therefore replaced by the next floor's id instead of being kept as the minimum.
            if (minimumRemoteId == 0) {
                minimumRemoteId = remoteId;
            } else {
                minimumRemoteId = Math.min(remoteId, minimumRemoteId);
            }
        }


        // A null pages value returns 0, even when the floors produced a minimum above zero.
        if (project.getPages() == null)
            return 0;

        int numPages = 0;
        try {
            numPages = Integer.parseInt(project.getPages());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no floors the running minimum is still 0, so Math.min with any non-negative page
        // count leaves it at 0. An unparsable page count also counts as 0.
        minimumRemoteId = Math.min(numPages, minimumRemoteId);

        // A null duration returns the minimum reached so far, from the floors and pages only.
        if (project.getDuration() == null)
            return minimumRemoteId;

        int duration = 0;
        try {
            duration = Integer.parseInt(project.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a minimum of 5 so far and a duration of "3" give 3. An unparsable duration
        // counts as 0 and makes the result 0.
        minimumRemoteId = Math.min(duration, minimumRemoteId);

        return minimumRemoteId;
    }

    /* ---------- Server operations ---------- */

    public long insertServer(Listing media) {

        // The Listing getters are written into columns by a fixed pairing, for example author into
        // name, summary into address and title into remote_id. saveMedia writes the same pairing
        // and getAllMedia reads it back by position, so a change here has to be made in all three
        // places.
        ContentValues values = new ContentValues();


        values.put("name", media.getAuthor());
        values.put("address", media.getSummary());
        values.put("city", media.getUrl());
        values.put("state", media.getGenre());
        values.put("zip", media.getTag());
        values.put("country", media.getPath());
        values.put("latitude", media.getStatus());
        values.put("longitude", media.getNote());
        values.put("created_at", media.getRegion());
        // The flag is stored as 1 or 0. getAllMedia returns only rows with 1 and rebuilds the flag
        // by comparing the text with "1".
        values.put("visible", media.isAvailable() ? 1 : 0);
        values.put("remote_id", media.getTitle());

        values.put("server_short_name", media.getPublisher());
        values.put("server_project_id", media.getSeries());
        values.put("server_thumb_url", media.getCoverUrl());
        // Here pages and duration go into the two synced-at columns even when they are null.
        // saveMedia writes them only when they are non-null.
        values.put("server_image_synced_at", media.getPages());
        values.put("server_note_synced_at", media.getDuration());
        values.put("context_id", media.getDescription());
        values.put("server_project_name", media.getFormat());
        values.put("server_location", media.getLabel());

        SQLiteDatabase database = helper.getWritableDatabase();
        long row = 0;

        // Returns the new row id from insertWithOnConflict, or -1 when SQLite reports an error
        // without throwing. A thrown exception is printed and returns 0 after the handle is
        // closed.
        try {
            row = database.insertWithOnConflict("server", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return row;
    }

    /**
     * Writes a listing back to its existing server row and returns how many rows changed. The
     * result is 0 when no row matches or when the update throws.
     */
    @Override
    public int saveMedia(Listing media) {

        // server_id is matched against the listing's count, which getAllMedia fills from column 0
        // of the same table.
        String where = "server_id=?";

        ContentValues values = new ContentValues();


        values.put("name", media.getAuthor());
        values.put("address", media.getSummary());
        values.put("city", media.getUrl());
        values.put("state", media.getGenre());
        values.put("zip", media.getTag());
        values.put("country", media.getPath());
        values.put("latitude", media.getStatus());
        values.put("longitude", media.getNote());
        values.put("created_at", media.getRegion());
        values.put("visible", media.isAvailable() ? 1 : 0);
        values.put("remote_id", media.getTitle());

        values.put("server_short_name", media.getPublisher());
        values.put("server_project_id", media.getSeries());
        values.put("server_thumb_url", media.getCoverUrl());

        values.put("context_id", media.getDescription());
        values.put("server_project_name", media.getFormat());
        values.put("server_location", media.getLabel());

        // A null pages or duration value leaves the stored sync time as it is, so an update with
        // these unset does not clear a previous sync mark.
        if (media.getPages() != null)
            values.put("server_image_synced_at", media.getPages());

        if (media.getDuration() != null)
            values.put("server_note_synced_at", media.getDuration());

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;

        try {
            // bindArgs turns the int count into its decimal text, for example 4 becomes "4", for
            // the single placeholder in where.
            rows = database.updateWithOnConflict("server", values,
                    where, bindArgs(media.getCount()), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Returns every server row marked visible, as Listing objects built in cursor order. The list
     * is raw-typed but holds only Listing instances.
     */
    @Override
    public ArrayList getAllMedia() {

        ArrayList<Listing> serverMap = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // SELECT * is read by position 0 to 19 below, so the table's column order must match these
        // indices.
        Cursor cursor = db.rawQuery("SELECT * FROM server WHERE visible = 1", null);
        while (cursor.moveToNext()) {

            Map<String, String> attrs = new HashMap<>();

            // Column 0 is later parsed with Integer.parseInt and the visible text is compared with
            // equals, so a null in either throws out of this method.
            attrs.put("local_id", cursor.getString(0));
            attrs.put("server_name", cursor.getString(1));
            attrs.put("address", cursor.getString(2));
            attrs.put("city", cursor.getString(3));
            attrs.put("state", cursor.getString(4));
            attrs.put("zip", cursor.getString(5));
            attrs.put("country", cursor.getString(6));
            attrs.put("lat", cursor.getString(7));
            attrs.put("lng", cursor.getString(8));
            attrs.put("created_at", cursor.getString(9));
            attrs.put("visible", cursor.getString(10));
            attrs.put("remote_id", cursor.getString(11));
            attrs.put("short_name", cursor.getString(12));
            attrs.put("project_id", cursor.getString(13));
            attrs.put("thumb_url", cursor.getString(14));
            attrs.put("images_synced_at", cursor.getString(15));
            attrs.put("context_id", cursor.getString(16));
            attrs.put("notes_synced_at", cursor.getString(17));
            attrs.put("project_name", cursor.getString(18));
            attrs.put("location", cursor.getString(19));

            // This builder pairing mirrors insertServer: for example, column 15 (images_synced_at)
            // becomes pages and column 17 (notes_synced_at) becomes duration, which
            // computeFloorOffset later parses as numbers.
            Listing map = new Listing.ListingBuilder()
                    .withCount(Integer.parseInt(attrs.get("local_id")))
                    .withAuthor(attrs.get("server_name"))
                    .withSummary(attrs.get("address"))
                    .withUrl(attrs.get("city"))
                    .withGenre(attrs.get("state"))
                    .withTag(attrs.get("zip"))
                    .withPath(attrs.get("country"))
                    .withStatus(attrs.get("lat"))
                    .withNote(attrs.get("lng"))
                    .withRegion(attrs.get("created_at"))
                    .withAvailable(attrs.get("visible").equals("1"))
                    .withTitle(attrs.get("remote_id"))
                    .withPublisher(attrs.get("short_name"))
                    .withSeries(attrs.get("project_id"))
                    .withCoverUrl(attrs.get("thumb_url"))
                    .withPages(attrs.get("images_synced_at"))
                    .withDescription(attrs.get("context_id"))
                    .withDuration(attrs.get("notes_synced_at"))
                    .withFormat(attrs.get("project_name"))
                    .withLabel(attrs.get("location"))
                    .build();
            serverMap.add(map);
        }
        cursor.close();
        db.close();
        return serverMap;
    }

    /* ---------- Floor operations ---------- */

    public Settings getFloorPlanById(String floor_plan_id) {

        // Matches floor_plans_id, the local id that updateFloorPlan and the set* methods use.
        // loadFloorPlans also attaches each plan's floor location.
        ArrayList<?> floorPlans = loadFloorPlans("SELECT * FROM server_floor_plans WHERE floor_plans_id=?",
                bindArgs(floor_plan_id));
        // Returns the first plan or null when none matches. An empty result never reaches the
        // cast.
        Settings floorPlan = floorPlans.isEmpty() ? null : (Settings) floorPlans.get(0);
        return floorPlan;
    }

    public ArrayList getFloorPlansForFloor(String floorServerId, boolean is_refresh) {


        String query = "SELECT * FROM server_floor_plans WHERE floor_id=?";

        // Unless refreshing, only floor plans that aren't deleted are returned
        if (!is_refresh)
            query += " AND deleted_at IS NULL ";


        // floorServerId is bound as text. The deleted_at filter, when present, is already part of
        // the query text before binding.
        return loadFloorPlans(query, bindArgs(floorServerId));
    }

    /**
     * Returns the first floor whose floor_id equals the given int, or null when none does. The int
     * is written into the SQL text directly, and loadFloors runs it with no bind arguments.
     */
    public Item getFloorById(int floor_id) {
        Item floor;
        String query = "SELECT * FROM server_floors WHERE floor_id=" + floor_id;
        ArrayList<?> floors = loadFloors(query);
        floor = floors.isEmpty() ? null : (Item) floors.get(0);
        return floor;
    }

    /**
     * Lists a server's floors by server_id. is_refresh true also returns soft-deleted floors, and
     * false hides any floor whose deleted_at is set, as getFloorPlansForFloor does for plans.
     */
    public ArrayList getFloorsForServer(String projectId, boolean is_refresh) {


        String query = " SELECT * FROM server_floors WHERE server_id=?";

        // The leading space in the base query makes no difference. The clause is appended only
        // when not refreshing.
        if (!is_refresh)
            query += " AND deleted_at IS NULL";

        return loadFloors(query, bindArgs(projectId));
    }


    /**
     * Returns the plans of a floor whose updated_at has been set and is greater than timeStamp.
     * Plans written without mSyncing keep a null updated_at and stay out of this list until
     * setFloorPlanUpdatedAt or a syncing write sets it.
     */
    public ArrayList getFloorPlansUpdatedAfter(String floorServerId, String timeStamp) {


        // Both the floor id and the timestamp are bound as text by bindArgs, in that order, for
        // the two placeholders.
        String query = "SELECT * FROM server_floor_plans WHERE floor_id = ?"
                + " AND updated_at IS NOT NULL  AND updated_at > ?";

        return loadFloorPlans(query, bindArgs(floorServerId, timeStamp));
    }

    /**
     * True when at least one plan row has this remote_id, so duplicate rows also give true. The
     * cursor is used only for its count.
     */
    public boolean floorPlanExists(String remoteId) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM server_floor_plans WHERE remote_id = ?", bindArgs(remoteId));

        // Both branches close the cursor and the handle before returning, so neither result leaves
        // them open.
        int rows = cursor.getCount();
        if (rows > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();
            return false;
        }
    }

    /**
     * Same check as floorPlanExists, but against server_floors: true for one or more rows with
     * this remote_id.
     */
    public boolean floorExistsByRemoteId(String remoteId) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM server_floors WHERE remote_id = ?", bindArgs(remoteId));

        int rows = cursor.getCount();
        if (rows > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();
            return false;
        }
    }

    /**
     * Stores the server-assigned remote id on the local plan row found by floor_plans_id. Returns
     * the rows changed, or 0 when nothing matches or the update throws.
     */
    public int setFloorPlanRemoteId(String floorPlanServerId, String remote_id) {


        String where = "floor_plans_id=?";
        ContentValues values = new ContentValues();
        values.put("remote_id", remote_id);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_plans",
                    values, where, bindArgs(floorPlanServerId), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();
        return rows;
    }

    /**
     * Stores the token on the plan row found by floor_plans_id. It returns 0 in the same cases as
     * setFloorPlanRemoteId.
     */
    public int setFloorPlanToken(String floorPlanId, String token) {

        String where = "floor_plans_id=?";
        ContentValues values = new ContentValues();
        values.put("token", token);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_plans",
                    values, where, bindArgs(floorPlanId), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();
        return rows;
    }

    /**
     * Does the opposite of setFloorPlanRemoteId: it returns column 0 of the first plan row with
     * this remote id. 0 stands for "not found", and each miss is logged at verbose level.
     */
    public long getFloorPlanLocalId(String remote_id) {
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM server_floor_plans WHERE remote_id=?", bindArgs(remote_id));
        // getCount of at least 1 is checked before moveToFirst. The else branches only log, and
        // the cursor and handle are closed after the if.
        if (cur != null && (cur.getCount() >= 1)) {
            if (cur.moveToFirst()) {
                long id = cur.getLong(0);
                cur.close();
                db.close();
                return id;
            } else {
                Log.v("DatabaseManger ", " local floorPlan id could not be found");
            }

        } else {
            Log.v("DatabaseManger ", " local floorPlan id could not be found");
        }
        cur.close();
        db.close();
        return 0;
    }

    /**
     * Sets updated_at on one plan, for example after a sync. The plain update has no try/catch, so
     * a database exception reaches the caller.
     */
    public int setFloorPlanUpdatedAt(String floor_plan_id, String timeStamp) {

        String where = "floor_plans_id=?";
        ContentValues values = new ContentValues();
        values.put("updated_at", timeStamp);

        SQLiteDatabase database = helper.getWritableDatabase();
        // Returns the number of rows changed, 0 when floor_plan_id matches no row.
        int rows = database.update("server_floor_plans", values, where, bindArgs(floor_plan_id));
        database.close();

        return rows;
    }

    /**
     * Returns original_filename of the first matching plan, which can itself be null. It also
     * returns null when no plan matches.
     */
    public String getFloorPlanOriginalFilename(String floorPlanId) {
        SQLiteDatabase db = helper.getReadableDatabase();

        // The parentheses around the column are an ordinary SQL expression and leave the selected
        // value unchanged.
        String query = "SELECT (original_filename) FROM server_floor_plans WHERE floor_plans_id=?";
        Cursor cursor = db.rawQuery(query, bindArgs(floorPlanId));
        String originalFilename;
        if (cursor != null && (cursor.getCount() >= 1)) {
            if (cursor.moveToFirst()) {

                originalFilename = cursor.getString(0);
                cursor.close();
                db.close();
                return originalFilename;
            }
        }
        cursor.close();
        db.close();

        return null;
    }

    /**
     * Soft-deletes a plan or undoes that. A timestamp marks the plan deleted, so
     * getFloorPlansForFloor hides it when not refreshing, and a null timestamp clears deleted_at
     * so the plan shows again.
     */
    public int setFloorPlanDeletedAt(String floorPlanId, String timeStamp) {

        String where = "floor_plans_id=?";
        ContentValues values = new ContentValues();
        // The null case is written explicitly as SQL NULL in deleted_at.
        if (timeStamp == null)
            values.putNull("deleted_at");
        else
            values.put("deleted_at", timeStamp);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = database.update("server_floor_plans", values, where, bindArgs(floorPlanId));
        database.close();

        return rows;
    }

    /**
     * Returns null when no row matches.
     */
    public Snapshot getFloorPlanType(String floor_plan_id) {

        SQLiteDatabase db = helper.getReadableDatabase();

        String query = " SELECT * FROM floor_plan_types WHERE floor_plan_id = ?";
        Cursor cursor = db.rawQuery(query, bindArgs(floor_plan_id));
        Map<String, String> attrs;
        Snapshot floorPlanType = null;

        // Only the first matching row is read, with columns taken by position 0 to 4.
        if (cursor.moveToNext()) {
            attrs = new HashMap<>();
            attrs.put("local_id", cursor.getString(0));
            attrs.put("type", cursor.getString(1));
            attrs.put("name", cursor.getString(2));
            attrs.put("remote_id", cursor.getString(3));
            attrs.put("color", cursor.getString(4));

            // The members are those that insertFloorPlanType and updateFloorPlanType use.
            floorPlanType = new Snapshot();
            // Rank comes from column 0 through readInt, so a value that cannot be read is reported
            // and becomes 0. The label comes from column 3, and the color in column 4 is read into
            // the map but not set on the result.
            floorPlanType.setRank(readInt(cursor, 0, "floorPlanTypeId"));
            floorPlanType.setName(attrs.get("type"));
            floorPlanType.setHint(attrs.get("name"));
            floorPlanType.setLabel(attrs.get("remote_id"));

        }
        return floorPlanType;
    }

    /**
     * True when at least one floor location row has this remote_id. The cursor and handle are
     * closed on both branches.
     */
    public boolean floorLocationExists(String remoteId) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM server_floor_locations WHERE remote_id = ?", bindArgs(remoteId));

        int rows = cursor.getCount();
        if (rows > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();
            return false;
        }
    }

    /**
     * Returns column 0 of the first floor location with this remote id, or 0 and a verbose log
     * line when none is found.
     */
    public long getFloorLocationLocalId(String remote_id) {
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM server_floor_locations WHERE remote_id=?", bindArgs(remote_id));
        if (cur != null && (cur.getCount() >= 1)) {

            if (cur.moveToFirst()) {
                // the local id is the first column
                long id = cur.getLong(0);
                cur.close();
                db.close();
                return id;
            } else {
                Log.v("DatabaseManger ", " local id could not be found");
            }

        } else {
            Log.v("DatabaseManger ", " local id could not be found");
        }
        cur.close();
        db.close();
        return 0;
    }

    /**
     * Matches floor_plan_type_remote_id, which insertFloorPlanType fills from the Snapshot's
     * label. It returns 0 when no type row has it.
     */
    public long getFloorPlanTypeLocalId(String remote_id) {
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM floor_plan_types WHERE floor_plan_type_remote_id=?", bindArgs(remote_id));
        if (cur != null && (cur.getCount() >= 1)) {

            if (cur.moveToFirst()) {
                // the local id is the first column
                long id = cur.getLong(0);
                cur.close();
                db.close();
                return id;
            } else {
                Log.v("DatabaseManger ", " local type id could not be found");
            }

        } else {
            Log.v("DatabaseManger ", " local type id could not be found");
        }
        cur.close();
        db.close();
        return 0;
    }

    /**
     * True when at least one type row has this remote id in floor_plan_type_remote_id.
     */
    public boolean floorPlanTypeExists(String remoteId) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM floor_plan_types WHERE floor_plan_type_remote_id = ?", bindArgs(remoteId));

        int rows = cursor.getCount();
        if (rows > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();
            return false;
        }
    }

    /**
     * Returns local_path of the first matching plan, which can be null. It also returns null when
     * no plan matches floor_plans_id.
     */
    public String getFloorPlanLocalPath(String floor_plan_id) {
        SQLiteDatabase db = helper.getReadableDatabase();

        String query = "SELECT (local_path) FROM server_floor_plans WHERE floor_plans_id=?";
        Cursor cursor = db.rawQuery(query, bindArgs(floor_plan_id));
        String localPath;
        if (cursor != null && (cursor.getCount() >= 1)) {
            if (cursor.moveToFirst()) {

                localPath = cursor.getString(0);
                cursor.close();
                db.close();
                return localPath;
            }
        }
        cursor.close();
        db.close();

        return null;
    }

    /**
     * Returns column 0 of the first floor with this remote id, or 0 and a verbose log line when
     * none exists.
     */
    public long getFloorLocalId(String remote_id) {
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM server_floors WHERE remote_id=?", bindArgs(remote_id));
        if (cur != null && (cur.getCount() >= 1)) {

            if (cur.moveToFirst()) {
                // the local id is the first column
                long id = cur.getLong(0);
                cur.close();
                db.close();
                return id;
            } else {
                Log.v("DatabaseManger ", " local id could not be found");
            }

        } else {
            Log.v("DatabaseManger ", " local id could not be found");
        }
        cur.close();
        db.close();
        return 0;
    }

    /**
     * Updates a floor location from a raw map of string values keyed by short names such as
     * ne_lat, img_sw_lng and fp_img_width. Returns true only when at least one row with this
     * location_id changed.
     */
    public boolean updateFloorLocation(String locationId, HashMap argsMap) {

        String where = "location_id=?";

        ContentValues values = new ContentValues();
        // Each value is cast to String, so a non-String entry throws ClassCastException before any
        // handle is opened. A missing key stores SQL NULL. The nw and se columns read the same
        // ne_* and sw_* entries as the ne and sw columns below.
        values.put("nw_latitude", (String) argsMap.get("ne_lat"));
        values.put("nw_longitude", (String) argsMap.get("ne_lng"));
        values.put("se_latitude", (String) argsMap.get("sw_lat"));
        values.put("se_longitude", (String) argsMap.get("sw_lng"));
        values.put("ne_latitude", (String) argsMap.get("ne_lat"));
        values.put("ne_longitude", (String) argsMap.get("ne_lng"));
        values.put("sw_latitude", (String) argsMap.get("sw_lat"));
        values.put("sw_longitude", (String) argsMap.get("sw_lng"));

        values.put("center_latitude", (String) argsMap.get("center_lat"));
        values.put("center_longitude", (String) argsMap.get("center_lng"));

        values.put("img_ne_latitude", (String) argsMap.get("img_ne_lat"));
        values.put("img_ne_longitude", (String) argsMap.get("img_ne_lng"));
        values.put("img_nw_latitude", (String) argsMap.get("img_nw_lat"));
        values.put("img_nw_longitude", (String) argsMap.get("img_nw_lng"));
        values.put("img_se_latitude", (String) argsMap.get("img_se_lat"));
        values.put("img_se_longitude", (String) argsMap.get("img_se_lng"));
        values.put("img_sw_latitude", (String) argsMap.get("img_sw_lat"));
        values.put("img_sw_longitude", (String) argsMap.get("img_sw_lng"));

        values.put("rotation", (String) argsMap.get("rotation"));
        values.put("zoom", (String) argsMap.get("zoom"));
        values.put("fp_image_width", (String) argsMap.get("fp_img_width"));
        values.put("fp_image_height", (String) argsMap.get("fp_img_height"));
        // aligned, modified and timestamp are stored as given, while insertFloorLocation writes
        // aligned as 1 or 0.
        values.put("aligned", (String) (argsMap.get("aligned")));
        values.put("last_modified", (String) argsMap.get("modified"));
        values.put("created_at", (String) argsMap.get("timestamp"));
        values.put("altitude", (String) argsMap.get("altitude"));


        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_locations",
                    values, where, bindArgs(locationId), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return false;
        }

        database.close();

        // A thrown update has already returned false, so this only tells a matched row from no
        // match.
        if (rows > 0) {
            return true;
        }

        return false;
    }

    /**
     * synchronized on this manager, so two insertFloorPlan calls on the same instance do not
     * overlap. Other methods are not synchronized and can still run at the same time as one.
     */
    public synchronized long insertFloorPlan(Settings map, boolean mSyncing) {

        ContentValues values = new ContentValues();

        // The Settings getters map to columns in a fixed pairing that loadFloorPlans reverses, for
        // example getCoverPath into location_id and getSampleRate into floor_id. floor_plans_id is
        // not written here, and loadFloorPlans puts it back into year, which updateFloorPlan then
        // matches on.
        values.put("location_id", map.getCoverPath());
        values.put("floor_id", map.getSampleRate());
        values.put("server_id", map.getBitrate());
        values.put("type", map.getKey());
        values.put("type_id", map.getLyrics());
        values.put("name", map.getNotes());
        values.put("path", map.getPath());
        values.put("thumb_path", map.getSizeLabel());
        values.put("local_path", map.getDisplayName());
        values.put("offset_x", map.getPosition());
        values.put("offset_y", map.getLength());
        values.put("iwidth", map.getTrackCount());
        values.put("iheight", map.getDiscNumber());
        values.put("dwidth", map.getTempo());
        values.put("dheight", map.getGain());
        values.put("original_filename", map.getLabel());
        values.put("created_at", map.getUrl());
        values.put("remote_id", map.getArtist());
        values.put("deleted_at", map.getPath());
        // New plans start with an empty local thumb path, and updateFloorPlan later fills it from
        // getSortKey.
        values.put("local_thumb_path", "");
        values.put("last_sync", map.getFallbackName());
        values.put("local_filename", map.getFamily());
        // is_map is stored as the text "1" or "0", and loadFloorPlans compares it with "1".
        values.put("is_map", map.isExplicit() ? "1" : "0");
        values.put("token", map.getShortTitle());

        // updated_at is stamped only when mSyncing is true. An unstamped plan is left out of
        // getFloorPlansUpdatedAfter until a later write sets the column.
        if (mSyncing)
            values.put("updated_at", DateUtils2.currentEpochSeconds());


        SQLiteDatabase database = helper.getWritableDatabase();
        long rows = 0;
        try {
            // Returns the new row id, -1 when SQLite reports an error without throwing, or 0 when
            // the insert throws.
            rows = database.insertWithOnConflict("server_floor_plans", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Inserts a plan type and returns its row id, -1 or 0 on failure as with the other inserts.
     * getFloorPlanType and getFloorPlanTypeLocalId read these columns back.
     */
    public long insertFloorPlanType(Snapshot map) {

        ContentValues values = new ContentValues();

        // The name, hint and label become the type, type name and remote id columns, and
        // getFloorPlanType restores them from columns 1, 2 and 3.
        values.put("floor_plan_type", map.getName());
        values.put("floor_plan_type_name", map.getHint());
        values.put("floor_plan_type_remote_id", map.getLabel());
        values.put("floor_plan_type_color", map.getLabel());


        SQLiteDatabase database = helper.getWritableDatabase();
        long rows = 0;
        try {
            rows = database.insertWithOnConflict("floor_plan_types", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Inserts a floor and returns its row id, -1 when SQLite reports an error, or 0 when the
     * insert throws.
     */
    public long insertFloor(Item floor) {

        ContentValues values = new ContentValues();

        // The Item getters map to columns as loadFloors reads them back, for example getCategory
        // into server_id and getItemId into remote_id.
        values.put("server_id", floor.getCategory());
        values.put("name", floor.getName());
        values.put("created_by", floor.getSource());
        values.put("disp", floor.getNickname());
        values.put("top", floor.getTotal());
        // left and right are SQL keywords (as in LEFT JOIN), so the column names are put in
        // brackets to be taken as identifiers.
        values.put("[left]", floor.getRate());
        values.put("bottom", floor.getScore());
        values.put("[right]", floor.getBalance());
        // New floors start with both synced flags and floor_last_updated at 0, while updateFloor
        // stamps floor_last_updated when syncing.
        values.put("markers_synced", 0);
        values.put("floor_plans_synced", 0);

        values.put("floor_last_updated", 0);


        values.put("visible", floor.getComment2());
        values.put("created_at", floor.getCreatedAt());
        values.put("deleted_at", floor.getIcon());
        values.put("remote_id", floor.getItemId());

        // The later putNull replaces the deleted_at value put above, so a newly inserted floor
        // starts as not deleted whatever getIcon holds.
        values.putNull("deleted_at");

        SQLiteDatabase database = helper.getWritableDatabase();
        long rows = 0;
        try {
            rows = database.insertWithOnConflict("server_floors", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Writes a plan back to the row found by its local id. Returns the rows changed, or 0 when
     * nothing matches or the update throws.
     */
    public int updateFloorPlan(Settings map, boolean mSyncing) {

        // floor_plans_id is matched against getYear, which loadFloorPlans fills from column 0.
        String where = "floor_plans_id=?";
        ContentValues values = new ContentValues();
        values.put("location_id", map.getCoverPath());
        values.put("floor_id", map.getSampleRate());
        values.put("server_id", map.getBitrate());
        values.put("type", map.getKey());
        values.put("type_id", map.getLyrics());
        values.put("name", map.getNotes());
        values.put("path", map.getPath());
        values.put("thumb_path", map.getSizeLabel());
        values.put("offset_x", map.getPosition());
        values.put("offset_y", map.getLength());
        values.put("iwidth", map.getTrackCount());
        values.put("iheight", map.getDiscNumber());
        values.put("dwidth", map.getTempo());
        values.put("dheight", map.getGain());
        values.put("original_filename", map.getLabel());
        values.put("created_at", map.getUrl());
        values.put("remote_id", map.getArtist());
        values.put("local_thumb_path", map.getSortKey());
        values.put("last_sync", map.getFallbackName());
        values.put("local_filename", map.getFamily());
        values.put("is_map", map.isExplicit() ? "1" : "0");
        // Each update clears deleted_at, so updating a plan also undoes a soft delete made with
        // setFloorPlanDeletedAt.
        values.putNull("deleted_at");
        values.put("token", map.getShortTitle());


        if (mSyncing)
            values.put("updated_at", DateUtils2.currentEpochSeconds());

        // local_path is written only when a display name is present, so an update without one
        // keeps the stored local file path.
        if (map.getDisplayName() != null) {
            values.put("local_path", map.getDisplayName());
        }

        if (map.getSortKey() != null) {
            values.put("local_thumb_path", map.getSortKey());
        }


        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_plans",
                    values, where, bindArgs(map.getYear()), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Writes a floor back to its row. Returns the rows changed, or 0 when nothing matches or the
     * update throws.
     */
    public int updateFloor(Item floor, boolean mSyncing) {

        // floor_id is matched against getLocalId, which loadFloors fills from column 0.
        String where = "floor_id=?";

        ContentValues values = new ContentValues();

        values.put("server_id", floor.getCategory());
        values.put("name", floor.getName());
        values.put("created_by", floor.getSource());
        values.put("disp", floor.getNickname());
        values.put("top", floor.getTotal());
        values.put("[left]", floor.getRate());
        values.put("bottom", floor.getScore());
        values.put("[right]", floor.getBalance());

        values.put("visible", floor.getComment2());
        values.put("created_at", floor.getCreatedAt());
        // Unlike insertFloor, the update writes getIcon into deleted_at as it is, so a null icon
        // clears a soft delete and a set one marks the floor deleted.
        values.put("deleted_at", floor.getIcon());
        values.put("remote_id", floor.getItemId());

        // With mSyncing, floor_last_updated gets the current epoch seconds. Updates leave
        // markers_synced and floor_plans_synced untouched.
        if (mSyncing)
            values.put("floor_last_updated", DateUtils2.currentEpochSeconds());

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floors",
                    values, where, bindArgs(floor.getLocalId()), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Updates a plan type, matching floor_plan_id against getRank, the value getFloorPlanType
     * reads from column 0.
     */
    public int updateFloorPlanType(Snapshot map) {

        // Returns 0 when no type row matches the rank or when the update throws.
        String where = "floor_plan_id = ?";
        ContentValues values = new ContentValues();

        values.put("floor_plan_type", map.getName());
        values.put("floor_plan_type_name", map.getHint());
        values.put("floor_plan_type_remote_id", map.getLabel());
        values.put("floor_plan_type_color", map.getLabel());

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("floor_plan_types",
                    values, where, bindArgs(map.getRank()), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /* ---------- Image operations ---------- */

    public Floor getImageById(String imageId) {

        // Conditional and QueryBuilder produce a complete SQL string, and loadImages runs it with
        // no bind arguments, so imageId ends up in the query text.
        Conditional condition =  Conditional.equalTo("image_id", imageId);

        QueryBuilder queryBuilder = new QueryBuilder();

        queryBuilder
                .selectAll()
                .from("server_images")
                .where(condition)
                .limit(1);
        // limit(1) keeps at most one row. loadImage returns an empty Floor rather than null when
        // that row is missing.
        return loadImage(queryBuilder.build());

    }

    /**
     * Images of one server that have no remote_id yet, with the most recently updated first.
     */
    public ArrayList getImagesForServer(String serverId) {

        // An isNull check on remote_id is joined with the server_id equality through
        // withCondition.
        Conditional condition = Conditional
                .isNull("remote_id")
                .withCondition(Conditional.equalTo("server_id", serverId));

        // Descending order puts the largest updated_at first, so recently stamped images come
        // first.
        Sortable sorting = Conditional.sortBy("updated_at", Sortable.SortDirection.DESC);

        QueryBuilder queryBuilder = new QueryBuilder();

        queryBuilder
                .selectAll()
                .from("server_images")
                .where(condition)
                .orderBy(sorting);

        return loadImages(queryBuilder.build());

    }

    /**
     * Returns images, not generic items: rows whose target_scope is "floor_marker" and whose
     * target_id is the given marker id, newest image_taken_at first.
     */
    @Override
    public ArrayList searchItems(String markerServerId, boolean is_refresh, int limit) {

        // The scope text "floor_marker" ties this query to images attached to markers, as opposed
        // to images with other scopes stored in the same table.
        Conditional condition = Conditional
                .equalTo("target_scope", "floor_marker")
                .withCondition(Conditional.equalTo("target_id", markerServerId));

        // When not refreshing, soft-deleted images are added as an extra isNull condition on
        // deleted_at, so refreshes also return deleted ones.
        if(!is_refresh) {
            condition = condition.withCondition(Conditional
                    .isNull("deleted_at"));
        }


        Sortable sorting = Conditional.sortBy("image_taken_at", Sortable.SortDirection.DESC);

        QueryBuilder queryBuilder = new QueryBuilder();

        queryBuilder
                .selectAll()
                .from("server_images")
                .where(condition);

        // A limit of 0 or less adds no LIMIT, which deleteMarker relies on by passing 0 to get all
        // of a marker's images.
        if(limit > 0) {
            queryBuilder.limit(limit);
        }

        // The sort is added to the builder after the limit, and the order of the clauses in the
        // final SQL is decided by QueryBuilder.build.
        queryBuilder.orderBy(sorting);

        return loadImages(queryBuilder.build());

    }

    /**
     * Images of a server with a set updated_at greater than timeStamp, newest first, for picking
     * up local changes after a given sync time.
     */
    public ArrayList getImagesForServerUpdatedAfter(String serverId, String timeStamp) {

        Conditional isNotNull =  Conditional.isNotNull("updated_at");
        Conditional equalTo = Conditional.equalTo("server_id", serverId);
        Conditional greaterThan = Conditional.greaterThan("updated_at",  timeStamp);

        // The three conditions are chained in the order not-null, greater-than, then server
        // equality, each through withCondition.
        Conditional condition = isNotNull
                .withCondition(greaterThan)
                .withCondition(equalTo);

        Sortable sorting = Conditional.sortBy("updated_at", Sortable.SortDirection.DESC);

        QueryBuilder queryBuilder = new QueryBuilder();

        queryBuilder
                .selectAll()
                .from("server_images")
                .where(condition)
                .orderBy(sorting);

        return loadImages(queryBuilder.build());

    }

    /**
     * Inserts an image row and, when the image carries weather details, a linked weather row.
     * Returns the image's row id, -1 when SQLite reports an error, or 0 when the insert throws.
     */
    public Long insertImage(Floor image, boolean mSyncing) {

        ContentValues values = new ContentValues();

        // The Floor getters map to columns by a fixed pairing that loadImages reverses, for
        // example getLatitude into rotate, getLongitude into latitude and getAltitude into
        // longitude. Keep both methods in step when adding a column.
        values.put("image_name", image.getThumbnail());
        values.put("image_taken_at", image.getFileName());
        values.put("rotate", image.getLatitude());
        values.put("image_path", image.getUrl());
        values.put("iwidth", image.getWidth());
        values.put("iheight", image.getHeight());
        values.put("latitude", image.getLongitude());
        values.put("longitude", image.getAltitude());
        values.put("local_image_path", image.getImagePath());
        // Booleans are stored as 1 or 0, and loadImages restores them by comparing the text with
        // "1".
        values.put("is_uploaded", image.isVisible() ? 1 : 0);
        values.put("create_at", image.getSubtitle());
        values.put("remote_id", image.getRemoteID());
        values.put("local_thumb_path", image.getThumbnailPath());
        values.put("deleted_at", image.getDeletedAt());
        values.put("target_scope", image.getScope());
        values.put("target_id", image.getTargetId());
        values.put("last_sync", image.getState());
        values.put("creator_id", image.getVenueId());
        values.put("is_360", image.isPublished() ? 1 : 0);
        values.put("is_starred", image.isLocked() ? 1 : 0);
        values.put("local_file_name", image.getLabel());
        values.put("image_token", image.getMapId());
        values.put("file_type", image.getFloorId());
        values.put("video_file", image.getVideoPath());
        values.put("creator_name", image.getImageUrl());
        values.put("youtube_id", image.getYoutubeId());
        values.put("remote_video_path", image.getVideoRemotePath());

        // With mSyncing the row is stamped, so it shows up in getImagesForServerUpdatedAfter.
        if (mSyncing)
            values.put("updated_at", DateUtils2.currentEpochSeconds());


        SQLiteDatabase database = helper.getWritableDatabase();
        long rows = 0;
        try {
            // SQLite returns -1 when it fails without throwing, and the weather step below checks
            // rows > 0 so that no reading is linked to a failed insert.
            rows = database.insertWithOnConflict(
                    "server_images",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return (long) 0;
        }

        database.close();

        // The new row id, as text, becomes the reading's image_id, which is how loadWeather and
        // hasWeather find it. For example, row 42 stores the reading with image_id "42".
        if (image.getDetails() != null && rows > 0) {
            image.getDetails().setLocation(Long.toString(rows));
            insertWeather(image.getDetails());
        }

        return rows;
    }

    /**
     * Updates an existing image row by local id and returns how many rows changed. It does not
     * count anything. Weather is added if the image has none yet.
     */
    @Override
    public int countItems(Floor image, boolean mSyncing) {

        // The int local id is written into the where text, so no bind arguments are passed to the
        // update.
        String where = "image_id=" + image.getLocalId();

        ContentValues values = new ContentValues();

        values.put("image_name", image.getThumbnail());
        values.put("image_taken_at", image.getFileName());
        values.put("rotate", image.getLatitude());
        values.put("image_path", image.getUrl());
        values.put("iwidth", image.getWidth());
        values.put("iheight", image.getHeight());
        values.put("latitude", image.getLongitude());
        values.put("longitude", image.getAltitude());
        values.put("is_uploaded", image.isVisible() ? 1 : 0);
        values.put("create_at", image.getSubtitle());
        values.put("remote_id", image.getRemoteID());
        values.put("local_thumb_path", image.getThumbnailPath());
        values.put("deleted_at", image.getDeletedAt());
        values.put("target_scope", image.getScope());
        values.put("target_id", image.getTargetId());
        values.put("last_sync", image.getState());
        values.put("creator_id", image.getVenueId());
        values.put("is_360", image.isPublished() ? 1 : 0);
        values.put("is_starred", image.isLocked() ? 1 : 0);
        values.put("image_token", image.getMapId());
        values.put("file_type", image.getFloorId());
        values.put("creator_name", image.getImageUrl());
        values.put("youtube_id", image.getYoutubeId());
        values.put("remote_video_path", image.getVideoRemotePath());

        if (mSyncing)
            values.put("updated_at", DateUtils2.currentEpochSeconds());

        // The local image path, video path and file name overwrite stored values only when they
        // are non-empty, so an update from an object without them keeps the references to the
        // local files.
        if (image.getImagePath() != null && !image.getImagePath().equals("")) {
            values.put("local_image_path", image.getImagePath());
        }

        if (image.getVideoPath() != null && !image.getVideoPath().equals("")) {
            values.put("video_file", image.getVideoPath());
        }

        if (image.getLabel() != null && !image.getLabel().equals("")) {
            values.put("local_file_name", image.getLabel());
        }

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
             rows = database.updateWithOnConflict(
                     "server_images",
                     values,
                     where,
                     null,
                     SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        // Weather is inserted only when the row was updated and hasWeather finds no reading for
        // this image yet, so repeated updates do not add duplicate readings. hasWeather opens its
        // own handle after this one is closed.
        if (image.getDetails() != null && !hasWeather(image.getLocalId() + "") && rows > 0) {
            image.getDetails().setLocation(image.getLocalId() + "");
            insertWeather(image.getDetails());
        }

        return rows;
    }

    /**
     * Stores the server-assigned remote id on the image row found by local id. Returns the rows
     * changed, or 0 when the update throws.
     */
    public int setImageRemoteId(Floor image, String remote_id) {

        // Like countItems, the local id is written into the where text and no bind arguments are
        // passed.
        String where = "image_id=" + image.getLocalId();

        ContentValues values = new ContentValues();

        values.put("remote_id", remote_id);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict(
                    "server_images",
                    values,
                    where,
                    null,
                    SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Sets updated_at on one image, usually after a sync. The plain update has no try/catch, so a
     * database exception reaches the caller.
     */
    public int setImageUpdatedAt(Floor image, String timeStamp) {

        String where = "image_id=" + image.getLocalId();
        ContentValues values = new ContentValues();
        values.put("updated_at", timeStamp);

        SQLiteDatabase database = helper.getWritableDatabase();
        // Returns the number of rows changed, 0 when the image's local id matches no row.
        int rows = database.update("server_images", values, where, null);
        database.close();

        return rows;
    }

    /**
     * Removes an image's local files and soft-deletes its row. The video file is deleted first,
     * then the image file if there is one, and the row is marked deleted only after the needed
     * file deletes succeed. Returns true only when the row update changed a row.
     */
    public boolean deleteImage(String imageId, boolean mSyncing) {
        // One timestamp is taken up front so that deleted_at and, when syncing, updated_at get the
        // same value.
        String timeStamp = DateUtils2.currentEpochSeconds();

        // The image is found by its local image_id, which is also bound in the updates below.
        Floor toDelete = getImageById(imageId);

        String where;
        ContentValues values;
        int rows;

        if (toDelete != null) {

            // A missing video file is skipped, and only a video path that exists on disk has to be
            // deleted.
            if (toDelete.getVideoPath() != null) {
                File video = new File(toDelete.getVideoPath());
                if (video.exists()) {
                    // A video that exists but cannot be deleted stops the whole delete before any
                    // database change and returns false.
                    if(!deleteFile(video)) return false;
                }
            }

            SQLiteDatabase database = helper.getWritableDatabase();
            // With no local image path, only the row is changed: it is marked deleted and its
            // local path and file name are cleared.
            if (toDelete.getImagePath() == null) {

                where = "image_id=?";
                values = new ContentValues();
                values.put("deleted_at", timeStamp);
                values.putNull("local_image_path");
                values.putNull("local_file_name");

                if (mSyncing)
                    values.put("updated_at", timeStamp);

                rows = database.update("server_images", values, where, bindArgs(imageId));
                database.close();

                if (rows > 0) {
                    return true;
                }
            } else {

                File file = new File(toDelete.getImagePath());
                // The row is changed only after File.delete reports success, so a failed file
                // delete returns false and leaves the row as it was.
                if (file.delete()) {

                    where = "image_id=?";
                    values = new ContentValues();
                    values.put("deleted_at", timeStamp);
                    values.putNull("local_image_path");
                    values.putNull("local_file_name");

                    if (mSyncing)
                        values.put("updated_at", timeStamp);

                    rows = database.update("server_images", values, where, bindArgs(imageId));

                    // Errors from showing the toast, such as calling it from a thread without a
                    // Looper, are swallowed so they do not stop the delete.
                    try {
                        Toast.makeText(context, toDelete.getLabel() + " was deleted", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // do nothing
                    }

                    database.close();

                    if (rows > 0) {
                        return true;
                    }
                } else {
                    Log.v("DataBaseManager", "failed to delete file");
                    return false;
                }
            }
        } else {
            Log.v("DataBaseManager", "row was null");
        }
        return false;
    }

    /* ---------- Note operations ---------- */

    public List getNotes(String imageId) {     return getNotesForTarget(imageId, ""); }

    /**
     * Returns the notes whose target_id and target_scope both match exactly, newest created_at
     * first, as JournalEntry objects from loadNotes.
     */
    public ArrayList getNotesForTarget(String targetId, String targetScope) {

        // Both values are bound as text, in the order target_id and then target_scope.
        String query = "SELECT * FROM server_notes"
                + " WHERE target_id = ?"
                + " AND target_scope = ?"
                + " ORDER BY created_at DESC ";

        return loadNotes(query, bindArgs(targetId, targetScope));
    }

    /**
     * Notes of one server changed after timeStamp: updated_at must be set and greater than the
     * bound value. The newest created_at comes first.
     */
    public ArrayList getServerNotesSince(String serverId, String timeStamp) {

        String query = "SELECT * FROM server_notes"
                + " WHERE server_id=? AND "
                + "updated_at IS NOT NULL "
                + " AND updated_at > ?"
                + " ORDER BY created_at DESC ";

        return loadNotes(query, bindArgs(serverId, timeStamp));
    }

    /**
     * Inserts a note and returns the new row id, -1 when SQLite reports an error, or 0L when the
     * insert throws. It does not load anything.
     */
    @Override
    public Long load(JournalEntry note, boolean markSync) {

        ContentValues values = new ContentValues();

        // The JournalEntry getters map to columns in the pairing that loadNotes reverses, for
        // example getIcon into target_scope and getCategory into deleted_at.
        values.put("target_scope", note.getIcon());
        values.put("note", note.getNote());
        values.put("created_at", note.getSummary());
        values.put("remote_id", note.getLabel());
        values.put("deleted_at", note.getCategory());
        values.put("creator_name", note.getTag());


        // markSync stamps updated_at, so the note becomes visible to getServerNotesSince.
        if (markSync)
            values.put("updated_at", DateUtils2.currentEpochSeconds());

        SQLiteDatabase database = helper.getWritableDatabase();
        long rows;
        try {
            rows = database.insertWithOnConflict("server_notes", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0L;
        }

        database.close();

        return rows;
    }

    /**
     * Sets updated_at on one note. The plain update has no try/catch, so exceptions reach the
     * caller, and the result is the number of rows changed.
     */
    public int setNoteUpdatedAt(JournalEntry note, String updated_at) {

        String where = "note_id=?";
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);

        SQLiteDatabase database = helper.getWritableDatabase();
        // bindArgs turns the int priority into text for note_id, for example 7 becomes "7".
        int rows = database.update("server_notes", values, where, bindArgs(note.getPriority()));
        database.close();

        return rows;
    }

    /**
     * Soft-deletes a note, or clears the mark when deleted_at is null. The row is found the same
     * way as in setNoteUpdatedAt.
     */
    public int setNoteDeletedAt(JournalEntry note, String deleted_at) {

        String where = "note_id=?";
        ContentValues values = new ContentValues();
        values.put("deleted_at", deleted_at);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = database.update("server_notes", values, where, bindArgs(note.getPriority()));
        database.close();

        return rows;
    }

    /* ---------- Marker operations ---------- */

    public ArrayList getMarkersUpdatedAfter(String floorServerId, String p_updated_at) {

        SQLiteDatabase db = helper.getReadableDatabase();

        ArrayList<Object> markers = new ArrayList<>();

        // Markers of one floor with a set updated_at greater than p_updated_at, newest created
        // first.
        String query = " SELECT * FROM server_floor_markers WHERE "
                + "floor_id = ? AND "
                + "updated_at IS NOT NULL "
                + " AND updated_at > ? ORDER BY created_at DESC";

        // Both values are bound as text, in the order floor id and then timestamp.
        return loadFloorMarkers(query, bindArgs(floorServerId, p_updated_at));

    }

    /**
     * Returns the marker whose marker_id matches, or null when none does or when its row failed to
     * build in loadFloorMarkers.
     */
    @Override
    public Marker getMarkerById(String id) {

        Marker foundMarker;
        // marker_id is the key that deleteMarker and setMarkerUpdatedAt also match on.
        String query = "SELECT * FROM server_floor_markers WHERE marker_id=?";
        ArrayList<?> markers = loadFloorMarkers(query, bindArgs(id));
        foundMarker = markers.isEmpty() ? null : (Marker) markers.get(0);
        return foundMarker;
    }

    /**
     * Soft-deletes a marker and returns true when a row with this marker_id changed.
     */
    public boolean deleteMarker(String serverId) {
        String timeStamp = DateUtils2.currentEpochSeconds();

        getMarkerById(serverId);

        SQLiteDatabase database = helper.getWritableDatabase();

        String where = "marker_id=?";
        ContentValues values = new ContentValues();
        // deleted_at and updated_at get the same timestamp, so the deleted marker also shows up in
        // getMarkersUpdatedAfter for the next sync.
        values.put("deleted_at", timeStamp);
        values.put("updated_at", timeStamp);

        int rows = database.update("server_floor_markers", values, where, bindArgs(serverId));

        // The update has no try/catch, so a database exception reaches the caller before the
        // handle is closed.
        if (rows > 0) {


            searchItems(serverId, false, 0);


            database.close();

            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * Sets updated_at on one marker, matching marker_id against getIndex, and returns the rows
     * changed. Exceptions reach the caller.
     */
    public int setMarkerUpdatedAt(Marker marker, String updated_at) {

        String where = "marker_id=?";
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);


        SQLiteDatabase database = helper.getWritableDatabase();
        // getIndex is converted to text by bindArgs for the placeholder.
        int rows = database.update("server_floor_markers", values, where, bindArgs(marker.getIndex()));
        database.close();

        return rows;
    }

    /**
     * Inserts a floor location and returns its row id, -1 when SQLite reports an error, or 0 when
     * the insert throws.
     */
    public long insertFloorLocation(Flags floorLocation) {

        // A null location returns 0 before any handle is opened, the same value a thrown insert
        // gives.
        if (floorLocation == null)
            return 0;

        ContentValues values = new ContentValues();

        // The Flags getters map to columns in the pairing that getFloorLocation and
        // updateFloorLocationRow also use, for example getLatitude into center_latitude,
        // getHeading into center_longitude and getOffsetX into img_ne_latitude.
        values.put("nw_latitude", floorLocation.getLatitudeNW());
        values.put("nw_longitude", floorLocation.getLongitudeNW());
        values.put("se_latitude", floorLocation.getLatitudeSE());
        values.put("se_longitude", floorLocation.getLongitudeSE());
        values.put("ne_latitude", floorLocation.getLatitudeNE());
        values.put("ne_longitude", floorLocation.getLongitudeNE());
        values.put("sw_latitude", floorLocation.getLatitudeSW());
        values.put("sw_longitude", floorLocation.getLongitudeSW());
        values.put("center_latitude", floorLocation.getLatitude());
        values.put("center_longitude", floorLocation.getHeading());
        values.put("img_ne_latitude", floorLocation.getOffsetX());
        values.put("img_ne_longitude", floorLocation.getOffsetY());
        values.put("img_nw_latitude", floorLocation.getFov());
        values.put("img_nw_longitude", floorLocation.getScale());
        values.put("img_se_latitude", floorLocation.getDistance());
        values.put("img_se_longitude", floorLocation.getAccuracy());
        values.put("img_sw_latitude", floorLocation.getDepth());
        values.put("img_sw_longitude", floorLocation.getBearing());
        values.put("rotation", floorLocation.getRotation());
        values.put("zoom", floorLocation.getZoom());
        values.put("fp_image_width", floorLocation.getSpeed());
        values.put("fp_image_height", floorLocation.getTimestamp());
        // aligned is stored as 1 or 0, and getFloorLocation restores it by comparing the text with
        // "1".
        values.put("aligned", floorLocation.isValid() ? 1 : 0);
        values.put("last_modified", floorLocation.getLabel());
        values.put("created_at", floorLocation.getCreatedAt());
        values.put("altitude", floorLocation.getAltitude());
        values.put("remote_id", floorLocation.getTag());


        SQLiteDatabase database = helper.getWritableDatabase();
        long rows;
        try {
            rows = database.insertWithOnConflict("server_floor_locations", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Loads one floor location by location_id, reading columns 0 to 27 by position. loadFloorPlans
     * calls it for each plan's location id.
     */
    public Flags getFloorLocation(String floorLocationId) {

        // A null id returns null. An id with no matching row still returns a new, empty Flags.
        if (floorLocationId == null)
            return null;

        Flags floorLocation = new Flags();
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery(" SELECT * FROM server_floor_locations WHERE location_id=?", bindArgs(floorLocationId));

        Map<String, String> attrs;

        // Only the first matching row is read, and column 27 is kept under the key "remote" and
        // set as the tag.
        if (cursor.moveToNext()) {
            attrs = new HashMap<>();
            attrs.put("local_id", cursor.getString(0));
            attrs.put("nw_latitude", cursor.getString(1));
            attrs.put("nw_longitude", cursor.getString(2));
            attrs.put("se_latitude", cursor.getString(3));
            attrs.put("se_longitude", cursor.getString(4));
            attrs.put("ne_latitude", cursor.getString(5));
            attrs.put("ne_longitude", cursor.getString(6));
            attrs.put("sw_latitude", cursor.getString(7));
            attrs.put("sw_longitude", cursor.getString(8));
            attrs.put("center_latitude", cursor.getString(9));
            attrs.put("center_longitude", cursor.getString(10));
            attrs.put("img_ne_lat", cursor.getString(11));
            attrs.put("img_ne_lng", cursor.getString(12));
            attrs.put("img_nw_lat", cursor.getString(13));
            attrs.put("img_nw_lng", cursor.getString(14));
            attrs.put("img_se_lat", cursor.getString(15));
            attrs.put("img_se_lng", cursor.getString(16));
            attrs.put("img_sw_lat", cursor.getString(17));
            attrs.put("img_sw_lng", cursor.getString(18));
            attrs.put("rotation", cursor.getString(19));
            attrs.put("zoom", cursor.getString(20));
            attrs.put("fp_image_width", cursor.getString(21));
            attrs.put("fp_image_height", cursor.getString(22));
            attrs.put("aligned", cursor.getString(23));
            attrs.put("last_modified", cursor.getString(24));
            attrs.put("created_at", cursor.getString(25));
            attrs.put("altitude", cursor.getString(26));
            attrs.put("remote", cursor.getString(27));

            // Every numeric column goes through Double.parseDouble, so a null or non-numeric value
            // throws NumberFormatException or NullPointerException out of this method and out of
            // loadFloorPlans, which calls it. The aligned text is compared with equals, so a null
            // there throws as well.
            floorLocation.setId(attrs.get("local_id"))
                    .setLatitudeNW(Double.parseDouble(attrs.get("nw_latitude")))
                    .setLongitudeNW(Double.parseDouble(attrs.get("nw_longitude")))
                    .setLatitudeSE(Double.parseDouble(attrs.get("se_latitude")))
                    .setLongitudeSE(Double.parseDouble(attrs.get("se_longitude")))
                    .setLatitudeNE(Double.parseDouble(attrs.get("ne_latitude")))
                    .setLongitudeNE(Double.parseDouble(attrs.get("ne_longitude")))
                    .setLatitudeSW(Double.parseDouble(attrs.get("sw_latitude")))
                    .setLongitudeSW(Double.parseDouble(attrs.get("sw_longitude")))
                    .setLatitude(Double.parseDouble(attrs.get("center_latitude")))
                    .setHeading(Double.parseDouble(attrs.get("center_longitude")))
                    .setOffsetX(Double.parseDouble(attrs.get("img_ne_lat")))
                    .setOffsetY(Double.parseDouble(attrs.get("img_ne_lng")))
                    .setFov(Double.parseDouble(attrs.get("img_nw_lat")))
                    .setScale(Double.parseDouble(attrs.get("img_nw_lng")))
                    .setDistance(Double.parseDouble(attrs.get("img_se_lat")))
                    .setAccuracy(Double.parseDouble(attrs.get("img_se_lng")))
                    .setDepth(Double.parseDouble(attrs.get("img_sw_lat")))
                    .setBearing(Double.parseDouble(attrs.get("img_sw_lng")))
                    .setRotation(Double.parseDouble(attrs.get("rotation")))
                    .setZoom(Double.parseDouble(attrs.get("zoom")))
                    .setSpeed(Double.parseDouble(attrs.get("fp_image_width")))
                    .setTimestamp(Double.parseDouble(attrs.get("fp_image_height")))
                    .setValid(attrs.get("aligned").equals("1"))
                    .setLabel(attrs.get("last_modified"))
                    .setCreatedAt(attrs.get("created_at"))
                    .setAltitude(Double.parseDouble(attrs.get("altitude")))
                    .setTag(attrs.get("remote"));

            cursor.close();
            database.close();
            return floorLocation;
        }
        // Reached only when no row matched, so the Flags returned is the empty one created above.
        cursor.close();
        database.close();
        return floorLocation;

    }

    /**
     * Writes a Flags back to its row with the same column pairing as insertFloorLocation. Returns
     * the rows changed, or 0 when the update throws.
     */
    public int updateFloorLocationRow(Flags floorLocation) {

        // location_id is matched against getId, the local id that getFloorLocation sets from
        // column 0.
        String where = "location_id=?";
        System.currentTimeMillis();

        ContentValues values = new ContentValues();

        values.put("nw_latitude", (floorLocation.getLatitudeNW()));
        values.put("nw_longitude", (floorLocation.getLongitudeNW()));
        values.put("se_latitude", (floorLocation.getLatitudeSE()));
        values.put("se_longitude", (floorLocation.getLongitudeSE()));
        values.put("ne_latitude", (floorLocation.getLatitudeNE()));
        values.put("ne_longitude", (floorLocation.getLongitudeNE()));
        values.put("sw_latitude", (floorLocation.getLatitudeSW()));
        values.put("sw_longitude", (floorLocation.getLongitudeSW()));

        values.put("center_latitude", (floorLocation.getLatitude()));
        values.put("center_longitude", (floorLocation.getHeading()));

        values.put("img_ne_latitude", (floorLocation.getOffsetX()));
        values.put("img_ne_longitude", (floorLocation.getOffsetY()));
        values.put("img_nw_latitude", (floorLocation.getFov()));
        values.put("img_nw_longitude", (floorLocation.getScale()));
        values.put("img_se_latitude", (floorLocation.getDistance()));
        values.put("img_se_longitude", (floorLocation.getAccuracy()));
        values.put("img_sw_latitude", (floorLocation.getDepth()));
        values.put("img_sw_longitude", (floorLocation.getBearing()));

        values.put("rotation", floorLocation.getRotation());
        values.put("zoom", floorLocation.getZoom());
        values.put("fp_image_width", floorLocation.getSpeed());
        values.put("fp_image_height", floorLocation.getTimestamp());
        values.put("aligned", floorLocation.isValid() ? 1 : 0);
        values.put("last_modified", floorLocation.getLabel());
        values.put("created_at", floorLocation.getCreatedAt());
        values.put("altitude", floorLocation.getAltitude());
        values.put("remote_id", floorLocation.getTag());

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_locations",
                    values, where, bindArgs(floorLocation.getId()), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Stores the server-assigned remote id on the floor location found by location_id. Returns the
     * rows changed, or 0 when the update throws.
     */
    public int setFloorLocationRemoteId(String locationServerId, String remote_id) {


        String where = "location_id=?";
        ContentValues values = new ContentValues();
        values.put("remote_id", remote_id);

        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = 0;
        try {
            rows = database.updateWithOnConflict("server_floor_locations",
                    values, where, bindArgs(locationServerId), SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Returns the result of File.delete, which is false when the file could not be removed,
     * including when it does not exist.
     */
    public boolean deleteFile(File mFile) {
        return mFile.delete();
    }

    /**
     * Builds the String[] that rawQuery and update take for their ? placeholders. The number of
     * arguments must equal the number of placeholders in the SQL.
     */
    private static String[] bindArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // String.valueOf turns each argument into text, so ints become their decimal form and
            // a null becomes the four-letter text "null" rather than SQL NULL. For example,
            // bindArgs(3, "a") gives {"3", "a"}.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /**
     * True when at least one weather row has this image_id. countItems uses it so that an image
     * never gets a second reading.
     */
    public boolean hasWeather(String localId) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM weather_table WHERE image_id = ?", bindArgs(localId));

        int rows = cursor.getCount();
        if (rows > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            cursor.close();
            database.close();
            return false;
        }
    }

    /**
     * Inserts a weather reading and returns its row id, -1 when SQLite reports an error, or 0 when
     * the insert throws.
     */
    public long insertWeather(ClimateReading weather) {

        ContentValues values = new ContentValues();

        // image_id comes from getLocation, which insertImage and countItems set to the image's
        // local id, as text, before calling here.
        values.put("image_id", weather.getLocation());
        values.put("weather_temperature", weather.getTemperature());
        values.put("weather_humidity", weather.getHumidity());
        values.put("weather_dew_point", weather.getDewPoint());

        SQLiteDatabase database = helper.getWritableDatabase();
        long rows;
        try {
            rows = database.insertWithOnConflict("weather_table", null,
                    values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return 0;
        }

        database.close();

        return rows;
    }

    /**
     * Overload for SQL that has no placeholders: it passes null as the bind arguments.
     */
    private ArrayList loadFloorPlans(String query) {
        return loadFloorPlans(query, null);
    }

    /**
     * Turns each row of a floor plan query into a Settings, reading columns 0 to 27 by position,
     * so the table's column order must match these indices.
     */
    private ArrayList loadFloorPlans(String query, String[] args) {

        ArrayList list = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
        // args must line up with the query's placeholders, and null is allowed when the query has
        // none.
        Cursor cursor = db.rawQuery(query, args);
        while (cursor.moveToNext()) {
            Map<String, String> attrs = new HashMap<>();
            attrs.put("local_id", cursor.getString(0));
            attrs.put("location_id", cursor.getString(1));
            attrs.put("floor_id", cursor.getString(2));
            attrs.put("server_id", cursor.getString(3));
            attrs.put("type", cursor.getString(4));
            attrs.put("type_id", cursor.getString(5));
            attrs.put("disp_order", cursor.getString(6));
            attrs.put("type_name", cursor.getString(7));
            attrs.put("path", cursor.getString(8));
            attrs.put("thumb_path", cursor.getString(9));
            attrs.put("local_path", cursor.getString(10));
            attrs.put("offset_x", cursor.getString(11));
            attrs.put("offset_y", cursor.getString(12));
            attrs.put("iwidth", cursor.getString(13));
            attrs.put("iheight", cursor.getString(14));
            attrs.put("dwidth", cursor.getString(15));
            attrs.put("dheight", cursor.getString(16));
            attrs.put("outline_color", cursor.getString(17));
            attrs.put("original_filename", cursor.getString(18));
            attrs.put("created_at", cursor.getString(19));
            attrs.put("remote_id", cursor.getString(20));
            attrs.put("updated_at", cursor.getString(21));
            attrs.put("deleted_at", cursor.getString(22));
            attrs.put("local_thumb_path", cursor.getString(23));
            attrs.put("last_sync", cursor.getString(24));
            attrs.put("local_filename", cursor.getString(25));
            attrs.put("is_map", cursor.getString(26));
            attrs.put("token", cursor.getString(27));

            // The members are those that insertFloorPlan writes to each column.
            Settings floorPlan = new Settings();
            // Numeric columns go through readInt and readDouble, which report values that cannot
            // be read and use 0 instead of throwing.
            floorPlan.setYear(readInt(cursor, 0, "floorPlansId"));
            floorPlan.setCoverPath(attrs.get("location_id"));
            floorPlan.setSampleRate(readInt(cursor, 2, "floorId"));
            floorPlan.setBitrate(readInt(cursor, 3, "serverId"));
            floorPlan.setKey(attrs.get("type"));
            floorPlan.setLyrics(attrs.get("type_id"));
            floorPlan.setNotes(attrs.get("type_name"));
            floorPlan.setPath(attrs.get("path"));
            floorPlan.setDisplayName(attrs.get("local_path"));
            floorPlan.setPosition(readInt(cursor, 11, "offsetX"));
            floorPlan.setLength(readInt(cursor, 12, "offsetY"));
            floorPlan.setTrackCount(readInt(cursor, 13, "iwidth"));
            floorPlan.setDiscNumber(readInt(cursor, 14, "iheight"));
            floorPlan.setTempo(readDouble(cursor, 15, "dwidth"));
            floorPlan.setGain(readDouble(cursor, 16, "dheight"));
            floorPlan.setLabel(attrs.get("original_filename"));
            floorPlan.setUrl(attrs.get("created_at"));
            floorPlan.setArtist(attrs.get("remote_id"));
            floorPlan.setFallbackName(attrs.get("last_sync"));
            floorPlan.setFamily(attrs.get("local_filename"));
            // The "1".equals form returns false for a null is_map instead of throwing.
            floorPlan.setExplicit("1".equals(attrs.get("is_map")));
            floorPlan.setShortTitle(attrs.get("token"));
            // Each plan runs getFloorLocation, a separate query on its own handle, while this
            // cursor is still open. A null location id gives null options, and an id with no
            // location row gives an empty Flags.
            floorPlan.setOptions(getFloorLocation(floorPlan.getCoverPath()));

            list.add(floorPlan);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Overload for floor queries with no placeholders, such as the one built in getFloorById.
     */
    private ArrayList loadFloors(String query) {
        return loadFloors(query, null);
    }

    /**
     * Turns each row of a floor query into an Item, reading columns 0 to 15 by position. The key
     * names in the map do not need to match the column names.
     */
    private ArrayList loadFloors(String query, String[] args) {

        ArrayList list = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, args);

        Map<String, String> attributes;

        while (cursor.moveToNext()) {
            attributes = new HashMap<>();
            attributes.put("local_id", cursor.getString(0));
            attributes.put("server_id", cursor.getString(1));
            attributes.put("name", cursor.getString(2));
            attributes.put("creator", cursor.getString(3));
            attributes.put("disp", cursor.getString(4));
            attributes.put("top", cursor.getString(5));
            attributes.put("left", cursor.getString(6));
            attributes.put("bottom", cursor.getString(7));
            attributes.put("right", cursor.getString(8));
            attributes.put("marker_synced_at", cursor.getString(9));
            attributes.put("floor_plan_synced_at", cursor.getString(10));
            attributes.put("updated_at", cursor.getString(11));
            attributes.put("created_at", cursor.getString(12));
            attributes.put("visible", cursor.getString(13));
            attributes.put("deleted_at", cursor.getString(14));
            attributes.put("remote_id", cursor.getString(15));

            // The members are those that insertFloor writes to each column.
            Item floor = new Item();
            // The local and server ids come from readInt, and the four bounds come from
            // readDouble, so unreadable values are reported and become 0.
            floor.setLocalId(readInt(cursor, 0, "floorId"));
            floor.setCategory(readInt(cursor, 1, "serverId"));
            floor.setName(attributes.get("name"));
            floor.setSource(attributes.get("creator"));
            floor.setNickname(attributes.get("disp"));
            // top, left, bottom and right are restored into total, rate, score and balance, the
            // same getters that insertFloor and updateFloor write.
            floor.setTotal(readDouble(cursor, 5, "top"));
            floor.setRate(readDouble(cursor, 6, "left"));
            floor.setScore(readDouble(cursor, 7, "bottom"));
            floor.setBalance(readDouble(cursor, 8, "right"));
            floor.setComment(attributes.get("visible"));
            floor.setCreatedAt(attributes.get("created_at"));
            floor.setIcon(attributes.get("deleted_at"));
            floor.setItemId(attributes.get("remote_id"));
            list.add(floor);
        }
        cursor.close();
        db.close();
        return list;

    }

    /**
     * Returns the first image of the query, or a new empty Floor when the query finds nothing, so
     * the result is not null.
     */
    private Floor loadImage(String query) {

        Floor image;
        List<Floor> images;

        images = loadImages(query);
        // The fallback Floor is new and holds only its default values.
        image = images.isEmpty() ? new Floor() : images.get(0);

        return image;

    }

    /**
     * Runs a complete SQL string with no bind arguments and turns each row into a Floor, reading
     * columns 0 to 29 by position. It also attaches each image's notes and weather.
     */
    private ArrayList loadImages(String query) {

        SQLiteDatabase database = helper.getReadableDatabase();
        ArrayList list = new ArrayList<>();

        // The query text arrives already built, from QueryBuilder or from fetchPage, so any values
        // are already inside it.
        Cursor cursor = database.rawQuery(query, null);
        Map<String, String> attributes;
        Floor image;
        while (cursor.moveToNext()) {
            image = new Floor();
            attributes = new HashMap<>();
            attributes.put("local_id", cursor.getString(0));
            attributes.put("name", cursor.getString(1));
            attributes.put("server_id", cursor.getString(2));
            attributes.put("taken_at", cursor.getString(3));
            attributes.put("rotate", cursor.getString(4));
            attributes.put("path", cursor.getString(5));
            attributes.put("iwidth", cursor.getString(6));
            attributes.put("iheight", cursor.getString(7));
            attributes.put("latitude", cursor.getString(8));
            attributes.put("longitude", cursor.getString(9));
            attributes.put("local_image_path", cursor.getString(10));
            attributes.put("is_uploaded", cursor.getString(11));
            attributes.put("created_at", cursor.getString(12));
            attributes.put("remote_id", cursor.getString(13));
            attributes.put("local_thumb_path", cursor.getString(14));
            attributes.put("updated_at", cursor.getString(15));
            attributes.put("deleted_at", cursor.getString(16));
            attributes.put("target_scope", cursor.getString(17));
            attributes.put("target_id", cursor.getString(18));
            attributes.put("last_sync", cursor.getString(19));
            attributes.put("creator_id", cursor.getString(20));
            attributes.put("is_360", cursor.getString(21));
            attributes.put("is_starred", cursor.getString(22));
            attributes.put("local_file_name", cursor.getString(23));
            attributes.put("token", cursor.getString(24));
            attributes.put("video_file", cursor.getString(25));
            attributes.put("file_type", cursor.getString(26));
            attributes.put("creator_name", cursor.getString(27));
            attributes.put("youtube_id", cursor.getString(28));
            attributes.put("remote_video_path", cursor.getString(29));
            // A row that throws while converting is reported and skipped, so the returned list can
            // be shorter than the cursor. A null local_id, is_uploaded, is_360 or is_starred
            // causes this.
            try {
                // Integer.valueOf parses the id text, for example "42" into 42, and throws
                // NumberFormatException on null or non-numeric text.
                image.setLocalId(Integer.valueOf(attributes.get("local_id")));
                image.setThumbnail(attributes.get("name"));
                image.setFileName(attributes.get("taken_at"));
                image.setLatitude(readDouble(cursor, 4, "rotation"));
                image.setUrl(attributes.get("path"));
                image.setWidth(readDouble(cursor, 6, "width"));   
                image.setHeight(readDouble(cursor, 7, "height"));   
                image.setLongitude(readDouble(cursor, 8, "lat"));   
                image.setAltitude(readDouble(cursor, 9, "lng"));   
                image.setImagePath(attributes.get("local_image_path"));
                image.setVisible(attributes.get("is_uploaded").equals("1"));
                image.setSubtitle(attributes.get("created_at"));
                image.setRemoteID(attributes.get("remote_id"));
                image.setThumbnailPath(attributes.get("local_thumb_path"));
                image.setCode(attributes.get("updated_at"));
                image.setDeletedAt(attributes.get("deleted_at"));
                image.setScope(attributes.get("target_scope"));
                image.setTargetId(attributes.get("target_id"));
                image.setState(attributes.get("last_sync"));
                image.setVenueId(attributes.get("creator_id"));
                image.setPublished(attributes.get("is_360").equals("1"));
                image.setLocked(attributes.get("is_starred").equals("1"));
                image.setLabel(attributes.get("local_file_name"));
                image.setMapId(attributes.get("token"));
                image.setVideoPath(attributes.get("video_file"));
                image.setFloorId(attributes.get("file_type"));
                image.setImageUrl(attributes.get("creator_name"));
                image.setYoutubeId(attributes.get("youtube_id"));
                image.setVideoRemotePath(attributes.get("remote_video_path"));

                // Each image costs two more queries, one for notes and one for weather, both keyed
                // by the local id as text, for example "42".
                image.setNotes((ArrayList) getNotes(image.getLocalId() + ""));
				image.setDetails(loadWeather(image.getLocalId() + ""));

                list.add(image);

            } catch (Exception e) {
                // Conversion errors go to the crash reporter instead of reaching the caller, and
                // the loop continues with the next row.
                CrashReporter.getInstance().report(e);
            }
        }
        cursor.close();
        database.close();

        return list;
    }

    /**
     * Overload for note queries with no placeholders.
     */
    private ArrayList loadNotes(String query) {
        return loadNotes(query, null);
    }

    /**
     * Builds one entry per row.
     */
    private ArrayList loadNotes(String query, String[] args) {

        // Turns each row of a note query into a JournalEntry, reading columns 0 to 13 by position.
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList list = new ArrayList<>();
        Map<String, String> attrs;
        JournalEntry note;
        // args must match the query's placeholders, as in getNotesForTarget, which binds the
        // target id and scope.
        Cursor cursor = db.rawQuery(query, args);

        while (cursor.moveToNext()) {
            note = new JournalEntry();
            attrs = new HashMap<>();

            attrs.put("local_id", cursor.getString(0));
            attrs.put("target_id", cursor.getString(1));
            attrs.put("target_scope", cursor.getString(2));
            attrs.put("note", cursor.getString(3));
            attrs.put("creator_id", cursor.getString(4));
            attrs.put("creator_username", cursor.getString(5));
            attrs.put("created_at", cursor.getString(6));
            attrs.put("remote_id", cursor.getString(7));
            attrs.put("deleted_at", cursor.getString(8));
            attrs.put("updated_at", cursor.getString(9));
            attrs.put("audio_file", cursor.getString(10));
            attrs.put("server_id", cursor.getString(11));
            attrs.put("remote_path", cursor.getString(12));
            attrs.put("creator_name", cursor.getString(13));

            // The members are those that load writes to each column, and the note setters match
            // note_id against priority.
            note.setPriority(readInt(cursor, 0, "noteId"));
            note.setIcon(attrs.get("target_scope"));
            note.setNote(attrs.get("note"));
            note.setSummary(attrs.get("created_at"));
            note.setLabel(attrs.get("remote_id"));
            note.setCategory(attrs.get("deleted_at"));
            note.setTag(attrs.get("creator_name"));

            list.add(note);

        }

        cursor.close();
        return list;

    }

    /**
     * Runs a complete SQL string with no bind arguments and reads the first row's ten columns by
     * position into a map.
     */
    private UserProfile2 loadUser(String query) {

        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, null);

        Map<String, String> attrs;
        if (cursor.moveToNext()) {
            attrs = new HashMap<>();
            attrs.put("local_id", cursor.getString(0));
            attrs.put("name", cursor.getString(1));
            attrs.put("email", cursor.getString(2));
            attrs.put("auth", cursor.getString(3));
            attrs.put("remote_id", cursor.getString(4));
            attrs.put("user_name", cursor.getString(5));
            attrs.put("password", cursor.getString(6));
            attrs.put("admin", cursor.getString(7));
            attrs.put("creator_id", cursor.getString(8));
            attrs.put("temp_setting", cursor.getString(9));

            // a matching row cannot be turned into a profile here
            throw new NullPointerException();
        }

        // With no matching row, it closes the cursor and handle and returns null, which
        // lookupByName passes on.
        cursor.close();
        database.close();
        return null;
    }

    /**
     * Returns the first weather reading linked to an image, or null when it has none.
     */
    private ClimateReading loadWeather(String localId){

    	SQLiteDatabase db = helper.getReadableDatabase();
    	// localId is written into the query text, so callers pass the image's numeric local id as
    	// text, for example "42".
    	String query = " SELECT * FROM weather_table WHERE image_id = " + localId;

    	Map<String, String> attributes;
    	ClimateReading weather = null;

    	Cursor cursor = db.rawQuery(query, null);

    	// Only the first row is read. insertImage and countItems add at most one reading per call,
    	// with countItems checking hasWeather first.
    	if(cursor.moveToNext()){
            attributes = new HashMap<>();
            attributes.put("local_id", cursor.getString(0));
            attributes.put("image_id", cursor.getString(1));
            attributes.put("temperature", cursor.getString(2));
            attributes.put("humidity", cursor.getString(3));
            attributes.put("dew_point", cursor.getString(4));

			weather = new ClimateReading();
			// The sensor name gets the row's local id and the location gets the image id. The
			// three readings pass through readDouble and are narrowed to float.
			weather.setSensorName(attributes.get("local_id"))
					.setLocation(attributes.get("image_id"))
					.setTemperature((float) readDouble(cursor, 2, "temp"))
					.setHumidity((float) readDouble(cursor, 3, "hum"))
					.setDewPoint((float) readDouble(cursor, 4, "dew_point"));
    	}
        cursor.close();
    	return weather;
    }

    /**
     * Reads a double in up to three steps. First it tries the cursor's own conversion. If that
     * throws, it reports the row and parses the column's text. If that also fails, it reports
     * again and returns 0. For example, if getDouble throws on text "abc", the value goes through
     * two reports and ends as 0.
     */
    private double readDouble(Cursor cursor, int index, String name) {
        double value;
        try {
            value = cursor.getDouble(index);
        } catch (Exception doubleEx) {
            try {
                // The report is sent before the text is parsed, so a value recovered from its text
                // is still reported once.
                Exception error = new Exception("Failed to parse as double ###\n"
                        + describeCursor(cursor, 24, index, name));
                CrashReporter.getInstance().report(error);
                // Double.parseDouble throws on null or non-numeric text, which sends control to
                // the inner catch.
                value = Double.parseDouble(cursor.getString(index));
            } catch (Exception stringEx) {
                Exception error = new Exception("Failed to parse as string ###\n"
                        + describeCursor(cursor, 24, index, name));
                CrashReporter.getInstance().report(error);
                // 0 stands in for the unreadable value, so callers get a number instead of an
                // exception.
                value = 0;
            }
        }
        return value;
    }

    /**
     * Reads an int in the same way as readDouble: the cursor's conversion first, then
     * Integer.parseInt on the text after a report, then 0 after a second report.
     */
    private int readInt(Cursor cursor, int index, String name) {
        int value;
        try {
            value = cursor.getInt(index);
        } catch (Exception intEx) {
            try {
                Exception error = new Exception("Failed to parse as int ###\n"
                        + describeCursor(cursor, 24, index, name));
                CrashReporter.getInstance().report(error);
                value = Integer.parseInt(cursor.getString(index));
            } catch (Exception stringEx) {
                Exception error = new Exception("Failed to parse as string ###\n"
                        + describeCursor(cursor, 24, index, name));
                CrashReporter.getInstance().report(error);
                value = 0;
            }
        }
        return value;
    }

    /**
     * Formats the failing row for a crash report: a dump of up to count columns, then the value's
     * name, its index and the current user, each section ending with "###" and a newline.
     */
    private String describeCursor(Cursor cursor, int count, int index, String name) {
        return "CURSOR_DATA = " + dumpCursor(cursor, count) + "###\n"
                + "VALUE NAME = " + name + "###\n"
                + "VALUE INDEX = " + index + "###\n"
                + "USER = " + currentUserName() + "###\n";
    }

    /**
     * Returns the user name of the profile loaded from the context. If loading throws, it reports
     * the exception and uses an empty name so that building a report cannot fail here.
     */
    private String currentUserName() {
        try {
            return UserProfile2.load(context).getUsername();
        } catch (Exception exception) {
            CrashReporter.getInstance().report(exception);
            return "";
        }
    }

    /**
     * Used when a marker row fails to build. It sends one exception holding the cursor dump, the
     * map entries as "key) value, " pairs, column 10 read as a double, and the user name.
     */
    private void logRowError(Cursor cursor, Map attrs) {
        String mapData = "";
        String doubleData;

        try {
            Iterator keys = attrs.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Each entry adds text such as "name) Lobby, ". A failure while iterating is
                // reported and keeps the pairs gathered so far.
                mapData += key + (") ") + (String) attrs.get(key) + ", ";
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().report(ex);
        }

        try {
            // Column 10 is read as a double for the report. If reading it throws, the text " null"
            // is used instead.
            doubleData = " " + cursor.getDouble(10);
        } catch (Exception ex) {
            CrashReporter.getInstance().report(ex);
            doubleData = " null";
        }

        Exception error = new Exception(
                "CURSOR_DATA = " + dumpCursor(cursor, 24) + "###\n" +
                        "MAP_DATA = " + mapData + "###\n" +
                        "DOUBLE_DATA = " + doubleData + "###\n" +
                        "USER = " + currentUserName() + "###\n"
        );

        CrashReporter.getInstance().report(error);
    }

    /**
     * Lists columns as "i: value, " from 0 up to count - 1. When getString throws, for example at
     * an index past the last column of the row, the error is reported and the text gathered so far
     * is returned.
     */
    private String dumpCursor(Cursor cursor, int count) {
        String result = "";
        try {
            for (int i = 0; i < count; i++) {
                // Example: with count 24 on a five-column weather row, columns 0 to 4 are listed
                // and the read of column 5 ends the loop.
                result += i + ": " + cursor.getString(i) + ", ";
            }
        } catch (Exception ex) {
            CrashReporter.getInstance().report(ex);
        }
        return result;
    }

    private ArrayList loadFloorMarkers(String query) {
        return loadFloorMarkers(query, null);
    }

    /**
     * Turns each row of a marker query into a Marker, reading columns 0 to 23 by position. A row
     * whose build throws is reported twice, once as the exception and once through logRowError,
     * and then skipped.
     */
    private ArrayList loadFloorMarkers(String query, String[] args) {


        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList list = new ArrayList<>();


        Map<String, String> attrs;
        Marker marker;


        Cursor cursor = db.rawQuery(query, args);
        while (cursor.moveToNext()) {
            attrs = new HashMap<>();

            attrs.put("local_id", cursor.getString(0));
            attrs.put("floor_id", cursor.getString(1));
            attrs.put("server_id", cursor.getString(2));
            attrs.put("offset_x", cursor.getString(3));
            attrs.put("offset_y", cursor.getString(4));
            attrs.put("icon", cursor.getString(5));
            attrs.put("color", cursor.getString(6));
            attrs.put("name", cursor.getString(7));
            attrs.put("deleted", cursor.getString(8));
            attrs.put("display_order", cursor.getString(9));
            attrs.put("p_offset_x", cursor.getString(10));
            attrs.put("p_offset_y", cursor.getString(11));
            attrs.put("lat", cursor.getString(12));
            attrs.put("lng", cursor.getString(13));
            attrs.put("created_at", cursor.getString(14));
            attrs.put("icon_resource", cursor.getString(15));
            attrs.put("remote_id", cursor.getString(16));
            attrs.put("updated_at", cursor.getString(17));
            attrs.put("deleted_at", cursor.getString(18));
            attrs.put("display_id", cursor.getString(19));



            attrs.put("last_sync", cursor.getString(20));
            attrs.put("has_images", cursor.getString(21));
            attrs.put("image_count", cursor.getString(22));
            attrs.put("creator_id", cursor.getString(23));


            // The whole builder chain is inside the try, so one bad column drops that marker and
            // the loop continues with the next row.
            try {
                marker = new Marker.Builder()
                        .setThumbnail(attrs.get("local_id"))
                        .setCategory(attrs.get("floor_id"))
                        .setServerRemoteId(attrs.get("server_id"))
                        .setAltitude(readDouble(cursor, 3, "offsetX"))
                        .setZoom(readDouble(cursor, 4, "offsetY"))
                        .setIcon(attrs.get("icon"))
                        .setColor(attrs.get("color"))
                        .setName(attrs.get("name"))
                        .setPublished(attrs.get("deleted").equals("1"))
                        .setFloorLocalId(readInt(cursor, 9, "dispOrder"))
                        .setOffsetXPercent(readDouble(cursor, 10, "pOffsetX"))
                        .setOffsetYPercent(readDouble(cursor, 11, "pOffsetY"))
                        .setLatitude(readDouble(cursor, 12, "lat"))
                        .setLongitude(readDouble(cursor, 13, "lng"))
                        .setCreatedAt(attrs.get("created_at"))
                        .setRemoteID(attrs.get("remote_id"))
                        .setUpdatedAt(attrs.get("updated_at"))
                        .setDeletedAt(attrs.get("deleted_at"))
                        .setServerLocalId(readInt(cursor, 19, "displayId"))
                        .setAddress(attrs.get("last_sync"))
                        .setHeight(readInt(cursor, 22, "ImageCount"))
                        .setOwner(attrs.get("creator_id"))
                        .build();

                list.add(marker);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
                // attrs holds the current row's map at this point, because it is rebuilt at the
                // start of each pass.
                logRowError(cursor, attrs);
            }
        }

        cursor.close();
        db.close();

        return list;

    }

    /**
     * Looks up a user by exact user_name and returns what loadUser gives for that query.
     */
    @Override
    public UserProfile2 lookupByName(String name) {
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, for
        // example a'b becomes 'a''b'. String.valueOf turns a null name into the text null.
        String query = "SELECT * FROM users WHERE user_name=" +
                DatabaseUtils.sqlEscapeString(String.valueOf(name));

        return loadUser(query);
    }

    /**
     * Returns the non-deleted images of server pageNumber whose image_id is in pageSizes, oldest
     * image_taken_at first.
     */
    @Override
    public List fetchPage(int pageNumber, List pageSizes) {
        // An empty pageSizes list returns an empty list without querying, and so does a null IN
        // clause from SqlUtils.toInClause below.
        if (TextUtils2.isNumeric("" + pageNumber) && !pageSizes.isEmpty()) {
            String idList = SqlUtils.toInClause(pageSizes);
            if (idList == null) {
                return new ArrayList<>();
            }
            // The server id is escaped by SqlUtils.escape and the id list is already an IN clause,
            // so the whole query is plain text and loadImages runs it with no bind arguments.
            return loadImages("SELECT * FROM server_images WHERE server_id = " + SqlUtils.escape("" + pageNumber)
                    + " AND image_id IN " + idList + " AND deleted_at IS NULL  ORDER BY image_taken_at ASC ");
        }
        return new ArrayList<>();
    }
}
