/*
 * Maps rows of the floor_plans SQLite table to and from Settings objects through Room, and
 * implements SessionStore with lookups, counts, an insert, updates, deletes and one observable
 * query. Writes go through four adapters and one shared statement. All five are built once in the
 * constructor and reused for the life of the object, and each write runs inside a database
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind arguments by 1-based index, walk a
 * cursor and copy each column into a new Settings through its setters. They then close the cursor
 * and release the query in finally blocks. The column order in the INSERT and UPDATE text, the
 * bind indices and the column names the readers look up must all stay in step.
 */
package app.image.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared raw, without type arguments, and observeFloors returns a raw
 * LiveData, so calls that pass Settings or CodeValue values through them would otherwise raise
 * unchecked warnings; this annotation silences those for the whole class.
 */
@SuppressWarnings("unchecked")
public final class FloorPlanDaoImpl implements SessionStore {
    /**
     * Shared by every method. Statements are compiled against it, transactions are begun, marked
     * and ended on it, and its invalidation tracker drives observeFloors. Anonymous inner classes
     * reach it through the static getDatabase accessor rather than the field directly.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT text and the bind logic for one Settings. insert() reuses it on every call,
     * so each call only binds a fresh Settings and executes. The compiled statement is kept
     * between calls rather than rebuilt each time.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes one row by localID. Only the key is bound, so every other field of the Settings
     * passed in is ignored. The Callable built in delete() reaches this adapter through
     * getDeletionAdapter.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites every column of one row keyed by localID. update() is the only caller. Its SET
     * order must match the insert column order, because both adapters bind the same getters to the
     * same indices 1 to 42.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Unlike the other adapters it binds a CodeValue rather than a Settings, touching only localID
     * and name. removeItem() is its only caller.
     */
    private final EntityDeletionOrUpdateAdapter nameUpdateAdapter;

