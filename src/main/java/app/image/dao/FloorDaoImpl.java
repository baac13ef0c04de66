/*
 * Stores, finds and changes rows of the SQLite table `floors` as Item objects, using Room's
 * low-level adapter, statement and cursor APIs. Every write statement is built once in the
 * constructor and kept in a field. The write methods then run it inside a database transaction,
 * which commits only when setTransactionSuccessful is reached. Read methods acquire a
 * RoomSQLiteQuery, bind parameters, open a cursor through DBUtil.query and copy columns into Item
 * setters, closing the cursor and releasing the query in finally. The insert and update binders
 * fill 32 placeholders purely by position, so their order must stay in step with the column lists
 * in the SQL text and with the readers.
 */
package app.image.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysatro.vrsitetour.data_manager.local.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter fields below are declared with raw types while the anonymous instances are
 * parameterised with Item or CodeName, which produces the unchecked warnings silenced here.
 */
@SuppressWarnings("unchecked")
public final class FloorDaoImpl implements ItemDao2 {
    /**
     * Shared by every adapter, shared statement and query below; all transactions are begun and
     * ended on this instance.
     */
    private final RoomDatabase database;

    /**
     * Reused for every insert; its SQL lists 32 columns whose order bindFloorForInsert must follow
     * exactly.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Keyed solely on localID, so every other field of the Item handed to it is ignored when a row
     * is deleted.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Overwrites all 32 columns of the row whose localID matches the Item's localId.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Typed on CodeName rather than Item and touches only the localID and name columns.
     */
    private final EntityDeletionOrUpdateAdapter nameUpdateAdapter;

    /**
     * A bare shared statement with no entity behind it; updateTimestamp binds its two parameters
     * by hand and must release it after use.
     */
    private final SharedSQLiteStatement syncedAtUpdateStatement;

