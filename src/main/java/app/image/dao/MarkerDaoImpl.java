/*
 * Maps Marker objects to and from rows of the SQLite table markers through a Room RoomDatabase.
 * Writes go through three adapters built once in the constructor: an insert, a delete keyed on
 * localID and a full-row update keyed on localID. Each write runs in its own transaction. Most
 * synchronous reads acquire a pooled RoomSQLiteQuery, bind the arguments, run it with
 * DBUtil.query, copy the selected columns into new Marker objects or a scalar, and then close the
 * cursor and release the query in a finally block. Every blocking method refuses the main thread
 * through assertNotMainThread, while observeById hands the same kind of query to the invalidation
 * tracker so a LiveData list is rebuilt when the markers table changes.
 */
package app.image.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ItemDao for the Marker type against the markers table. Column names and Marker
 * property names differ in many places, so a WHERE clause names the column, not the property. The
 * pairs are: displayID and priority, newIcon and label, newColor and category, offsetX and
 * altitude, offsetY and zoom, imageAPI and imageUrl, createVideoAPI and thumbnail, creatorID and
 * owner, iconPath and caption, lastSynced and address, dispOrder and sortOrder, imageCount and
 * height, deleted and published, deleteApi and markerType, quickTapped and visible, iconResource
 * and level, localID and index. The other columns share their property's name.
 */
public final class MarkerDaoImpl implements ItemDao {
    /**
     * The database that every query and adapter runs against. It also supplies the transaction
     * calls, the main-thread check and the invalidation tracker used by observeById.
     */
    private final RoomDatabase database;

