/*
 * Room-backed UserStore for UserProfile2 rows in the users table. The constructor builds reusable
 * insert, delete, update and token-clearing statements against the given database; the overridden
 * methods run them inside transactions or read through a cursor. Writing maps each UserProfile2
 * getter onto a users column by placeholder position, and getCurrentUser reads the same columns
 * back into setters, so the two lists must stay aligned. The current user is whichever row has a
 * non-null accessToken, and deleteAll only nulls that column, so it logs every row out rather than
 * removing it.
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

import java.util.Collections;
import java.util.List;

public final class RoomUserStore implements UserStore {

    /**
     * Every adapter and statement below compiles against this database, which also supplies the
     * transactions and the cursor query.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * deleteAdapter and updateAdapter both locate the target row by userName alone.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement clearTokenStatement;

    public RoomUserStore(final RoomDatabase database) {
        this.database = database;
        // Binds a UserProfile2 into INSERT OR REPLACE: a new row that collides with an existing
        // key replaces the old row rather than failing.
        insertionAdapter = new EntityInsertionAdapter<UserProfile2>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `users` (`localID`,`name`,`email`,`accessToken`,`remoteID`,`userName`,`hashedPassword`,`admin`,`creatorID`,`tempSetting`,`online`,`isECUser`,`bearToken`,`clientShortName`,`dashboardApi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final UserProfile2 entity) {
                // Placeholder n fills the nth column named in createQuery, not a column matching
                // the getter name: getUserId goes to localID, getSettings to accessToken, getPhone
                // to hashedPassword, getAccountType to admin, getTemperatureUnit to tempSetting,
                // getLocale to bearToken, getAvatarUrl to clientShortName and getTimezone to
                // dashboardApi. Each null String is bound as SQL NULL, since bindString does not
                // accept null.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getSettings() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSettings());
                }
                if (entity.getRemoteId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRemoteId());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUsername());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhone());
                }
                if (entity.getAccountType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAccountType());
                }
                if (entity.getCreatorId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatorId());
                }
                if (entity.getTemperatureUnit() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTemperatureUnit());
                }
                // Booleans are stored as 1 or 0; getCurrentUser turns any non-zero value back into
                // true.
                statement.bindLong(11, entity.isOnline() ? 1L : 0L);
                statement.bindLong(12, entity.isEcUser() ? 1L : 0L);
                if (entity.getLocale() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLocale());
                }
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getAvatarUrl());
                }
                if (entity.getTimezone() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTimezone());
                }
            }
        };
        // Deletes by userName only; with a null username the bound NULL never equals anything in
        // SQL, so no row is removed.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<UserProfile2>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `users` WHERE `userName` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final UserProfile2 entity) {
                if (entity.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsername());
                }
            }
        };
        // Updates every column of the row whose userName equals the entity's, aborting the
        // statement on a constraint conflict.
        updateAdapter = new EntityDeletionOrUpdateAdapter<UserProfile2>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `users` SET `localID` = ?,`name` = ?,`email` = ?,`accessToken` = ?,`remoteID` = ?,`userName` = ?,`hashedPassword` = ?,`admin` = ?,`creatorID` = ?,`tempSetting` = ?,`online` = ?,`isECUser` = ?,`bearToken` = ?,`clientShortName` = ?,`dashboardApi` = ? WHERE `userName` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final UserProfile2 entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getSettings() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSettings());
                }
                if (entity.getRemoteId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRemoteId());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUsername());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhone());
                }
                if (entity.getAccountType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAccountType());
                }
                if (entity.getCreatorId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatorId());
                }
                if (entity.getTemperatureUnit() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTemperatureUnit());
                }
                statement.bindLong(11, entity.isOnline() ? 1L : 0L);
                statement.bindLong(12, entity.isEcUser() ? 1L : 0L);
                if (entity.getLocale() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLocale());
                }
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getAvatarUrl());
                }
                if (entity.getTimezone() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTimezone());
                }
                // The 16th placeholder is the WHERE key; it reuses getUsername, so the same value
                // is written to userName and used to find the row, and a row cannot be renamed
                // through this update. If no row has that userName, nothing changes.
                if (entity.getUsername() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUsername());
                }
            }
        };
        // Compiled once and handed out by acquire; it clears accessToken on every row, since the
        // query has no WHERE clause.
        clearTokenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET accessToken = NULL";
            }
        };
    }

    /**
     * Removes no rows: it nulls accessToken everywhere, after which getCurrentUser returns null
     * until a row with a token is inserted again. Example: two rows holding tokens become two rows
     * without, and the query in getCurrentUser then matches nothing.
     */
    @Override
    public void deleteAll() {
        // Room throws here if the calling thread is inside a suspending coroutine transaction,
        // where this blocking call must not run.
        database.assertNotSuspendingTransaction();
        // The acquired statement goes back in the outer finally, so it is released even if the
        // transaction throws.
        final SupportSQLiteStatement stmt = clearTokenStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // update back.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // Commits only when marked successful just above; otherwise rolls back.
                database.endTransaction();
            }
        } finally {
            clearTokenStatement.release(stmt);
        }
    }

    @Override
    public UserProfile2 getCurrentUser() {
        // Returns the first row holding a token, or null when none does.
        final String _sql = "SELECT * FROM users WHERE accessToken is NOT NULL";
        // Zero bind arguments; the query object comes from Room's shared pool and is released in
        // the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name before any row is read; a missing column
            // throws IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOflocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfemail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfaccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfremoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfuserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfhashedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedPassword");
            final int _cursorIndexOfadmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
            final int _cursorIndexOfcreatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorID");
            final int _cursorIndexOftempSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "tempSetting");
            final int _cursorIndexOfonline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfisECUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isECUser");
            final int _cursorIndexOfbearToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearToken");
            final int _cursorIndexOfclientShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShortName");
            final int _cursorIndexOfdashboardApi = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardApi");
            final UserProfile2 _result;
            // Only the first row is read; the query has no ORDER BY, so with several token-holding
            // rows SQLite decides which one comes back.
            if (_cursor.moveToFirst()) {
                _result = new UserProfile2();
                _result.setUserId(_cursor.isNull(_cursorIndexOflocalID) ? null : _cursor.getString(_cursorIndexOflocalID));
                _result.setName(_cursor.isNull(_cursorIndexOfname) ? null : _cursor.getString(_cursorIndexOfname));
                _result.setEmail(_cursor.isNull(_cursorIndexOfemail) ? null : _cursor.getString(_cursorIndexOfemail));
                // Reads the reverse of the insert mapping: accessToken fills settings,
                // hashedPassword fills phone, admin fills accountType, tempSetting fills
                // temperatureUnit, bearToken fills locale, clientShortName fills avatarUrl and
                // dashboardApi fills timezone; the isNull checks keep SQL NULL as Java null.
                _result.setSettings(_cursor.isNull(_cursorIndexOfaccessToken) ? null : _cursor.getString(_cursorIndexOfaccessToken));
                _result.setRemoteId(_cursor.isNull(_cursorIndexOfremoteID) ? null : _cursor.getString(_cursorIndexOfremoteID));
                _result.setUsername(_cursor.isNull(_cursorIndexOfuserName) ? null : _cursor.getString(_cursorIndexOfuserName));
                _result.setPhone(_cursor.isNull(_cursorIndexOfhashedPassword) ? null : _cursor.getString(_cursorIndexOfhashedPassword));
                _result.setAccountType(_cursor.isNull(_cursorIndexOfadmin) ? null : _cursor.getString(_cursorIndexOfadmin));
                _result.setCreatorId(_cursor.isNull(_cursorIndexOfcreatorID) ? null : _cursor.getString(_cursorIndexOfcreatorID));
                _result.setTemperatureUnit(_cursor.isNull(_cursorIndexOftempSetting) ? null : _cursor.getString(_cursorIndexOftempSetting));
                final boolean _tmp;
                // Any non-zero integer is true, so a 1 written by bind reads back as true and a 0
                // as false.
                _tmp = _cursor.getInt(_cursorIndexOfonline) != 0;
                _result.setOnline(_tmp);
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfisECUser) != 0;
                _result.setEcUser(_tmp_1);
                _result.setLocale(_cursor.isNull(_cursorIndexOfbearToken) ? null : _cursor.getString(_cursorIndexOfbearToken));
                _result.setAvatarUrl(_cursor.isNull(_cursorIndexOfclientShortName) ? null : _cursor.getString(_cursorIndexOfclientShortName));
                _result.setTimezone(_cursor.isNull(_cursorIndexOfdashboardApi) ? null : _cursor.getString(_cursorIndexOfdashboardApi));
            } else {
                // No row has a non-null accessToken, for example right after deleteAll.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success, exception or null result alike: the cursor is closed before the
            // query object returns to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps the single insert in its own transaction, so the write either commits whole or is
     * rolled back if the adapter throws.
     */
    @Override
    public void insert(final UserProfile2 user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empty because every bound value is a String or a long, so Room needs no type converters for
     * this store.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