    /**
     * Only deleteAll() uses it. SharedSQLiteStatement hands its single compiled statement to one
     * caller at a time. A second caller that acquires it while it is held gets a newly compiled
     * statement instead of waiting, so overlapping deleteAll calls do not block each other here.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds all five statement holders up front against the given database. None of them compiles
     * SQL yet: each compiles its statement on first acquire, so constructing this object does no
     * database work. The same database reference is stored for the read methods, which acquire
     * their own pooled queries per call.
     */
    public FloorPlanDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Settings>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail this statement and throw,
                // undoing only this statement's changes. insert() then never reaches
                // setTransactionSuccessful, so endTransaction discards the transaction. The list
                // names 42 columns and VALUES holds 42 placeholders. Position 24, localID, is
                // wrapped in nullif(?, 0): a bound 0 is written as NULL, while any other number,
                // such as 15, is written as 15.
                return "INSERT OR ABORT INTO `floor_plans` (`remoteID`,`API`,`serverAPI`,`floorAPI`,`unassignedAPI`,`iWidth`,`iHeight`,`dWidth`,`dHeight`,`rotation`,`name`,`path`,`isMap`,`typeID`,`type`,`typeName`,`location`,`createdAt`,`updatedAt`,`deletedAt`,`creatorID`,`lastAccessed`,`orderIndex`,`localID`,`parentFloorID`,`serverLocalID`,`hasNewImage`,`remoteFileName`,`localFileName`,`localImagePath`,`localThumbImagePath`,`lastSynced`,`offsetX`,`offsetY`,`locationID`,`token`,`numTimelapses`,`numVideos`,`num360`,`numMarkers`,`numOfImages`,`settingsSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Settings value) {
                // Index 1 feeds remoteID. getById(String) and countById match on this column, and
                // countModified, listByTag and the second half of searchSessions test it for NULL.
                // A Settings inserted with getArtist returning null is therefore counted by
                // countModified and can be returned by listByTag.
                if (value.getArtist() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArtist());
                }
                if (value.getAlbum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlbum());
                }
                if (value.getGenre() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGenre());
                }
                if (value.getComposer() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComposer());
                }
                if (value.getLyricist() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLyricist());
                }
                // Indices 6 and 7, iWidth and iHeight, come from int getters bound with bindLong.
                // The int widens to long without loss, so a value of -3 is stored as -3 and read
                // back by getInt as -3.
                stmt.bindLong(6, value.getTrackCount());
                stmt.bindLong(7, value.getDiscNumber());
                // Indices 8 to 10, dWidth, dHeight and rotation, are bound as doubles. The readers
                // use getDouble for these same three columns, so fractional values such as 1.5
                // survive the round trip.
                stmt.bindDouble(8, value.getGain());
                stmt.bindDouble(9, value.getTempo());
                stmt.bindDouble(10, value.getDuration());
                if (value.getMood() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMood());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getKey());
                }
                // SQLite has no boolean type, so isExplicit is stored in isMap as 1 for true and 0
                // for false. The readers reverse it with != 0, so any nonzero number already in
                // the column, for example 2, reads back as true.
                final int _tmp = value.isExplicit() ? 1 : 0;
                stmt.bindLong(13, _tmp);
                if (value.getLyrics() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLyrics());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSubtitle());
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNotes());
                }
                // getOptions is turned into a string by Converters.stateToJson and stored in the
                // location column. The string is then null-checked like any other reference value.
                // The readers reverse this with Converters.jsonToState, which is handed null when
                // the column holds NULL.
                final String _tmp_1 = Converters.stateToJson(value.getOptions());
                if (_tmp_1 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_1);
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUrl());
                }
                if (value.getSourceName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSourceName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPath());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getImageUrl());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUuid());
                }
                // Index 23, orderIndex, takes getRank. The next line binds getYear to index 24,
                // the placeholder that nullif wraps, so getYear is the value that becomes localID.
                stmt.bindLong(23, value.getRank());
                // This getYear value is what later identifies the row: deletionAdapter,
                // updateAdapter and getById(int) all match localID against it. When it is 0,
                // nullif stores NULL instead, and localID = 0 will then not match that row in
                // those statements.
                stmt.bindLong(24, value.getYear());
                stmt.bindLong(25, value.getSampleRate());
                stmt.bindLong(26, value.getBitrate());
                // hasNewImage is stored from isShuffled as 1 or 0, using the same
                // boolean-to-integer rule as index 13, and is read back the same way.
                final int _tmp_2 = value.isShuffled() ? 1 : 0;
                stmt.bindLong(27, _tmp_2);
                if (value.getLabel() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getLabel());
                }
                if (value.getFamily() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFamily());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getDisplayName());
                }
                if (value.getSortKey() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getSortKey());
                }
                if (value.getFallbackName() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getFallbackName());
                }
                // Indices 33 and 34, offsetX and offsetY, come from int getters bound as long. The
                // readers use getInt, so a value outside the int range that reached the column
                // some other way would not round-trip through this class.
                stmt.bindLong(33, value.getPosition());
                stmt.bindLong(34, value.getLength());
                if (value.getCoverPath() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCoverPath());
                }
                if (value.getShortTitle() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getShortTitle());
                }
                // Indices 37 to 41 fill numTimelapses, numVideos, num360, numMarkers and
                // numOfImages from five int getters, in that order. Each is bound as long and read
                // back with getInt.
                stmt.bindLong(37, value.getMinSize());
                stmt.bindLong(38, value.getMaxSize());
                stmt.bindLong(39, value.getStartOffset());
                stmt.bindLong(40, value.getEndOffset());
                stmt.bindLong(41, value.getRetries());
                final int _tmp_3 = value.isEnabled() ? 1 : 0;
                // Index 42, settingsSelected, is the last placeholder. The statement has exactly
                // 42 parameters, so every index from 1 to 42 is bound on each call, either with a
                // value or with NULL.
                stmt.bindLong(42, _tmp_3);
            }
        };
        // For a Settings whose getYear returns 12, this removes the row with localID 12, whatever
        // its other values. A key that matches no row deletes nothing and raises no error.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Settings>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `floor_plans` WHERE `localID` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Settings value) {
                // The single placeholder is bound from getYear, the same getter that fills localID
                // at index 24 of the insert. A Settings read back by any reader here carries that
                // key in setYear, so passing it to delete() finds its own row.
                stmt.bindLong(1, value.getYear());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Settings>(database) {
            @Override
            protected String createQuery() {
                // Rewrites all 42 columns, including localID itself, of the row whose localID
                // equals placeholder 43. Unlike the insert, localID is bound plainly here without
                // nullif, so a getYear of 0 writes 0. UPDATE OR ABORT makes a constraint conflict
                // throw, and update() then rolls the transaction back.
                return "UPDATE OR ABORT `floor_plans` SET `remoteID` = ?,`API` = ?,`serverAPI` = ?,`floorAPI` = ?,`unassignedAPI` = ?,`iWidth` = ?,`iHeight` = ?,`dWidth` = ?,`dHeight` = ?,`rotation` = ?,`name` = ?,`path` = ?,`isMap` = ?,`typeID` = ?,`type` = ?,`typeName` = ?,`location` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`creatorID` = ?,`lastAccessed` = ?,`orderIndex` = ?,`localID` = ?,`parentFloorID` = ?,`serverLocalID` = ?,`hasNewImage` = ?,`remoteFileName` = ?,`localFileName` = ?,`localImagePath` = ?,`localThumbImagePath` = ?,`lastSynced` = ?,`offsetX` = ?,`offsetY` = ?,`locationID` = ?,`token` = ?,`numTimelapses` = ?,`numVideos` = ?,`num360` = ?,`numMarkers` = ?,`numOfImages` = ?,`settingsSelected` = ? WHERE `localID` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Settings value) {
                if (value.getArtist() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArtist());
                }
                if (value.getAlbum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlbum());
                }
                if (value.getGenre() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGenre());
                }
                if (value.getComposer() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComposer());
                }
                if (value.getLyricist() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLyricist());
                }
                stmt.bindLong(6, value.getTrackCount());
                stmt.bindLong(7, value.getDiscNumber());
                stmt.bindDouble(8, value.getGain());
                stmt.bindDouble(9, value.getTempo());
                stmt.bindDouble(10, value.getDuration());
                if (value.getMood() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMood());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getKey());
                }
                final int _tmp = value.isExplicit() ? 1 : 0;
                stmt.bindLong(13, _tmp);
                if (value.getLyrics() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLyrics());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSubtitle());
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNotes());
                }
                final String _tmp_1 = Converters.stateToJson(value.getOptions());
                if (_tmp_1 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_1);
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUrl());
                }
                if (value.getSourceName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSourceName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPath());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getImageUrl());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUuid());
                }
                stmt.bindLong(23, value.getRank());
                // Index 24 sets localID to the same getYear that index 43 matches. The key is
                // written back with its own value, so an update never moves a row to a different
                // localID.
                stmt.bindLong(24, value.getYear());
                stmt.bindLong(25, value.getSampleRate());
                stmt.bindLong(26, value.getBitrate());
                final int _tmp_2 = value.isShuffled() ? 1 : 0;
                stmt.bindLong(27, _tmp_2);
                if (value.getLabel() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getLabel());
                }
                if (value.getFamily() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFamily());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getDisplayName());
                }
                if (value.getSortKey() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getSortKey());
                }
                if (value.getFallbackName() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getFallbackName());
                }
                stmt.bindLong(33, value.getPosition());
                stmt.bindLong(34, value.getLength());
                if (value.getCoverPath() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCoverPath());
                }
                if (value.getShortTitle() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getShortTitle());
                }
                stmt.bindLong(37, value.getMinSize());
                stmt.bindLong(38, value.getMaxSize());
                stmt.bindLong(39, value.getStartOffset());
                stmt.bindLong(40, value.getEndOffset());
                stmt.bindLong(41, value.getRetries());
                final int _tmp_3 = value.isEnabled() ? 1 : 0;
                stmt.bindLong(42, _tmp_3);
                // The WHERE key. If no row has this localID, the update changes nothing and raises
                // no error. EntityDeletionOrUpdateAdapter.handle reports the affected row count,
                // and update() drops that count.
                stmt.bindLong(43, value.getYear());
            }
        };
        // Updates just localID and name from a CodeValue. getCode is both the new localID and the
        // match key, so the key never changes and only name is replaced. For a CodeValue with code
        // 7 and value "Lobby", the row with localID 7 gets name "Lobby". A null value writes NULL
        // into name.
        this.nameUpdateAdapter = new EntityDeletionOrUpdateAdapter<CodeValue>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `floor_plans` SET `localID` = ?,`name` = ? WHERE `localID` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final CodeValue value) {
                // Index 1 writes getCode into localID. It is bound again at index 3 for the WHERE
                // clause, and both bindings read the same getter.
                stmt.bindLong(1, value.getCode());
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
                // The WHERE key. If no row has this localID, nothing is updated and no error is
                // raised.
                stmt.bindLong(3, value.getCode());
            }
        };
        // Shared statement that deletes every row with no WHERE clause. It is acquired and
        // released around each use in deleteAll().
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The statement takes no parameters, so deleteAll executes it without binding
                // anything. No WHERE clause means every row in floor_plans is removed.
                final String _query = "DELETE FROM floor_plans";
                return _query;
            }
        };
    }

    /**
     * Static accessor used by the anonymous Callables in observeFloors and delete to reach the
     * private database field of the enclosing instance. It returns the stored reference and does
     * nothing else.
     */
    static RoomDatabase getDatabase(FloorPlanDaoImpl dao) {
        return dao.database;
    }

    /**
     * Static accessor for the private deletionAdapter field, used by the Callable built in
     * delete(). It returns the stored reference.
     */
    static EntityDeletionOrUpdateAdapter getDeletionAdapter(FloorPlanDaoImpl dao) {
        return dao.deletionAdapter;
    }

    /**
     * Returns an empty immutable list from Collections.emptyList, meaning no converter objects are
     * listed for this class. The Converters calls in this class are static method calls and need
     * no instance.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Settings getById(final String reference) {
        // Returns the first row whose remoteID equals reference, or null when none matches. A null
        // reference is bound as SQL NULL, and remoteID = NULL is never true in SQL. getById(null)
        // therefore returns null even when rows with a NULL remoteID exist; those rows are reached
        // through the IS NULL queries in countModified and listByTag.
        final String _sql = "SELECT * FROM floor_plans WHERE remoteID = ?";
        // Takes a query object from Room's pool sized for one argument. It must go back through
        // release(), which the finally block does whether the read succeeds or throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (reference == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reference);
        }
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries. The check sits before the query runs, so nothing touches the
        // database on the wrong thread.
        this.database.assertNotMainThread();
        // The false argument asks DBUtil not to copy the cursor into memory first, and the null
        // argument passes no cancellation signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        // Everything that can throw after the cursor exists sits inside this try block: the column
        // lookups, the reads and the converter. The cursor is closed and the query released on
        // every exit path.
        try {
            // Column indices are looked up by name once per call rather than assumed by position,
            // so SELECT * stays correct if the table's physical column order differs. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException before any row is
            // read. The local names follow the Settings setters, not the columns: this one reads
            // remoteID into setArtist.
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            // The localID column feeds setYear. This is the key that the update and delete
            // adapters later bind from getYear, so a Settings returned here can be passed straight
            // to update or delete.
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            final Settings _result;
            // Only the first row is read. The query has no ORDER BY, so if several rows share the
            // remoteID, which one is returned depends on SQLite's scan order. An empty cursor
            // makes moveToFirst return false, and the method then returns null.
            if(_cursor.moveToFirst()) {
                _result = new Settings();
                final String _tmpArtist;
                // Text columns go through isNull first so that a SQL NULL becomes Java null on the
                // Settings rather than some placeholder text.
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _result.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _result.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _result.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _result.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _result.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                // Integer columns are read with getInt and no null check. A NULL in iWidth cannot
                // be told apart from whatever getInt returns for it, so Settings has no way to
                // carry an absent int.
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _result.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _result.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _result.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _result.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _result.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                // Reverses the 1/0 encoding used by the adapters: any stored value other than 0,
                // including negative numbers, becomes true.
                _tmpExplicit = _tmp != 0;
                _result.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _result.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _result.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // The location text, or null for a NULL column, goes through
                // Converters.jsonToState to rebuild the Flags object. Whatever that method returns
                // for null is what setOptions receives.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _result.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _result.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _result.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _result.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _result.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _result.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _result.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _result.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _result.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _result.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _result.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _result.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _result.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _result.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _result.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _result.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _result.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _result.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _result.setEnabled(_tmpIsEnabled);
            } else {
                // No matching row: the caller gets null, not an empty Settings. Callers must check
                // for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps run
            // even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countById(final String reference) {
        // count(*) always yields exactly one row, so the moveToFirst false branch below is only a
        // fallback. Three rows with remoteID "A" give 3. A null reference gives 0, because
        // remoteID = NULL matches nothing.
        final String _sql = "SELECT count(*) FROM floor_plans WHERE remoteID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (reference == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reference);
        }
        // The main-thread check comes after binding but before the query runs. A rejected call
        // still leaves the pooled statement acquired, since release happens only in the finally
        // block below.
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the single count(*) value. No column lookup by name is needed
                // because the result has exactly one column.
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

    @Override
    public Settings getById(final int position) {
        // Looks up a row by localID, the same key the update and delete adapters use. Returns null
        // when nothing matches. Since the insert stores 0 as NULL through nullif, a position of 0
        // matches no row written that way.
        final String _sql = "SELECT * FROM floor_plans WHERE localID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long for binding. Negative positions are bound as is and simply
        // match nothing unless such a localID was stored.
        _statement.bindLong(_argIndex, position);
        this.database.assertNotMainThread();
        // The same DBUtil.query call as in the other readers, with no cursor copy and no
        // cancellation signal. This one runs against a statement keyed by an integer rather than
        // text.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            // localID is read back into setYear. A Settings returned here therefore carries the
            // same key that was passed in as position.
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            final Settings _result;
            // The query has no ORDER BY, so if more than one row shared a localID, only the first
            // row SQLite returns would be read. An empty result leaves moveToFirst false and the
            // method returns null.
            if(_cursor.moveToFirst()) {
                _result = new Settings();
                final String _tmpArtist;
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _result.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _result.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _result.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _result.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _result.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _result.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _result.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _result.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _result.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _result.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                _result.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _result.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _result.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // The location value is rebuilt through Converters.jsonToState, exactly as in the
                // other readers. A change to the stored format must keep stateToJson and
                // jsonToState in step for every reader.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _result.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _result.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _result.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _result.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _result.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _result.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _result.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _result.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _result.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _result.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _result.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _result.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _result.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _result.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _result.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _result.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _result.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _result.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _result.setEnabled(_tmpIsEnabled);
            } else {
                _result = null;
            }
            // Either the populated Settings from the first row or null. The cursor and pooled
            // query are already scheduled for release by the finally block.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Settings> getAll() {
        // Reads every row, ordered newest first by createdAt. createdAt values are bound as
        // strings from getUrl, and the order follows SQLite's comparison of whatever is stored in
        // that column.
        final String _sql = "SELECT * FROM floor_plans ORDER BY createdAt DESC";
        // Zero arguments: the statement is acquired with no bind slots, and nothing is bound
        // before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            // The list is pre-sized to the cursor's row count to avoid growth while filling it. An
            // empty table yields an empty list, never null.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext both advances and tests. The
            // loop runs once per row and stops when the rows are exhausted.
            while(_cursor.moveToNext()) {
                final Settings _item;
                // A new Settings is created for each row, so list entries never share state and
                // callers may modify one entry without affecting the others.
                _item = new Settings();
                final String _tmpArtist;
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _item.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _item.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _item.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _item.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _item.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _item.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _item.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _item.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                _item.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _item.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _item.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // Each row's location text is converted separately. A converter failure on any one
                // row throws out of the loop, and the finally block still closes the cursor.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _item.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _item.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _item.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _item.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _item.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _item.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _item.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _item.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _item.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _item.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _item.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _item.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _item.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _item.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _item.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _item.setEnabled(_tmpIsEnabled);
                // Rows are appended in cursor order, which is createdAt descending because of the
                // ORDER BY above.
                _result.add(_item);
            }
            // Returns the filled list. The cursor and pooled query are released by the finally
            // block before control leaves the method.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Settings> searchSessions(final String date, final String tableId) {
        // AND binds tighter than OR in SQL, so this selects rows with updatedAt greater than date,
        // plus rows that have no remoteID and whose creatorID equals tableId. With date "5" and
        // tableId "u1", a row with updatedAt "7" is returned whatever its creatorID. So is a row
        // with NULL remoteID and creatorID "u1", whatever its updatedAt. A null date makes the
        // first test NULL, leaving only the second half able to match.
        final String _sql = "SELECT * FROM floor_plans WHERE updatedAt > ? OR remoteID is NULL AND creatorID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // The second placeholder, creatorID, is bound independently of the first. A null tableId
        // makes creatorID = NULL false for every row, so only the updatedAt comparison can then
        // select anything.
        _argIndex = 2;
        if (tableId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tableId);
        }
        this.database.assertNotMainThread();
        // No ORDER BY is given, so the returned list follows SQLite's scan order rather than any
        // field of Settings.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            // Pre-sized from getCount like the other list readers. When neither condition matches
            // any row, the result is an empty list.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Settings _item;
                _item = new Settings();
                final String _tmpArtist;
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _item.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _item.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _item.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _item.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _item.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _item.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _item.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _item.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                _item.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _item.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _item.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // The location column is converted per row here as well. Rows returned by the
                // updatedAt branch and by the IS NULL branch are built identically.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _item.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _item.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _item.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _item.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _item.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _item.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _item.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _item.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _item.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _item.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _item.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _item.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _item.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _item.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _item.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _item.setEnabled(_tmpIsEnabled);
                _result.add(_item);
            }
            // One list holds rows from both halves of the WHERE clause. Nothing marks which
            // condition selected a row, and a row meeting both conditions appears once.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Settings> listByTag(final String tagName) {
        // Returns rows that have no remoteID and whose creatorID equals tagName, the same set as
        // the second half of searchSessions. A null tagName matches nothing, since creatorID =
        // NULL is never true, and the result is then an empty list.
        final String _sql = "SELECT * FROM floor_plans where remoteID is NULL AND creatorID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (tagName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tagName);
        }
        // As in every synchronous reader, the main-thread check runs before the cursor is opened.
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            // Sized from the row count; no matching rows gives an empty list rather than null.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Settings _item;
                _item = new Settings();
                final String _tmpArtist;
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _item.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _item.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _item.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _item.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _item.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _item.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _item.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _item.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                _item.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _item.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _item.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // Every row returned here has a NULL remoteID, so setArtist always receives null
                // for these rows, while location is still converted normally.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _item.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _item.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _item.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _item.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _item.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _item.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _item.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _item.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _item.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _item.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _item.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _item.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _item.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _item.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _item.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _item.setEnabled(_tmpIsEnabled);
                _result.add(_item);
            }
            // The list has no explicit order, because the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empties floor_plans inside one transaction. The inner finally always ends the transaction,
     * which commits only if setTransactionSuccessful was reached; otherwise the delete is rolled
     * back. The outer finally hands the statement back to deleteAllStatement, even when
     * beginTransaction itself throws.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, which is discarded here.
                // An already empty table simply removes 0 rows.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns the new row id from insertAndReturnId. A conflict under INSERT OR ABORT throws out
     * of that call before setTransactionSuccessful. endTransaction then rolls back, and the
     * exception reaches the caller.
     */
    @Override
    public long insert(final Settings entry) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The insertion adapter binds all 42 values and executes inside the transaction opened
            // just above. The long it returns is the id SQLite assigned to the new row.
            final long _result = this.insertionAdapter.insertAndReturnId(entry);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData observeFloors(final int index) {
        // Produces a LiveData list of rows whose serverLocalID equals index, newest createdAt
        // first. The result is recomputed whenever floor_plans changes while the LiveData is
        // observed.
        final String _sql = "SELECT * FROM floor_plans WHERE serverLocalID = ? ORDER BY createdAt DESC";
        // Unlike the synchronous readers, the query object is acquired once for the whole life of
        // the LiveData rather than once per call. It is therefore released in finalize, not in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound once here and stays fixed. Watching a different serverLocalID
        // needs a new call to observeFloors.
        _statement.bindLong(_argIndex, index);
        // Registers interest in the floor_plans table only. Any write to it through this database,
        // such as insert, update or deleteAll, invalidates the table and makes the LiveData re-run
        // call() and emit a fresh list to active observers. The false argument means call() is not
        // wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"floor_plans"}, false, new Callable< List<Settings>>() {
            @Override
            public List<Settings> call() throws Exception {
                // The anonymous Callable reaches the enclosing instance's database through
                // getDatabase. There is no assertNotMainThread here, because Room runs this
                // Callable on its own query executor rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(getDatabase(FloorPlanDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
                    final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
                    final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
                    final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
                    final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
                    final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
                    final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
                    final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
                    final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
                    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
                    final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
                    final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
                    final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
                    final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
                    final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
                    final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
                    final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
                    final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
                    final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
                    final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
                    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
                    // Each re-run builds a brand new list, so observers receive a new object on
                    // every emission rather than a mutated one.
                    final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Settings _item;
                        _item = new Settings();
                        final String _tmpArtist;
                        if(_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        _item.setArtist(_tmpArtist);
                        final String _tmpAlbum;
                        if(_cursor.isNull(_cursorIndexOfAlbum)) {
                            _tmpAlbum = null;
                        } else {
                            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        _item.setAlbum(_tmpAlbum);
                        final String _tmpGenre;
                        if(_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        _item.setGenre(_tmpGenre);
                        final String _tmpComposer;
                        if(_cursor.isNull(_cursorIndexOfComposer)) {
                            _tmpComposer = null;
                        } else {
                            _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                        }
                        _item.setComposer(_tmpComposer);
                        final String _tmpLyricist;
                        if(_cursor.isNull(_cursorIndexOfLyricist)) {
                            _tmpLyricist = null;
                        } else {
                            _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                        }
                        _item.setLyricist(_tmpLyricist);
                        final int _tmpTrackCount;
                        _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                        _item.setTrackCount(_tmpTrackCount);
                        final int _tmpDiscNumber;
                        _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                        _item.setDiscNumber(_tmpDiscNumber);
                        final double _tmpGain;
                        _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                        _item.setGain(_tmpGain);
                        final double _tmpTempo;
                        _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                        _item.setTempo(_tmpTempo);
                        final double _tmpDuration;
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpMood;
                        if(_cursor.isNull(_cursorIndexOfMood)) {
                            _tmpMood = null;
                        } else {
                            _tmpMood = _cursor.getString(_cursorIndexOfMood);
                        }
                        _item.setMood(_tmpMood);
                        final String _tmpKey;
                        if(_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        _item.setKey(_tmpKey);
                        final boolean _tmpExplicit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                        _tmpExplicit = _tmp != 0;
                        _item.setExplicit(_tmpExplicit);
                        final String _tmpLyrics;
                        if(_cursor.isNull(_cursorIndexOfLyrics)) {
                            _tmpLyrics = null;
                        } else {
                            _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                        }
                        _item.setLyrics(_tmpLyrics);
                        final String _tmpSubtitle;
                        if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        _item.setSubtitle(_tmpSubtitle);
                        final String _tmpNotes;
                        if(_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _item.setNotes(_tmpNotes);
                        final Flags _tmpOptions;
                        final String _tmp_1;
                        if(_cursor.isNull(_cursorIndexOfOptions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                        }
                        // The location text is converted per row on every re-run, so a change
                        // stored in location appears in the next emitted list.
                        _tmpOptions = Converters.jsonToState(_tmp_1);
                        _item.setOptions(_tmpOptions);
                        final String _tmpUrl;
                        if(_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpSourceName;
                        if(_cursor.isNull(_cursorIndexOfSourceName)) {
                            _tmpSourceName = null;
                        } else {
                            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                        }
                        _item.setSourceName(_tmpSourceName);
                        final String _tmpPath;
                        if(_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpImageUrl;
                        if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _item.setImageUrl(_tmpImageUrl);
                        final String _tmpUuid;
                        if(_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        _item.setUuid(_tmpUuid);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        _item.setRank(_tmpRank);
                        final int _tmpYear;
                        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        _item.setYear(_tmpYear);
                        final int _tmpSampleRate;
                        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                        _item.setSampleRate(_tmpSampleRate);
                        final int _tmpBitrate;
                        _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                        _item.setBitrate(_tmpBitrate);
                        final boolean _tmpIsShuffled;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                        _tmpIsShuffled = _tmp_2 != 0;
                        _item.setShuffled(_tmpIsShuffled);
                        final String _tmpLabel;
                        if(_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmpLabel);
                        final String _tmpFamily;
                        if(_cursor.isNull(_cursorIndexOfFamily)) {
                            _tmpFamily = null;
                        } else {
                            _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                        }
                        _item.setFamily(_tmpFamily);
                        final String _tmpDisplayName;
                        if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpSortKey;
                        if(_cursor.isNull(_cursorIndexOfSortKey)) {
                            _tmpSortKey = null;
                        } else {
                            _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                        }
                        _item.setSortKey(_tmpSortKey);
                        final String _tmpFallbackName;
                        if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                            _tmpFallbackName = null;
                        } else {
                            _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                        }
                        _item.setFallbackName(_tmpFallbackName);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        _item.setLength(_tmpLength);
                        final String _tmpCoverPath;
                        if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                            _tmpCoverPath = null;
                        } else {
                            _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                        }
                        _item.setCoverPath(_tmpCoverPath);
                        final String _tmpShortTitle;
                        if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                            _tmpShortTitle = null;
                        } else {
                            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                        }
                        _item.setShortTitle(_tmpShortTitle);
                        final int _tmpMinSize;
                        _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                        _item.setMinSize(_tmpMinSize);
                        final int _tmpMaxSize;
                        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                        _item.setMaxSize(_tmpMaxSize);
                        final int _tmpStartOffset;
                        _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                        _item.setStartOffset(_tmpStartOffset);
                        final int _tmpEndOffset;
                        _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                        _item.setEndOffset(_tmpEndOffset);
                        final int _tmpRetries;
                        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                        _item.setRetries(_tmpRetries);
                        final boolean _tmpIsEnabled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                        _tmpIsEnabled = _tmp_3 != 0;
                        _item.setEnabled(_tmpIsEnabled);
                        _result.add(_item);
                    }
                    // The new list becomes the LiveData's next value. An empty list is emitted
                    // when no rows match, not null.
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement is kept, with its
                    // binding, so the next invalidation can run the same query again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query goes back to the pool when this Callable is finalized by the
                // garbage collector, which is after the LiveData and its Callable are no longer
                // reachable.
                _statement.release();
            }
        });
    }

    /**
     * Rewrites the row matched by entity.getYear through updateAdapter inside a transaction.
     * handle returns the affected row count, which is dropped here, so updating a row that does
     * not exist succeeds silently.
     */
    @Override
    public void update(final Settings entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The transaction is marked successful only after handle returns. An OR ABORT conflict
            // skips that mark, and endTransaction rolls the change back.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The deletion itself lives in the Callable passed to vm.s_2.r. This method opens no
     * transaction and makes no main-thread check of its own, and returns whatever vm.s_2.r
     * returns. When the Callable runs, it removes the row whose localID equals entity.getYear.
     */
    @Override
    public vm.s_2 delete(final Settings entity) {
        return vm.s_2.r(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Inside the Callable the database is reached through the static accessor because
                // this code belongs to an anonymous class. The deletion runs within its own begin,
                // mark and end sequence.
                getDatabase(FloorPlanDaoImpl.this).beginTransaction();
                try {
                    // Binds entity.getYear into the DELETE ... WHERE localID = ? statement and
                    // executes it. A key that matches nothing removes no row and raises no error.
                    getDeletionAdapter(FloorPlanDaoImpl.this).handle(entity);
                    getDatabase(FloorPlanDaoImpl.this).setTransactionSuccessful();
                } finally {
                    getDatabase(FloorPlanDaoImpl.this).endTransaction();
                }
                // Callable<Void> must return something, and null is the only value of type Void.
                return null;
            }
        });
    }

    /**
     * Runs nameUpdateAdapter for the CodeValue inside a transaction. It writes entity.getValue
     * into name for the row whose localID equals entity.getCode. localID is left unchanged and no
     * row is deleted.
     */
    @Override
    public void removeItem(final CodeValue entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle's affected-row count is ignored. A code that matches no localID leaves the
            // table untouched and the method still returns normally.
            this.nameUpdateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countModified() {
        // Counts every row whose remoteID is NULL, across all creatorID values; listByTag returns
        // the subset for one creatorID. IS NULL does match NULL, unlike the = ? comparison used by
        // countById.
        final String _sql = "SELECT count(*) FROM floor_plans WHERE remoteID is NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // A single count(*) row is always present, so this reads its only column. The else
                // branch returning 0 is a fallback for an empty cursor.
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

    @Override
    public List<Settings> getByListing(final int tag) {
        // Uses the same filter as observeFloors, serverLocalID = tag, but reads once and without
        // ORDER BY, so row order is whatever SQLite returns. The result is an empty list when no
        // rows match.
        final String _sql = "SELECT * FROM floor_plans WHERE serverLocalID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long for binding. Each call binds its own value, since the
        // statement is acquired fresh and released in the finally block.
        _statement.bindLong(_argIndex, tag);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "API");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAPI");
            final int _cursorIndexOfComposer = CursorUtil.getColumnIndexOrThrow(_cursor, "floorAPI");
            final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "unassignedAPI");
            final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iWidth");
            final int _cursorIndexOfDiscNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iHeight");
            final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "dWidth");
            final int _cursorIndexOfTempo = CursorUtil.getColumnIndexOrThrow(_cursor, "dHeight");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMap");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "typeID");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFloorID");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLocalID");
            final int _cursorIndexOfIsShuffled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewImage");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localThumbImagePath");
            final int _cursorIndexOfFallbackName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
            final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfMinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numTimelapses");
            final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numVideos");
            final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "num360");
            final int _cursorIndexOfEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "numMarkers");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfImages");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsSelected");
            // Pre-sized from the row count; no matching rows gives an empty list.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Settings _item;
                _item = new Settings();
                final String _tmpArtist;
                if(_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                _item.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if(_cursor.isNull(_cursorIndexOfAlbum)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if(_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpComposer;
                if(_cursor.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _cursor.getString(_cursorIndexOfComposer);
                }
                _item.setComposer(_tmpComposer);
                final String _tmpLyricist;
                if(_cursor.isNull(_cursorIndexOfLyricist)) {
                    _tmpLyricist = null;
                } else {
                    _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
                }
                _item.setLyricist(_tmpLyricist);
                final int _tmpTrackCount;
                _tmpTrackCount = _cursor.getInt(_cursorIndexOfTrackCount);
                _item.setTrackCount(_tmpTrackCount);
                final int _tmpDiscNumber;
                _tmpDiscNumber = _cursor.getInt(_cursorIndexOfDiscNumber);
                _item.setDiscNumber(_tmpDiscNumber);
                final double _tmpGain;
                _tmpGain = _cursor.getDouble(_cursorIndexOfGain);
                _item.setGain(_tmpGain);
                final double _tmpTempo;
                _tmpTempo = _cursor.getDouble(_cursorIndexOfTempo);
                _item.setTempo(_tmpTempo);
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMood;
                if(_cursor.isNull(_cursorIndexOfMood)) {
                    _tmpMood = null;
                } else {
                    _tmpMood = _cursor.getString(_cursorIndexOfMood);
                }
                _item.setMood(_tmpMood);
                final String _tmpKey;
                if(_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                _item.setExplicit(_tmpExplicit);
                final String _tmpLyrics;
                if(_cursor.isNull(_cursorIndexOfLyrics)) {
                    _tmpLyrics = null;
                } else {
                    _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                }
                _item.setLyrics(_tmpLyrics);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpNotes;
                if(_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _item.setNotes(_tmpNotes);
                final Flags _tmpOptions;
                final String _tmp_1;
                if(_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
                }
                // The location column goes through Converters.jsonToState here too, so this
                // one-off read and observeFloors produce Settings built the same way for the same
                // serverLocalID.
                _tmpOptions = Converters.jsonToState(_tmp_1);
                _item.setOptions(_tmpOptions);
                final String _tmpUrl;
                if(_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpSourceName;
                if(_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null;
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                }
                _item.setSourceName(_tmpSourceName);
                final String _tmpPath;
                if(_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpImageUrl;
                if(_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpUuid;
                if(_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final int _tmpBitrate;
                _tmpBitrate = _cursor.getInt(_cursorIndexOfBitrate);
                _item.setBitrate(_tmpBitrate);
                final boolean _tmpIsShuffled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffled);
                _tmpIsShuffled = _tmp_2 != 0;
                _item.setShuffled(_tmpIsShuffled);
                final String _tmpLabel;
                if(_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpFamily;
                if(_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _item.setFamily(_tmpFamily);
                final String _tmpDisplayName;
                if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final String _tmpSortKey;
                if(_cursor.isNull(_cursorIndexOfSortKey)) {
                    _tmpSortKey = null;
                } else {
                    _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                }
                _item.setSortKey(_tmpSortKey);
                final String _tmpFallbackName;
                if(_cursor.isNull(_cursorIndexOfFallbackName)) {
                    _tmpFallbackName = null;
                } else {
                    _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName);
                }
                _item.setFallbackName(_tmpFallbackName);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpLength;
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                _item.setLength(_tmpLength);
                final String _tmpCoverPath;
                if(_cursor.isNull(_cursorIndexOfCoverPath)) {
                    _tmpCoverPath = null;
                } else {
                    _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
                }
                _item.setCoverPath(_tmpCoverPath);
                final String _tmpShortTitle;
                if(_cursor.isNull(_cursorIndexOfShortTitle)) {
                    _tmpShortTitle = null;
                } else {
                    _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                }
                _item.setShortTitle(_tmpShortTitle);
                final int _tmpMinSize;
                _tmpMinSize = _cursor.getInt(_cursorIndexOfMinSize);
                _item.setMinSize(_tmpMinSize);
                final int _tmpMaxSize;
                _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
                _item.setMaxSize(_tmpMaxSize);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                _item.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                _item.setEndOffset(_tmpEndOffset);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                _item.setRetries(_tmpRetries);
                final boolean _tmpIsEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp_3 != 0;
                _item.setEnabled(_tmpIsEnabled);
                _result.add(_item);
            }
            // The filled list is returned after the finally block has run, so the caller never
            // holds an open cursor.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, mirroring the order used
            // by every other synchronous reader here.
            _cursor.close();
            _statement.release();
        }
    }
}