    /**
     * Insert adapter whose statement binds all 33 columns of a Marker. Only insertAndGetId uses
     * it, and insert reaches it through that method.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Delete adapter whose statement binds only the Marker's index, as the localID key. Only
     * delete uses it.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Update adapter that rewrites every column of the row whose localID equals the Marker's
     * index. Only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Builds the three write adapters once, against the given database. Each anonymous adapter
     * gives its SQL text through createQuery and copies a Marker into the prepared statement
     * through bind. The SQL text and the bind positions must therefore change together: adding a
     * column means adding it to the column list, the placeholder list and bindEntity at the same
     * position. For the update adapter it also means moving the WHERE key to the next position.
     */
    public MarkerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR ABORT makes a constraint conflict abort this statement with an
                // exception rather than replacing or ignoring the row. nullif(?, 0) turns a bound
                // localID of 0 into NULL, so a Marker whose index is 0 is inserted with a NULL
                // localID, while any other index, for example 17, is written as 17. The 33
                // placeholders follow the column list in order, and bindEntity fills them in that
                // same order.
                return "INSERT OR ABORT INTO `markers` (`localID`,`serverLocalID`,`serverRemoteID`,`remoteID`,`floorLocalID`,`floorRemoteID`,`name`,`displayID`,`icon`,`newIcon`,`newColor`,`offsetX`,`offsetY`,`createdAt`,`imageAPI`,`createVideoAPI`,`pOffsetX`,`pOffsetY`,`creatorID`,`iconPath`,`color`,`updatedAt`,`deletedAt`,`floorID`,`latitude`,`longitude`,`lastSynced`,`dispOrder`,`imageCount`,`deleted`,`deleteApi`,`quickTapped`,`iconResource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                // The adapter hands over an untyped Object. Passing anything other than a Marker
                // to the insert fails here with ClassCastException, before any SQL runs.
                bindEntity(statement, (Marker) object);
            }

            // Binds the Marker's getters to positions 1 to 33, in the order of the column list
            // above. A nullable String gets bindNull when it is null, because bindString does not
            // accept a null value. Int, double and boolean getters are bound directly with no null
            // check.
            protected void bindEntity(SupportSQLiteStatement statement, Marker entity) {
                // Position 1 is localID. The SQL wraps it in nullif, so an index of 0 reaches the
                // table as NULL and any other value is stored unchanged.
                statement.bindLong(1, entity.getIndex());
                statement.bindLong(2, entity.getServerLocalId());
                // serverRemoteID is the first nullable text column. The same null-or-string branch
                // repeats for every String property below.
                if (entity.getServerRemoteId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getServerRemoteId());
                }
                if (entity.getRemoteID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRemoteID());
                }
                // floorLocalID holds the integer floor key that getAt, listByGroup, countByFloor
                // and observeById filter on.
                statement.bindLong(5, entity.getFloorLocalId());
                if (entity.getFloorRemoteId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFloorRemoteId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                // Position 8 is the displayID column, filled from getPriority. The read methods
                // map displayID back into setPriority, so the value round-trips through that pair.
                statement.bindLong(8, entity.getPriority());
                if (entity.getIcon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcon());
                }
                // The newIcon column at position 10 is filled from getLabel, and the newColor
                // column at position 11 from getCategory.
                if (entity.getLabel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLabel());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCategory());
                }
                // Positions 12 and 13 are the offsetX and offsetY columns, filled from getAltitude
                // and getZoom. The readers put these columns back into altitude and zoom.
                statement.bindDouble(12, entity.getAltitude());
                statement.bindDouble(13, entity.getZoom());
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCreatedAt());
                }
                // The imageAPI column at position 15 takes getImageUrl, and createVideoAPI at
                // position 16 takes getThumbnail.
                if (entity.getImageUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getThumbnail());
                }
                // Positions 17 and 18, pOffsetX and pOffsetY, take the two percent offsets as
                // doubles.
                statement.bindDouble(17, entity.getOffsetXPercent());
                statement.bindDouble(18, entity.getOffsetYPercent());
                // The creatorID column takes getOwner, and iconPath at position 20 takes
                // getCaption. getMarkersSince compares creatorID with its second argument.
                if (entity.getOwner() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getOwner());
                }
                if (entity.getCaption() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCaption());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getColor());
                }
                // updatedAt is stored from getUpdatedAt as text or NULL. getMarkersSince selects
                // rows whose updatedAt is greater than its first argument.
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getUpdatedAt());
                }
                // deletedAt takes getDeletedAt. listByGroup, countByFloor and observeById skip
                // rows where this column is not NULL, although the row stays in the table.
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDeletedAt());
                }
                if (entity.getFloorId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getFloorId());
                }
                // Latitude and longitude are bound as doubles with no null handling, so a Marker
                // always writes a number here.
                statement.bindDouble(25, entity.getLatitude());
                statement.bindDouble(26, entity.getLongitude());
                // The lastSynced column at position 27 is filled from getAddress.
                if (entity.getAddress() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getAddress());
                }
                // dispOrder takes getSortOrder, and imageCount at position 29 takes getHeight.
                statement.bindLong(28, entity.getSortOrder());
                statement.bindLong(29, entity.getHeight());
                // The deleted column stores isPublished as 1 or 0. The readers turn any non-zero
                // value back into true.
                statement.bindLong(30, entity.isPublished() ? 1L : 0L);
                // The deleteApi column at position 31 takes getMarkerType.
                if (entity.getMarkerType() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getMarkerType());
                }
                // quickTapped stores isVisible as 1 or 0. getAt matches quickTapped = 1, so it
                // finds rows whose visible flag was true when they were written.
                statement.bindLong(32, entity.isVisible() ? 1L : 0L);
                // iconResource takes getLevel. This is the last of the 33 positions, matching the
                // 33 placeholders in the INSERT.
                statement.bindLong(33, entity.getLevel());
            }
        };
        // Delete adapter. It matches on localID only, so the other fields of the passed Marker
        // play no part in which row goes.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // A localID that no row has deletes nothing and raises no error.
                return "DELETE FROM `markers` WHERE `localID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                bindEntity(statement, (Marker) object);
            }

            protected void bindEntity(SupportSQLiteStatement statement, Marker entity) {
                // The only parameter is the Marker's index, compared with localID. A Marker read
                // through getById carries the right index for this.
                statement.bindLong(1, entity.getIndex());
            }
        };
        // Update adapter. It writes all 33 columns of the row whose localID equals the Marker's
        // index, replacing every stored value.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT aborts the statement with an exception on a constraint conflict.
                // The SET list names the same 33 columns in the same order as the insert, so
                // positions 1 to 33 bind exactly as in the insert adapter. Position 34 is the
                // WHERE key. Unlike the insert, localID is set here without nullif, so a Marker
                // whose index is 0 targets and writes localID 0.
                return "UPDATE OR ABORT `markers` SET `localID` = ?,`serverLocalID` = ?,`serverRemoteID` = ?,`remoteID` = ?,`floorLocalID` = ?,`floorRemoteID` = ?,`name` = ?,`displayID` = ?,`icon` = ?,`newIcon` = ?,`newColor` = ?,`offsetX` = ?,`offsetY` = ?,`createdAt` = ?,`imageAPI` = ?,`createVideoAPI` = ?,`pOffsetX` = ?,`pOffsetY` = ?,`creatorID` = ?,`iconPath` = ?,`color` = ?,`updatedAt` = ?,`deletedAt` = ?,`floorID` = ?,`latitude` = ?,`longitude` = ?,`lastSynced` = ?,`dispOrder` = ?,`imageCount` = ?,`deleted` = ?,`deleteApi` = ?,`quickTapped` = ?,`iconResource` = ? WHERE `localID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                bindEntity(statement, (Marker) object);
            }

            protected void bindEntity(SupportSQLiteStatement statement, Marker entity) {
                // Position 1 sets localID to the index, the same value bound as the key at
                // position 34. The matched row therefore keeps its key after the update.
                statement.bindLong(1, entity.getIndex());
                statement.bindLong(2, entity.getServerLocalId());
                if (entity.getServerRemoteId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getServerRemoteId());
                }
                if (entity.getRemoteID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRemoteID());
                }
                statement.bindLong(5, entity.getFloorLocalId());
                if (entity.getFloorRemoteId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFloorRemoteId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                statement.bindLong(8, entity.getPriority());
                if (entity.getIcon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcon());
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLabel());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCategory());
                }
                statement.bindDouble(12, entity.getAltitude());
                statement.bindDouble(13, entity.getZoom());
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCreatedAt());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getThumbnail());
                }
                statement.bindDouble(17, entity.getOffsetXPercent());
                statement.bindDouble(18, entity.getOffsetYPercent());
                if (entity.getOwner() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getOwner());
                }
                if (entity.getCaption() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCaption());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getColor());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getUpdatedAt());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDeletedAt());
                }
                if (entity.getFloorId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getFloorId());
                }
                statement.bindDouble(25, entity.getLatitude());
                statement.bindDouble(26, entity.getLongitude());
                if (entity.getAddress() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getAddress());
                }
                statement.bindLong(28, entity.getSortOrder());
                statement.bindLong(29, entity.getHeight());
                statement.bindLong(30, entity.isPublished() ? 1L : 0L);
                if (entity.getMarkerType() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getMarkerType());
                }
                statement.bindLong(32, entity.isVisible() ? 1L : 0L);
                statement.bindLong(33, entity.getLevel());
                // Position 34 is the WHERE localID value. If no row has this localID, the update
                // changes nothing and raises no exception.
                statement.bindLong(34, entity.getIndex());
            }
        };
    }

    /**
     * Returns an empty list, so this DAO declares no type converters. Every Marker field it binds
     * or reads is an int, double, boolean or String, which the statement and cursor handle
     * directly.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the first row whose remoteID equals key, as a new Marker, or null when no row
     * matches. A null key is bound as NULL, and remoteID = NULL is never true in SQL.
     * findByKey(null) therefore returns null even when rows with a NULL remoteID exist. There is
     * no ORDER BY, so when several rows share a remoteID, SQLite decides which one comes back.
     */
    @Override
    public Marker findByKey(String key) {
        final String _sql = "SELECT * FROM markers WHERE remoteID = ?";
        // acquire takes a query object from Room's shared pool, sized for one argument. It must go
        // back through release, which the finally block does even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries. Callers must run this from a background thread.
        database.assertNotMainThread();
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal is attached to the query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, so the column
            // order that SELECT * produces does not matter. A column missing from the table makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            final Marker _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            // Only the first row is read, even if more matched.
            if (_cursor.moveToFirst()) {
                _result = new Marker();
                // Numeric columns are read directly. Only the String columns get an isNull check,
                // so that a stored NULL becomes a Java null rather than a string.
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _result.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _result.setServerRemoteId(null);
                } else {
                    _result.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _result.setRemoteID(null);
                } else {
                    _result.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
                }
                _result.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _result.setFloorRemoteId(null);
                } else {
                    _result.setFloorRemoteId(_cursor.getString(_cursorIndexOfFloorRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                // displayID goes into priority, newIcon into label and newColor into category,
                // mirroring the bindings at positions 8, 10 and 11.
                _result.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _result.setIcon(null);
                } else {
                    _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _result.setLabel(null);
                } else {
                    _result.setLabel(_cursor.getString(_cursorIndexOfNewIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _result.setCategory(null);
                } else {
                    _result.setCategory(_cursor.getString(_cursorIndexOfNewColor));
                }
                // offsetX and offsetY go into altitude and zoom, matching positions 12 and 13 of
                // the writes.
                _result.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _result.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _result.setCreatedAt(null);
                } else {
                    _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _result.setImageUrl(null);
                } else {
                    _result.setImageUrl(_cursor.getString(_cursorIndexOfImageAPI));
                }
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _result.setThumbnail(null);
                } else {
                    _result.setThumbnail(_cursor.getString(_cursorIndexOfCreateVideoAPI));
                }
                // pOffsetX and pOffsetY go into the two percent offsets as doubles.
                _result.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _result.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _result.setOwner(null);
                } else {
                    _result.setOwner(_cursor.getString(_cursorIndexOfCreatorID));
                }
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _result.setCaption(null);
                } else {
                    _result.setCaption(_cursor.getString(_cursorIndexOfIconPath));
                }
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _result.setColor(null);
                } else {
                    _result.setColor(_cursor.getString(_cursorIndexOfColor));
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _result.setUpdatedAt(null);
                } else {
                    _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _result.setDeletedAt(null);
                } else {
                    _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
                }
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _result.setFloorId(null);
                } else {
                    _result.setFloorId(_cursor.getString(_cursorIndexOfFloorID));
                }
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                // The lastSynced column goes into address.
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _result.setAddress(null);
                } else {
                    _result.setAddress(_cursor.getString(_cursorIndexOfLastSynced));
                }
                // dispOrder becomes sortOrder, and imageCount becomes height.
                _result.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _result.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                // deleted is read as an int and becomes published. 0 gives false, and any other
                // value, for example 1 or 2, gives true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setPublished(_tmp != 0);
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _result.setMarkerType(null);
                } else {
                    _result.setMarkerType(_cursor.getString(_cursorIndexOfDeleteApi));
                }
                // quickTapped becomes visible by the same non-zero test.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _result.setVisible(_tmp_1 != 0);
                // iconResource becomes level, the last of the 33 columns copied.
                _result.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // exceptions thrown while mapping. A released query must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose remoteID column equals the argument. The name column is not consulted. A
     * null argument gives 0, because remoteID = NULL matches no row.
     */
    @Override
    public int countByName(String name) {
        final String _sql = "SELECT count(*) FROM markers WHERE remoteID = ?";
        // One argument slot is requested, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) without GROUP BY produces exactly one row, so a count of 0 comes from the
            // query itself. The fallback 0 only guards an empty cursor.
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
     * Loads the row whose localID equals idx, or returns null when there is none. localID is the
     * key that delete and update match on. A Marker read here can be changed and passed back to
     * update, which overwrites this same row.
     */
    @Override
    public Marker getById(int idx) {
        final String _sql = "SELECT * FROM markers WHERE localID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // idx is bound as a long. Any int value is accepted, and a value that matches no localID
        // simply yields null.
        _statement.bindLong(1, idx);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            final Marker _result;
            // At most one Marker is built, from the first row. The column-to-property copy below
            // is the same as in findByKey.
            if (_cursor.moveToFirst()) {
                _result = new Marker();
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _result.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _result.setServerRemoteId(null);
                } else {
                    _result.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _result.setRemoteID(null);
                } else {
                    _result.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
                }
                _result.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _result.setFloorRemoteId(null);
                } else {
                    _result.setFloorRemoteId(_cursor.getString(_cursorIndexOfFloorRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                // displayID fills priority here as well, so readers and writers agree on that
                // pairing.
                _result.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _result.setIcon(null);
                } else {
                    _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _result.setLabel(null);
                } else {
                    _result.setLabel(_cursor.getString(_cursorIndexOfNewIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _result.setCategory(null);
                } else {
                    _result.setCategory(_cursor.getString(_cursorIndexOfNewColor));
                }
                _result.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _result.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _result.setCreatedAt(null);
                } else {
                    _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _result.setImageUrl(null);
                } else {
                    _result.setImageUrl(_cursor.getString(_cursorIndexOfImageAPI));
                }
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _result.setThumbnail(null);
                } else {
                    _result.setThumbnail(_cursor.getString(_cursorIndexOfCreateVideoAPI));
                }
                _result.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _result.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _result.setOwner(null);
                } else {
                    _result.setOwner(_cursor.getString(_cursorIndexOfCreatorID));
                }
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _result.setCaption(null);
                } else {
                    _result.setCaption(_cursor.getString(_cursorIndexOfIconPath));
                }
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _result.setColor(null);
                } else {
                    _result.setColor(_cursor.getString(_cursorIndexOfColor));
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _result.setUpdatedAt(null);
                } else {
                    _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _result.setDeletedAt(null);
                } else {
                    _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
                }
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _result.setFloorId(null);
                } else {
                    _result.setFloorId(_cursor.getString(_cursorIndexOfFloorID));
                }
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _result.setAddress(null);
                } else {
                    _result.setAddress(_cursor.getString(_cursorIndexOfLastSynced));
                }
                // dispOrder and imageCount fill sortOrder and height, as in the other full-row
                // readers.
                _result.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _result.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setPublished(_tmp != 0);
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _result.setMarkerType(null);
                } else {
                    _result.setMarkerType(_cursor.getString(_cursorIndexOfDeleteApi));
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _result.setVisible(_tmp_1 != 0);
                _result.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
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
     * Returns only the remoteID text of the row with this localID. Null comes back both when no
     * such row exists and when the row holds a NULL remoteID. The caller cannot tell those two
     * cases apart from the result.
     */
    @Override
    public String getTargetId(int localID) {
        final String _sql = "SELECT remoteID FROM markers WHERE localID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, localID);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only selected column, remoteID. The isNull check keeps a stored
                // NULL as a Java null.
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
            _statement.release();
        }
    }

    /**
     * Lists the rows matched by the query below as new Markers, in no stated order. It returns an
     * empty list, not null, when nothing matches. SQL gives AND higher precedence than OR, so the
     * condition reads as updatedAt > ? OR (remoteID is NULL AND creatorID = ?). Example: with
     * arguments T and C, a row updated after T is returned whatever its creatorID. A row with no
     * remoteID is returned when its creatorID is C, even if its updatedAt is older than T.
     */
    @Override
    public List<Marker> getMarkersSince(String updatedAt, String creatorID) {
        // updatedAt is compared with the first argument under SQLite's comparison rules for the
        // stored values. When the first argument is null, updatedAt > NULL is never true, so only
        // the second branch can select rows. A null creatorID likewise turns off the second
        // branch.
        final String _sql = "SELECT * FROM markers WHERE updatedAt > ? OR remoteID is NULL AND creatorID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (updatedAt == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, updatedAt);
        }
        if (creatorID == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, creatorID);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            // getCount sizes the list up front, and the loop below adds exactly one Marker per
            // row.
            final List<Marker> _result = new ArrayList<Marker>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row. An empty cursor skips the loop and the empty list
            // is returned.
            while(_cursor.moveToNext()) {
                final Marker _item;
                _item = new Marker();
                _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                // Each nullable String is first read into a local and then set. This gives the
                // same NULL-to-null mapping as the single-row readers.
                final String _tmpServerRemoteID;
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _tmpServerRemoteID = null;
                } else {
                    _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
                }
                _item.setServerRemoteId(_tmpServerRemoteID);
                final String _tmpRemoteID;
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _tmpRemoteID = null;
                } else {
                    _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
                }
                _item.setRemoteID(_tmpRemoteID);
                _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                final String _tmpFloorRemoteID;
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _tmpFloorRemoteID = null;
                } else {
                    _tmpFloorRemoteID = _cursor.getString(_cursorIndexOfFloorRemoteID);
                }
                _item.setFloorRemoteId(_tmpFloorRemoteID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmpIcon);
                final String _tmpNewIcon;
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _tmpNewIcon = null;
                } else {
                    _tmpNewIcon = _cursor.getString(_cursorIndexOfNewIcon);
                }
                _item.setLabel(_tmpNewIcon);
                final String _tmpNewColor;
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _tmpNewColor = null;
                } else {
                    _tmpNewColor = _cursor.getString(_cursorIndexOfNewColor);
                }
                _item.setCategory(_tmpNewColor);
                _item.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _item.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpImageAPI;
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _tmpImageAPI = null;
                } else {
                    _tmpImageAPI = _cursor.getString(_cursorIndexOfImageAPI);
                }
                _item.setImageUrl(_tmpImageAPI);
                final String _tmpCreateVideoAPI;
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _tmpCreateVideoAPI = null;
                } else {
                    _tmpCreateVideoAPI = _cursor.getString(_cursorIndexOfCreateVideoAPI);
                }
                _item.setThumbnail(_tmpCreateVideoAPI);
                _item.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _item.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                final String _tmpCreatorID;
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _tmpCreatorID = null;
                } else {
                    _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
                }
                _item.setOwner(_tmpCreatorID);
                final String _tmpIconPath;
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _tmpIconPath = null;
                } else {
                    _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                }
                _item.setCaption(_tmpIconPath);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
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
                final String _tmpFloorID;
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _tmpFloorID = null;
                } else {
                    _tmpFloorID = _cursor.getString(_cursorIndexOfFloorID);
                }
                _item.setFloorId(_tmpFloorID);
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                final String _tmpLastSynced;
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _tmpLastSynced = null;
                } else {
                    _tmpLastSynced = _cursor.getString(_cursorIndexOfLastSynced);
                }
                _item.setAddress(_tmpLastSynced);
                _item.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _item.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                // The deleted column is turned into the published flag with != 0, so any non-zero
                // value means true.
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp != 0;
                _item.setPublished(_tmpDeleted);
                final String _tmpDeleteApi;
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _tmpDeleteApi = null;
                } else {
                    _tmpDeleteApi = _cursor.getString(_cursorIndexOfDeleteApi);
                }
                _item.setMarkerType(_tmpDeleteApi);
                // quickTapped becomes the visible flag by the same non-zero test.
                final boolean _tmpQuickTapped;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _tmpQuickTapped = _tmp_1 != 0;
                _item.setVisible(_tmpQuickTapped);
                _item.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
                // Each row gets its own Marker instance, and items share no objects.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the localID of the first row whose remoteID equals the argument, not the number of
     * matches. 0 comes back when no row matches or when the argument is null, since remoteID =
     * NULL matches nothing.
     */
    @Override
    public int count2(String remoteID) {
        // There is no ORDER BY, so when several rows share the remoteID, the value returned is
        // whichever row SQLite yields first.
        final String _sql = "SELECT localID FROM markers WHERE remoteID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (remoteID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, remoteID);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // getInt(0) reads the single selected column, localID. An empty result gives the
            // fallback 0.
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
     * Removes the row whose localID equals the Marker's index, inside a transaction. The count of
     * deleted rows that handle reports is discarded, so deleting a Marker that has no row is
     * silent.
     */
    @Override
    public void delete(Marker marker) {
        database.assertNotMainThread();
        // Every beginTransaction must be paired with endTransaction. The try/finally ensures that
        // pairing even when the delete throws.
        database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // transaction back.
            deletionAdapter.handle(marker);
            // Marks the work to be committed. The commit itself happens in endTransaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row with the highest localID, or null when the table is empty. Rows with a
     * deletedAt value are not filtered out here, unlike listByGroup.
     */
    @Override
    public Marker getLast() {
        // ORDER BY localID DESC LIMIT 1 picks the largest key. For localIDs 3, 9 and 5, it returns
        // the row with 9.
        final String _sql = "SELECT * FROM markers ORDER BY localID DESC LIMIT 1";
        // No arguments are bound, so the pooled query is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            final Marker _result;
            // LIMIT 1 means there is at most one row. An empty table leads to the null branch
            // below.
            if (_cursor.moveToFirst()) {
                _result = new Marker();
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _result.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _result.setServerRemoteId(null);
                } else {
                    _result.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _result.setRemoteID(null);
                } else {
                    _result.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
                }
                _result.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _result.setFloorRemoteId(null);
                } else {
                    _result.setFloorRemoteId(_cursor.getString(_cursorIndexOfFloorRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                _result.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _result.setIcon(null);
                } else {
                    _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _result.setLabel(null);
                } else {
                    _result.setLabel(_cursor.getString(_cursorIndexOfNewIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _result.setCategory(null);
                } else {
                    _result.setCategory(_cursor.getString(_cursorIndexOfNewColor));
                }
                _result.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _result.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _result.setCreatedAt(null);
                } else {
                    _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _result.setImageUrl(null);
                } else {
                    _result.setImageUrl(_cursor.getString(_cursorIndexOfImageAPI));
                }
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _result.setThumbnail(null);
                } else {
                    _result.setThumbnail(_cursor.getString(_cursorIndexOfCreateVideoAPI));
                }
                _result.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _result.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _result.setOwner(null);
                } else {
                    _result.setOwner(_cursor.getString(_cursorIndexOfCreatorID));
                }
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _result.setCaption(null);
                } else {
                    _result.setCaption(_cursor.getString(_cursorIndexOfIconPath));
                }
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _result.setColor(null);
                } else {
                    _result.setColor(_cursor.getString(_cursorIndexOfColor));
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _result.setUpdatedAt(null);
                } else {
                    _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _result.setDeletedAt(null);
                } else {
                    _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
                }
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _result.setFloorId(null);
                } else {
                    _result.setFloorId(_cursor.getString(_cursorIndexOfFloorID));
                }
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _result.setAddress(null);
                } else {
                    _result.setAddress(_cursor.getString(_cursorIndexOfLastSynced));
                }
                _result.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _result.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setPublished(_tmp != 0);
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _result.setMarkerType(null);
                } else {
                    _result.setMarkerType(_cursor.getString(_cursorIndexOfDeleteApi));
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _result.setVisible(_tmp_1 != 0);
                _result.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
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
     * For the floor whose floorLocalID equals idx, returns the row with the highest localID among
     * those whose quickTapped column is 1, or null when there is none. quickTapped holds the
     * visible flag written as 1 or 0, so this picks the highest-keyed visible marker on that
     * floor. Rows with a deletedAt value are not excluded.
     */
    @Override
    public Marker getAt(int idx) {
        // Example: floor 4 has rows with localID 10 (quickTapped 1), 12 (quickTapped 0) and 11
        // (quickTapped 1). getAt(4) skips 12 and returns the row with localID 11.
        final String _sql = "SELECT * FROM markers WHERE quickTapped = 1 AND floorLocalID = ? ORDER BY localID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // idx is bound as the floorLocalID value.
        _statement.bindLong(1, idx);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            final Marker _result;
            // An empty result, meaning no visible row on that floor, takes the null branch.
            if (_cursor.moveToFirst()) {
                _result = new Marker();
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _result.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _result.setServerRemoteId(null);
                } else {
                    _result.setServerRemoteId(_cursor.getString(_cursorIndexOfServerRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _result.setRemoteID(null);
                } else {
                    _result.setRemoteID(_cursor.getString(_cursorIndexOfRemoteID));
                }
                _result.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _result.setFloorRemoteId(null);
                } else {
                    _result.setFloorRemoteId(_cursor.getString(_cursorIndexOfFloorRemoteID));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                _result.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _result.setIcon(null);
                } else {
                    _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _result.setLabel(null);
                } else {
                    _result.setLabel(_cursor.getString(_cursorIndexOfNewIcon));
                }
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _result.setCategory(null);
                } else {
                    _result.setCategory(_cursor.getString(_cursorIndexOfNewColor));
                }
                _result.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _result.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _result.setCreatedAt(null);
                } else {
                    _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _result.setImageUrl(null);
                } else {
                    _result.setImageUrl(_cursor.getString(_cursorIndexOfImageAPI));
                }
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _result.setThumbnail(null);
                } else {
                    _result.setThumbnail(_cursor.getString(_cursorIndexOfCreateVideoAPI));
                }
                _result.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _result.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _result.setOwner(null);
                } else {
                    _result.setOwner(_cursor.getString(_cursorIndexOfCreatorID));
                }
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _result.setCaption(null);
                } else {
                    _result.setCaption(_cursor.getString(_cursorIndexOfIconPath));
                }
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _result.setColor(null);
                } else {
                    _result.setColor(_cursor.getString(_cursorIndexOfColor));
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _result.setUpdatedAt(null);
                } else {
                    _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _result.setDeletedAt(null);
                } else {
                    _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
                }
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _result.setFloorId(null);
                } else {
                    _result.setFloorId(_cursor.getString(_cursorIndexOfFloorID));
                }
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _result.setAddress(null);
                } else {
                    _result.setAddress(_cursor.getString(_cursorIndexOfLastSynced));
                }
                _result.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _result.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setPublished(_tmp != 0);
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _result.setMarkerType(null);
                } else {
                    _result.setMarkerType(_cursor.getString(_cursorIndexOfDeleteApi));
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _result.setVisible(_tmp_1 != 0);
                _result.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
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
     * Returns the name column of the row with this localID. Null covers both a missing row and a
     * stored NULL name.
     */
    @Override
    public String findByIndex(int localID) {
        final String _sql = "SELECT name FROM markers WHERE localID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, localID);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only selected column, name.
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
            _statement.release();
        }
    }

    /**
     * Returns the floorRemoteID column of the row with this localID. It returns null when the row
     * is missing or the stored value is NULL.
     */
    @Override
    public String getDescription(int localID) {
        final String _sql = "SELECT floorRemoteID FROM markers WHERE localID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, localID);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only selected column, floorRemoteID.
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
            _statement.release();
        }
    }

    /**
     * Overwrites the row keyed by the Marker's index with all of its current fields, inside a
     * transaction. A Marker built from scratch replaces the stored values rather than merging with
     * them. Reading the row first with getById keeps the fields the caller did not set.
     */
    @Override
    public void update(Marker marker) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The affected-row count that handle returns is dropped. Updating a localID that no
            // row has changes nothing and reports nothing.
            updateAdapter.handle(marker);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the Marker and discards the returned row id. It gets the same thread check,
     * transaction and conflict behaviour as insertAndGetId.
     */
    @Override
    public void insert(Marker marker) {
        insertAndGetId(marker);
    }

    /**
     * Inserts the Marker in its own transaction and returns the rowid that SQLite reports for the
     * new row. When the Marker's index is 0, localID is bound as NULL. The passed Marker's index
     * is left as it was by this method.
     */
    @Override
    public long insertAndGetId(Marker marker) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // A constraint conflict throws out of insertAndReturnId. That skips
            // setTransactionSuccessful, so endTransaction rolls the insert back and no id is
            // returned.
            long _result = insertionAdapter.insertAndReturnId(marker);
            database.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so endTransaction commits before
            // the id reaches the caller.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Lists the rows of floor idx, matched on floorLocalID, whose deletedAt is NULL, in no stated
     * order. It returns an empty list when the floor has none. countByFloor counts exactly this
     * set, and observeById watches it.
     */
    @Override
    public List<Marker> listByGroup(int idx) {
        // The deletedAt is NULL test keeps only rows without a deletedAt value. A row with
        // deletedAt set stays in the table but drops out of this list.
        final String _sql = "SELECT * FROM markers WHERE floorLocalID = ? AND deletedAt is NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, idx);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
            final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
            final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
            final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
            final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
            final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
            final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
            final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
            final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
            final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
            final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            // The list is sized from getCount, and the loop adds one Marker per matching row.
            final List<Marker> _result = new ArrayList<Marker>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Marker _item;
                _item = new Marker();
                _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                final String _tmpServerRemoteID;
                if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                    _tmpServerRemoteID = null;
                } else {
                    _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
                }
                _item.setServerRemoteId(_tmpServerRemoteID);
                final String _tmpRemoteID;
                if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                    _tmpRemoteID = null;
                } else {
                    _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
                }
                _item.setRemoteID(_tmpRemoteID);
                _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                final String _tmpFloorRemoteID;
                if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                    _tmpFloorRemoteID = null;
                } else {
                    _tmpFloorRemoteID = _cursor.getString(_cursorIndexOfFloorRemoteID);
                }
                _item.setFloorRemoteId(_tmpFloorRemoteID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmpIcon);
                final String _tmpNewIcon;
                if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                    _tmpNewIcon = null;
                } else {
                    _tmpNewIcon = _cursor.getString(_cursorIndexOfNewIcon);
                }
                _item.setLabel(_tmpNewIcon);
                final String _tmpNewColor;
                if (_cursor.isNull(_cursorIndexOfNewColor)) {
                    _tmpNewColor = null;
                } else {
                    _tmpNewColor = _cursor.getString(_cursorIndexOfNewColor);
                }
                _item.setCategory(_tmpNewColor);
                _item.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                _item.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpImageAPI;
                if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                    _tmpImageAPI = null;
                } else {
                    _tmpImageAPI = _cursor.getString(_cursorIndexOfImageAPI);
                }
                _item.setImageUrl(_tmpImageAPI);
                final String _tmpCreateVideoAPI;
                if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                    _tmpCreateVideoAPI = null;
                } else {
                    _tmpCreateVideoAPI = _cursor.getString(_cursorIndexOfCreateVideoAPI);
                }
                _item.setThumbnail(_tmpCreateVideoAPI);
                _item.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                _item.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                final String _tmpCreatorID;
                if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                    _tmpCreatorID = null;
                } else {
                    _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
                }
                _item.setOwner(_tmpCreatorID);
                final String _tmpIconPath;
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                    _tmpIconPath = null;
                } else {
                    _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                }
                _item.setCaption(_tmpIconPath);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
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
                final String _tmpFloorID;
                if (_cursor.isNull(_cursorIndexOfFloorID)) {
                    _tmpFloorID = null;
                } else {
                    _tmpFloorID = _cursor.getString(_cursorIndexOfFloorID);
                }
                _item.setFloorId(_tmpFloorID);
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                final String _tmpLastSynced;
                if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                    _tmpLastSynced = null;
                } else {
                    _tmpLastSynced = _cursor.getString(_cursorIndexOfLastSynced);
                }
                _item.setAddress(_tmpLastSynced);
                _item.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                _item.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                // The deleted column becomes published by the non-zero test.
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp != 0;
                _item.setPublished(_tmpDeleted);
                final String _tmpDeleteApi;
                if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                    _tmpDeleteApi = null;
                } else {
                    _tmpDeleteApi = _cursor.getString(_cursorIndexOfDeleteApi);
                }
                _item.setMarkerType(_tmpDeleteApi);
                // quickTapped becomes visible by the same non-zero test.
                final boolean _tmpQuickTapped;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                _tmpQuickTapped = _tmp_1 != 0;
                _item.setVisible(_tmpQuickTapped);
                _item.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows that listByGroup returns for floor idx, those whose floorLocalID equals idx
     * and whose deletedAt is NULL. Example: a floor with five rows, two of which have a deletedAt
     * value, gives 3.
     */
    @Override
    public int countByFloor(int idx) {
        final String _sql = "SELECT count(*) FROM markers WHERE floorLocalID = ? AND deletedAt is NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, idx);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) yields one row even when nothing matches, so 0 comes from the count itself.
            // The fallback covers an empty cursor.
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
     * Returns a LiveData holding the rows of floor floorLocalId whose deletedAt is NULL, the same
     * set as listByGroup. The query runs when the LiveData becomes active. It runs again whenever
     * Room's invalidation tracker reports a change to the markers table while the LiveData is
     * observed, so writes made through insert, update or delete refresh observers.
     */
    @Override
    public LiveData<List<Marker>> observeById(int floorLocalId) {
        final String _sql = "SELECT * FROM markers WHERE floorLocalID = ? AND deletedAt is NULL";
        // The query object is acquired and bound once, here, and then reused by every run of
        // call(). It is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, floorLocalId);
        // The table array names what the tracker watches. false means the Callable is not wrapped
        // in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"markers"}, false, new Callable<List<Marker>>() {
            @Override
            public List<Marker> call() throws Exception {
                // There is no assertNotMainThread here, because this body runs on Room's query
                // executor rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
                    final int _cursorIndexOfServerLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
                    final int _cursorIndexOfServerRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRemoteID");
                    final int _cursorIndexOfRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
                    final int _cursorIndexOfFloorLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLocalID");
                    final int _cursorIndexOfFloorRemoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorRemoteID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayID = CursorUtil.getColumnIndexOrThrow(_cursor, "displayID");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfNewIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newIcon");
                    final int _cursorIndexOfNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newColor");
                    final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
                    final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfImageAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAPI");
                    final int _cursorIndexOfCreateVideoAPI = CursorUtil.getColumnIndexOrThrow(_cursor, "createVideoAPI");
                    final int _cursorIndexOfPOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetX");
                    final int _cursorIndexOfPOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "pOffsetY");
                    final int _cursorIndexOfCreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
                    final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfFloorID = CursorUtil.getColumnIndexOrThrow(_cursor, "floorID");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
                    final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dispOrder");
                    final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDeleteApi = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteApi");
                    final int _cursorIndexOfQuickTapped = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTapped");
                    final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
                    // Each refresh builds a new list. Observers receive a fresh list object rather
                    // than a changed old one.
                    final List<Marker> _result = new ArrayList<Marker>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Marker _item;
                        _item = new Marker();
                        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                        _item.setServerLocalId(_cursor.getInt(_cursorIndexOfServerLocalID));
                        final String _tmpServerRemoteID;
                        if (_cursor.isNull(_cursorIndexOfServerRemoteID)) {
                            _tmpServerRemoteID = null;
                        } else {
                            _tmpServerRemoteID = _cursor.getString(_cursorIndexOfServerRemoteID);
                        }
                        _item.setServerRemoteId(_tmpServerRemoteID);
                        final String _tmpRemoteID;
                        if (_cursor.isNull(_cursorIndexOfRemoteID)) {
                            _tmpRemoteID = null;
                        } else {
                            _tmpRemoteID = _cursor.getString(_cursorIndexOfRemoteID);
                        }
                        _item.setRemoteID(_tmpRemoteID);
                        _item.setFloorLocalId(_cursor.getInt(_cursorIndexOfFloorLocalID));
                        final String _tmpFloorRemoteID;
                        if (_cursor.isNull(_cursorIndexOfFloorRemoteID)) {
                            _tmpFloorRemoteID = null;
                        } else {
                            _tmpFloorRemoteID = _cursor.getString(_cursorIndexOfFloorRemoteID);
                        }
                        _item.setFloorRemoteId(_tmpFloorRemoteID);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _item.setPriority(_cursor.getInt(_cursorIndexOfDisplayID));
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _item.setIcon(_tmpIcon);
                        final String _tmpNewIcon;
                        if (_cursor.isNull(_cursorIndexOfNewIcon)) {
                            _tmpNewIcon = null;
                        } else {
                            _tmpNewIcon = _cursor.getString(_cursorIndexOfNewIcon);
                        }
                        _item.setLabel(_tmpNewIcon);
                        final String _tmpNewColor;
                        if (_cursor.isNull(_cursorIndexOfNewColor)) {
                            _tmpNewColor = null;
                        } else {
                            _tmpNewColor = _cursor.getString(_cursorIndexOfNewColor);
                        }
                        _item.setCategory(_tmpNewColor);
                        _item.setAltitude(_cursor.getDouble(_cursorIndexOfOffsetX));
                        _item.setZoom(_cursor.getDouble(_cursorIndexOfOffsetY));
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(_tmpCreatedAt);
                        final String _tmpImageAPI;
                        if (_cursor.isNull(_cursorIndexOfImageAPI)) {
                            _tmpImageAPI = null;
                        } else {
                            _tmpImageAPI = _cursor.getString(_cursorIndexOfImageAPI);
                        }
                        _item.setImageUrl(_tmpImageAPI);
                        final String _tmpCreateVideoAPI;
                        if (_cursor.isNull(_cursorIndexOfCreateVideoAPI)) {
                            _tmpCreateVideoAPI = null;
                        } else {
                            _tmpCreateVideoAPI = _cursor.getString(_cursorIndexOfCreateVideoAPI);
                        }
                        _item.setThumbnail(_tmpCreateVideoAPI);
                        _item.setOffsetXPercent(_cursor.getDouble(_cursorIndexOfPOffsetX));
                        _item.setOffsetYPercent(_cursor.getDouble(_cursorIndexOfPOffsetY));
                        final String _tmpCreatorID;
                        if (_cursor.isNull(_cursorIndexOfCreatorID)) {
                            _tmpCreatorID = null;
                        } else {
                            _tmpCreatorID = _cursor.getString(_cursorIndexOfCreatorID);
                        }
                        _item.setOwner(_tmpCreatorID);
                        final String _tmpIconPath;
                        if (_cursor.isNull(_cursorIndexOfIconPath)) {
                            _tmpIconPath = null;
                        } else {
                            _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                        }
                        _item.setCaption(_tmpIconPath);
                        final String _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        _item.setColor(_tmpColor);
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
                        final String _tmpFloorID;
                        if (_cursor.isNull(_cursorIndexOfFloorID)) {
                            _tmpFloorID = null;
                        } else {
                            _tmpFloorID = _cursor.getString(_cursorIndexOfFloorID);
                        }
                        _item.setFloorId(_tmpFloorID);
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        final String _tmpLastSynced;
                        if (_cursor.isNull(_cursorIndexOfLastSynced)) {
                            _tmpLastSynced = null;
                        } else {
                            _tmpLastSynced = _cursor.getString(_cursorIndexOfLastSynced);
                        }
                        _item.setAddress(_tmpLastSynced);
                        _item.setSortOrder(_cursor.getInt(_cursorIndexOfDispOrder));
                        _item.setHeight(_cursor.getInt(_cursorIndexOfImageCount));
                        // The deleted column becomes published, with any non-zero value read as
                        // true.
                        final boolean _tmpDeleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp != 0;
                        _item.setPublished(_tmpDeleted);
                        final String _tmpDeleteApi;
                        if (_cursor.isNull(_cursorIndexOfDeleteApi)) {
                            _tmpDeleteApi = null;
                        } else {
                            _tmpDeleteApi = _cursor.getString(_cursorIndexOfDeleteApi);
                        }
                        _item.setMarkerType(_tmpDeleteApi);
                        // quickTapped becomes visible by the same non-zero test.
                        final boolean _tmpQuickTapped;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfQuickTapped);
                        _tmpQuickTapped = _tmp_1 != 0;
                        _item.setVisible(_tmpQuickTapped);
                        _item.setLevel(_cursor.getInt(_cursorIndexOfIconResource));
                        // Each row adds its own new Marker to this run's list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement must stay bound for the
                    // next refresh.
                    _cursor.close();
                }
            }

            // Releases the pooled query when the Callable is garbage-collected, since no run of
            // call() releases it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