    /**
     * Only builds the statement objects and their SQL providers; no table content is read or
     * written until one of the methods below runs.
     */
    public FloorDaoImpl(RoomDatabase database) {
        this.database = database;
        // a localID of 0 is stored as NULL so that SQLite assigns a new id
        this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {
            // INSERT OR ABORT makes a constraint violation throw instead of silently replacing or
            // skipping, and that exception ends insert's transaction without committing.
            protected String createQuery() {
                return "INSERT OR ABORT INTO `floors` (`serverLocalID`,`remoteID`,`name`,`left`,`top`,`right`,`bottom`,`hasMarkers`,`API`,`markerAPI`,`imageAPI`,`allImageAPI`,`latestImageAPI`,`floorPlanAPI`,`createdAt`,`updatedAt`,`deletedAt`,`creator`,`numImages`,`numMarkers`,`num360`,`numVideos`,`numTimelapses`,`floorPlans`,`localID`,`disp`,`visible`,`markerSyncedAt`,`floorPlansSyncedAt`,`lastSyncedAt`,`primaryFloorPlan`,`currentFloorPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Binding is delegated so the placeholder order lives in one helper, which must mirror
            // the column list above position for position.
            @Override
            protected void bind(SupportSQLiteStatement statement, Item entity) {
                bindFloorForInsert(statement, entity);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Item>(database) {
            // Matches every row carrying that localID; matching nothing is not an error and simply
            // deletes zero rows.
            protected String createQuery() {
                return "DELETE FROM `floors` WHERE `localID` = ?";
            }

            // Only the localID placeholder is bound; see bindFloorForDelete.
            @Override
            protected void bind(SupportSQLiteStatement statement, Item entity) {
                bindFloorForDelete(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Item>(database) {
            protected String createQuery() {
                // Holds 33 placeholders: the first 32 set the same columns in the same order as
                // the insert, and the 33rd is the localID used in WHERE, so localID is also
                // written back onto itself.
                return "UPDATE OR ABORT `floors` SET `serverLocalID` = ?,`remoteID` = ?,`name` = ?,`left` = ?,`top` = ?,`right` = ?,`bottom` = ?,`hasMarkers` = ?,`API` = ?,`markerAPI` = ?,`imageAPI` = ?,`allImageAPI` = ?,`latestImageAPI` = ?,`floorPlanAPI` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`creator` = ?,`numImages` = ?,`numMarkers` = ?,`num360` = ?,`numVideos` = ?,`numTimelapses` = ?,`floorPlans` = ?,`localID` = ?,`disp` = ?,`visible` = ?,`markerSyncedAt` = ?,`floorPlansSyncedAt` = ?,`lastSyncedAt` = ?,`primaryFloorPlan` = ?,`currentFloorPlan` = ? WHERE `localID` = ?";
            }

            // The binder fills all 33 placeholders, reusing the Item's localId for both the SET
            // value at 25 and the WHERE value at 33.
            @Override
            protected void bind(SupportSQLiteStatement statement, Item entity) {
                bindFloorForUpdate(statement, entity);
            }
        };
        this.nameUpdateAdapter = new EntityDeletionOrUpdateAdapter<CodeName>(database) {
            protected String createQuery() {
                // Both localID placeholders receive the same CodeName code, so localID is
                // rewritten to its current value and only `name` actually changes.
                return "UPDATE OR ABORT `floors` SET `localID` = ?,`name` = ? WHERE `localID` = ?";
            }

            // The CodeName supplies both the key and the new name; see bindFloorNameForUpdate.
            @Override
            protected void bind(SupportSQLiteStatement statement, CodeName entity) {
                bindFloorNameForUpdate(statement, entity);
            }
        };
        this.syncedAtUpdateStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Parameter 1 is the new lastSyncedAt text or NULL, parameter 2 the localID of the
                // row to change.
                return "UPDATE floors SET lastSyncedAt = ? WHERE localID = ?";
            }
        };
    }

    /**
     * Inserts one Item and returns the id Room reports for the new row, e.g. an Item with localId
     * 0 gets whatever id SQLite assigns.
     */
    @Override
    public long insert(Item entity) {
        long rowId;
        // Fails fast if called from inside a suspending Room transaction, where this blocking
        // transaction pattern is not allowed.
        this.database.assertNotSuspendingTransaction();
        // Without reaching setTransactionSuccessful, endTransaction in finally rolls the insert
        // back, so a thrown constraint error leaves the table unchanged.
        this.database.beginTransaction();
        try {
            // The id is captured inside the try so it is only returned after the transaction has
            // been marked successful.
            rowId = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();;
        }finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Overwrites the whole row whose localID equals the Item's localId; if no such row exists
     * nothing is written and no error is raised.
     */
    @Override
    public void update(Item entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here, so callers
            // cannot tell a missed row from a successful update.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();;
        }finally {
            // Ending the transaction in finally guarantees it is closed even when UPDATE OR ABORT
            // throws on a constraint violation.
            this.database.endTransaction();
        }
    }

    /**
     * Renames the row keyed by the CodeName's code, e.g. code 12 with name "B2" sets `name` to
     * "B2" on the row with localID 12 and leaves every other column alone.
     */
    @Override
    public void updateName(CodeName item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Zero matching rows is tolerated silently, just as in update.
            this.nameUpdateAdapter.handle(item);
            this.database.setTransactionSuccessful();;
        }finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets lastSyncedAt for one row; a null syncedAt clears the column to NULL, and an id with no
     * row changes nothing.
     */
    @Override
    public void updateTimestamp(String syncedAt, int id) {
        this.database.assertNotSuspendingTransaction();
        // Every acquire must be paired with release, which the outer finally guarantees even if
        // binding or the update throws.
        SupportSQLiteStatement stmt = this.syncedAtUpdateStatement.acquire();
        // The null branch is required because the string binder is not used for NULL; this keeps a
        // cleared timestamp stored as SQL NULL.
        if (syncedAt == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, syncedAt);
        }
        // The int id is widened to long only because the statement API binds integers as long; the
        // value is unchanged.
        stmt.bindLong(2, (long)id);
        // Parameters are bound before the transaction starts, and the nested try blocks make sure
        // the transaction ends before the statement is released.
        try {
            this.database.beginTransaction();
            try {
                // The affected-row count is discarded, so an unknown id goes unnoticed by the
                // caller.
                stmt.executeUpdateDelete();;
                this.database.setTransactionSuccessful();;
            }finally {
                this.database.endTransaction();
            }
        }finally {
            this.syncedAtUpdateStatement.release(stmt);
        }
    }

    /**
     * Returns the lastSyncedAt text of the row with this localID; null covers both a missing row
     * and a stored NULL, e.g. id 5 with no row and id 6 with an empty timestamp both give null.
     */
    @Override
    public String findLastSyncedAtById(int id) {
        String _result = null;
        // The 1 tells the pooled query object how many arguments it will hold; release in finally
        // hands it back for reuse.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT lastSyncedAt FROM floors WHERE localID = ?", 1);
        _statement.bindLong(1, (long)id);
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal, so the
        // cursor is read directly and must be closed here.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The isNull check keeps a stored NULL explicit as a Java null rather than depending
            // on how getString treats NULL.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            }
            String str = _result;
            return str;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose name equals the argument, or null if none; a null name binds
     * NULL, and since `name = NULL` is never true in SQL that also gives null.
     */
    @Override
    public Item lookupByName(String name) {
        Item _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floors WHERE name = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // Checked after binding but before the query runs, so an invalid calling context fails
        // before any cursor is opened.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before any row is read, and
            // getColumnIndexOrThrow throws if the SELECT * result lacks one of the 32 expected
            // columns.
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMarkers");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markerAPI");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "allImageAPI");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageAPI");
            int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanAPI");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "numImages");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            int _cursorIndexOfStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlans");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "disp");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSyncedAt");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlansSyncedAt");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
            int _cursorIndexOfParentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryFloorPlan");
            int _cursorIndexOfChildItem = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFloorPlan");
            // Only the first row is mapped; with several rows sharing a name, which one comes
            // first is unspecified because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new Item();
                // Each column goes to the setter paired with it here, e.g. `left` to setRate and
                // `numImages` to setRow; this pairing is the only link between schema and Item, so
                // it must stay consistent with the binders.
                _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
                _result.setItemId(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setRate(_cursor.getDouble(_cursorIndexOfRate));
                _result.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
                _result.setScore(_cursor.getDouble(_cursorIndexOfScore));
                // Any non-zero stored value means true, e.g. 1 or 2 gives true and only 0 gives
                // false, which matches the binders writing 1 or 0.
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfActive) == 0) {
                    _tmp = false;
                }
                _result.setActive(_tmp);
                // String columns are null-checked one by one so that SQL NULL stays a Java null;
                // the numeric columns above are read directly without such a check.
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result.setOwner(_cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner));
                _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _result.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setRow(_cursor.getInt(_cursorIndexOfRow));
                _result.setLength(_cursor.getInt(_cursorIndexOfLength));
                _result.setColumn(_cursor.getInt(_cursorIndexOfColumn));
                _result.setEndIndex(_cursor.getInt(_cursorIndexOfEndIndex));
                _result.setStartIndex(_cursor.getInt(_cursorIndexOfStartIndex));
                // The `floorPlans` column holds JSON text that Converters.jsonToEntryList turns
                // into a list; a NULL column passes null to the converter.
                _result.setChildren(Converters.jsonToEntryList(_cursor.isNull(_cursorIndexOfChildren) ? null : _cursor.getString(_cursorIndexOfChildren)));
                _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
                _result.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
                _result.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
                _result.setRemoteId(_cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId));
                _result.setRegion(_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                // `primaryFloorPlan` and `currentFloorPlan` each hold one JSON entry decoded by
                // Converters.jsonToEntry, with NULL passed through as null.
                _result.setParentItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfParentItem) ? null : _cursor.getString(_cursorIndexOfParentItem)));
                _result.setChildItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfChildItem) ? null : _cursor.getString(_cursorIndexOfChildItem)));
            }
            // Stays null when the cursor had no row, which callers must handle.
            Item item = _result;
            return item;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with this remoteID, e.g. two rows with remoteID "abc" give 2; a null remoteID
     * binds NULL, which no row equals in SQL, so the count is 0.
     */
    @Override
    public int countById(String remoteID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM floors WHERE remoteID = ?", 1);
        if (remoteID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, remoteID);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always yields exactly one row, so the 0 fallback only applies if the cursor
            // unexpectedly comes back empty.
            int i = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return i;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the `remoteID` column, not `name`, for the row with this localID; null when the row
     * is missing or the column is NULL.
     */
    @Override
    public String getNameById(int localID) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT remoteID FROM floors WHERE localID = ?", 1);
        _statement.bindLong(1, (long)localID);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Both conditions are needed: moveToFirst handles an unknown localID and isNull
            // handles a row without a remoteID.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            }
            String str = _result;
            return str;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose serverLocalID matches, in no guaranteed order; no match gives an
     * empty list, never null, and the raw List holds Item objects.
     */
    @Override
    public List getByServerId(int serverLocalID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floors WHERE serverLocalID = ?", 1);
        // serverLocalID is bound as an integer, so comparison is numeric against the column.
        _statement.bindLong(1, (long)serverLocalID);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMarkers");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markerAPI");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "allImageAPI");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageAPI");
            int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanAPI");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "numImages");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            int _cursorIndexOfStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlans");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "disp");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSyncedAt");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlansSyncedAt");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
            int _cursorIndexOfParentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryFloorPlan");
            int _cursorIndexOfChildItem = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFloorPlan");
            // The cursor's row count presizes the list so it never grows while rows are added.
            List<Item> _result = new ArrayList<Item>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // a false return ends the loop; for zero rows the loop body never runs.
            while (true) {
                if (!_cursor.moveToNext()) {
                    break;
                }
                // A fresh Item per row, so the returned objects share no state with one another.
                Item _item = new Item();
                _item.setCategory(_cursor.getInt(_cursorIndexOfCategory));
                _item.setItemId(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setRate(_cursor.getDouble(_cursorIndexOfRate));
                _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
                _item.setScore(_cursor.getDouble(_cursorIndexOfScore));
                // Same rule as the single-row readers: non-zero means true.
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfActive) == 0) {
                    _tmp = false;
                }
                _item.setActive(_tmp);
                _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _item.setOwner(_cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner));
                _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _item.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _item.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setRow(_cursor.getInt(_cursorIndexOfRow));
                _item.setLength(_cursor.getInt(_cursorIndexOfLength));
                _item.setColumn(_cursor.getInt(_cursorIndexOfColumn));
                _item.setEndIndex(_cursor.getInt(_cursorIndexOfEndIndex));
                _item.setStartIndex(_cursor.getInt(_cursorIndexOfStartIndex));
                _item.setChildren(Converters.jsonToEntryList(_cursor.isNull(_cursorIndexOfChildren) ? null : _cursor.getString(_cursorIndexOfChildren)));
                _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
                _item.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
                _item.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
                _item.setRemoteId(_cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId));
                _item.setRegion(_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _item.setParentItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfParentItem) ? null : _cursor.getString(_cursorIndexOfParentItem)));
                _item.setChildItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfChildItem) ? null : _cursor.getString(_cursorIndexOfChildItem)));
                // Rows are appended in cursor order, which is the order SQLite returned them.
                _result.add(_item);
            }
            // Returned through a raw List to match the interface signature; the elements are Item.
            List _itemFloorList = _result;
            return _itemFloorList;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a row by remoteID and maps it exactly like lookupByName; a null remoteID or no match
     * returns null, and with duplicates only the first row is used.
     */
    @Override
    public Item findByKey(String remoteID) {
        Item _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floors WHERE remoteID = ?", 1);
        // Binding NULL makes the WHERE clause false for every row, so a null key always yields
        // null.
        if (remoteID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, remoteID);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMarkers");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markerAPI");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "allImageAPI");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageAPI");
            int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanAPI");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "numImages");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            int _cursorIndexOfStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlans");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "disp");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSyncedAt");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlansSyncedAt");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
            int _cursorIndexOfParentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryFloorPlan");
            int _cursorIndexOfChildItem = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFloorPlan");
            // Only one row is ever mapped even if several rows share the remoteID.
            if (_cursor.moveToFirst()) {
                _result = new Item();
                _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
                _result.setItemId(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setRate(_cursor.getDouble(_cursorIndexOfRate));
                _result.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
                _result.setScore(_cursor.getDouble(_cursorIndexOfScore));
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfActive) == 0) {
                    _tmp = false;
                }
                _result.setActive(_tmp);
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result.setOwner(_cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner));
                _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _result.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setRow(_cursor.getInt(_cursorIndexOfRow));
                _result.setLength(_cursor.getInt(_cursorIndexOfLength));
                _result.setColumn(_cursor.getInt(_cursorIndexOfColumn));
                _result.setEndIndex(_cursor.getInt(_cursorIndexOfEndIndex));
                _result.setStartIndex(_cursor.getInt(_cursorIndexOfStartIndex));
                _result.setChildren(Converters.jsonToEntryList(_cursor.isNull(_cursorIndexOfChildren) ? null : _cursor.getString(_cursorIndexOfChildren)));
                _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
                _result.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
                _result.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
                _result.setRemoteId(_cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId));
                _result.setRegion(_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _result.setParentItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfParentItem) ? null : _cursor.getString(_cursorIndexOfParentItem)));
                _result.setChildItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfChildItem) ? null : _cursor.getString(_cursorIndexOfChildItem)));
            }
            Item item = _result;
            return item;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a row by its localID; returns null when no such row exists.
     */
    @Override
    public Item getByFloorId(int localID) {
        Item _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM floors WHERE localID = ?", 1);
        // The localID is bound as a long; a value of 0 matches only a row actually stored with
        // localID 0.
        _statement.bindLong(1, (long)localID);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMarkers");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markerAPI");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "allImageAPI");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageAPI");
            int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanAPI");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "numImages");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            int _cursorIndexOfStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlans");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "disp");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSyncedAt");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlansSyncedAt");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedAt");
            int _cursorIndexOfParentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryFloorPlan");
            int _cursorIndexOfChildItem = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFloorPlan");
            // Mapping mirrors the other readers column for column, so a schema change must be
            // applied here too.
            if (_cursor.moveToFirst()) {
                _result = new Item();
                _result.setCategory(_cursor.getInt(_cursorIndexOfCategory));
                _result.setItemId(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setRate(_cursor.getDouble(_cursorIndexOfRate));
                _result.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
                _result.setScore(_cursor.getDouble(_cursorIndexOfScore));
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfActive) == 0) {
                    _tmp = false;
                }
                _result.setActive(_tmp);
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result.setOwner(_cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner));
                _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _result.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _result.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setRow(_cursor.getInt(_cursorIndexOfRow));
                _result.setLength(_cursor.getInt(_cursorIndexOfLength));
                _result.setColumn(_cursor.getInt(_cursorIndexOfColumn));
                _result.setEndIndex(_cursor.getInt(_cursorIndexOfEndIndex));
                _result.setStartIndex(_cursor.getInt(_cursorIndexOfStartIndex));
                _result.setChildren(Converters.jsonToEntryList(_cursor.isNull(_cursorIndexOfChildren) ? null : _cursor.getString(_cursorIndexOfChildren)));
                _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
                _result.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
                _result.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
                _result.setRemoteId(_cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId));
                _result.setRegion(_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _result.setParentItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfParentItem) ? null : _cursor.getString(_cursorIndexOfParentItem)));
                _result.setChildItem(Converters.jsonToEntry(_cursor.isNull(_cursorIndexOfChildItem) ? null : _cursor.getString(_cursorIndexOfChildItem)));
            }
            Item item = _result;
            return item;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the localID of the first row with this remoteID, e.g. a row "x" stored with localID
     * 14 gives 14; a missing row or a null remoteID gives 0.
     */
    @Override
    public int getLocalId(String remoteID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT localID FROM floors WHERE remoteID = ?", 1);
        if (remoteID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, remoteID);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // No isNull check is made, so the column value is read straight through getInt.
            if (_cursor.moveToFirst()) {
                int i2 = _cursor.getInt(0);
                return i2;
            }
            // Returning 0 for no row means the result cannot be told apart from an Item whose
            // localId is still 0 and not yet inserted.
            return 0;
        }finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills placeholders 1 to 32 in the exact order of the insert's column list: nullable strings
     * bind NULL, the boolean binds 1 or 0, counts bind as long, and list and entry values go
     * through Converters as JSON text.
     */
    private void bindFloorForInsert(SupportSQLiteStatement stmt, Item entity) {
        // Position 1 is `serverLocalID`; every later position must line up with the same column in
        // the SQL text.
        stmt.bindLong(1, (long)entity.getCategory());
        if (entity.getItemId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getItemId());
        }
        if (entity.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getName());
        }
        // Positions 4 to 7 are the doubles for `left`, `top`, `right` and `bottom`, taken from
        // getRate, getTotal, getBalance and getScore.
        stmt.bindDouble(4, entity.getRate());
        stmt.bindDouble(5, entity.getTotal());
        stmt.bindDouble(6, entity.getBalance());
        stmt.bindDouble(7, entity.getScore());
        // Stored as 1 or 0 in `hasMarkers`, which the readers turn back into true only for
        // non-zero values.
        stmt.bindLong(8, (long)(entity.isActive() ? 1 : 0));
        if (entity.getLabel() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getLabel());
        }
        if (entity.getCode() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getCode());
        }
        if (entity.getColor() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getColor());
        }
        if (entity.getDescription() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, entity.getDescription());
        }
        if (entity.getUpdatedAt() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.getUpdatedAt());
        }
        if (entity.getOwner() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, entity.getOwner());
        }
        if (entity.getCreatedAt() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, entity.getCreatedAt());
        }
        if (entity.getTag() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, entity.getTag());
        }
        if (entity.getIcon() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, entity.getIcon());
        }
        if (entity.getSource() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, entity.getSource());
        }
        // Positions 19 to 23 are the integer counts from numImages through numTimelapses, widened
        // to long.
        stmt.bindLong(19, (long)entity.getRow());
        stmt.bindLong(20, (long)entity.getLength());
        stmt.bindLong(21, (long)entity.getColumn());
        stmt.bindLong(22, (long)entity.getEndIndex());
        stmt.bindLong(23, (long)entity.getStartIndex());
        // The list is serialised to JSON before binding; if the converter returns null the column
        // is stored as NULL.
        String _tmp = Converters.listToJson(entity.getChildren());
        if (_tmp == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, _tmp);
        }
        // Bound as is, e.g. an Item with localId 9 is written with localID 9; only the SQL text
        // decides what happens to 0.
        stmt.bindLong(25, (long)entity.getLocalId());
        if (entity.getNickname() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, entity.getNickname());
        }
        // Position 27, the `visible` column, takes getComment2().
        if (entity.getComment2() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, entity.getComment2());
        }
        if (entity.getRemoteId() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, entity.getRemoteId());
        }
        if (entity.getRegion() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, entity.getRegion());
        }
        if (entity.getProvince() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, entity.getProvince());
        }
        // Position 31, `primaryFloorPlan`, takes the JSON of getComment(), and position 32,
        // `currentFloorPlan`, below takes the JSON of getChildItem().
        String _tmp2 = Converters.entryToJson(entity.getComment());
        if (_tmp2 == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, _tmp2);
        }
        String _tmp3 = Converters.entryToJson(entity.getChildItem());
        if (_tmp3 == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, _tmp3);
        }
    }

    /**
     * Binds only the key; with localId 7 the delete removes every row whose localID is 7.
     */
    private void bindFloorForDelete(SupportSQLiteStatement stmt, Item entity) {
        stmt.bindLong(1, (long)entity.getLocalId());
    }

    /**
     * Same 32 bindings as the insert binder plus the WHERE key at 33; unlike the insert, no nullif
     * is applied, so an Item with localId 0 updates only a row stored with localID 0.
     */
    private void bindFloorForUpdate(SupportSQLiteStatement stmt, Item entity) {
        stmt.bindLong(1, (long)entity.getCategory());
        if (entity.getItemId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getItemId());
        }
        if (entity.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getName());
        }
        stmt.bindDouble(4, entity.getRate());
        stmt.bindDouble(5, entity.getTotal());
        stmt.bindDouble(6, entity.getBalance());
        stmt.bindDouble(7, entity.getScore());
        stmt.bindLong(8, (long)(entity.isActive() ? 1 : 0));
        if (entity.getLabel() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getLabel());
        }
        if (entity.getCode() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getCode());
        }
        if (entity.getColor() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getColor());
        }
        if (entity.getDescription() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, entity.getDescription());
        }
        if (entity.getUpdatedAt() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.getUpdatedAt());
        }
        if (entity.getOwner() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, entity.getOwner());
        }
        if (entity.getCreatedAt() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, entity.getCreatedAt());
        }
        if (entity.getTag() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, entity.getTag());
        }
        if (entity.getIcon() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, entity.getIcon());
        }
        if (entity.getSource() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, entity.getSource());
        }
        stmt.bindLong(19, (long)entity.getRow());
        stmt.bindLong(20, (long)entity.getLength());
        stmt.bindLong(21, (long)entity.getColumn());
        stmt.bindLong(22, (long)entity.getEndIndex());
        stmt.bindLong(23, (long)entity.getStartIndex());
        String _tmp = Converters.listToJson(entity.getChildren());
        if (_tmp == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, _tmp);
        }
        // Position 25 sets localID to the same value used at position 33, so the row keeps its
        // key.
        stmt.bindLong(25, (long)entity.getLocalId());
        if (entity.getNickname() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, entity.getNickname());
        }
        if (entity.getComment2() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, entity.getComment2());
        }
        if (entity.getRemoteId() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, entity.getRemoteId());
        }
        if (entity.getRegion() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, entity.getRegion());
        }
        if (entity.getProvince() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, entity.getProvince());
        }
        // Positions 31 and 32 are serialised exactly as in the insert binder so an update
        // round-trips the same JSON.
        String _tmp2 = Converters.entryToJson(entity.getComment());
        if (_tmp2 == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, _tmp2);
        }
        String _tmp3 = Converters.entryToJson(entity.getChildItem());
        if (_tmp3 == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, _tmp3);
        }
        // The WHERE key; changing this to a different value than position 25 would move the row to
        // a new localID.
        stmt.bindLong(33, (long)entity.getLocalId());
    }

    /**
     * Binds getCode as the localID at positions 1 and 3 and the name at 2, e.g. code 12 and name
     * null bind 12, NULL, 12 and clear the name.
     */
    private void bindFloorNameForUpdate(SupportSQLiteStatement stmt, CodeName entity) {
        stmt.bindLong(1, (long)entity.getCode());
        if (entity.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getName());
        }
        stmt.bindLong(3, (long)entity.getCode());
    }

    /**
     * Returns an empty list, so no converter instances are declared for this DAO; conversion
     * happens through the static Converters calls in the binders and readers.
     */
    public static List getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
