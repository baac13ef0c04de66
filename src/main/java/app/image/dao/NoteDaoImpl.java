/*
 * Maps JournalEntry objects onto rows of the notes table. Three prebuilt adapters write rows, and
 * the query methods build a parameterised statement, read through a Cursor and copy the columns
 * into entries. Every path uses the same mapping: localID to priority, remoteID to label, note to
 * note, createdAt to summary, targetLocalID to count, targetRemoteID to color, targetScope to
 * icon, creatorName to tag, and deletedAt to category. Writes call d and e on the database, then
 * the adapter, then B, with i in a finally block. Reads call d before opening the cursor and
 * always close it afterwards.
 */
package app.image.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import s6.h_2;
import s6.i_2;
import s6.q_2;
import s6.t_2;
import u6.a_2;
import u6.b_2;
import x6.k_2;

public final class NoteDaoImpl implements JournalDao {
    /**
     * Shared by all three adapters and every query. Each method calls d on it before doing any
     * other work.
     */
    private final q_2 database;

    /**
     * Built once in the constructor and reused for every insert. Its SQL and its binding live in
     * the anonymous subclass below.
     */
    private final i_2 insertAdapter;

    /**
     * The delete and update adapters share the h_2 base type and differ only in their SQL and in
     * which slots they bind.
     */
    private final h_2 deleteAdapter;

    private final h_2 updateAdapter;

    /**
     * All three adapters are created here around the same database object, so every statement this
     * DAO runs goes to the database passed in.
     */
    public NoteDaoImpl(q_2 roomDatabase)
    {
        database = roomDatabase;
        insertAdapter = new i_2(roomDatabase) {

            @Override
            protected String e() {
                // INSERT OR REPLACE deletes any row that collides on a unique or primary key and
                // writes the new row in its place. nullif(?, 0) stores NULL in localID when
                // priority is 0 and stores the value itself otherwise; for example, priority 0
                // gives NULL and priority 7 gives 7.
                return "INSERT OR REPLACE INTO `notes` (`localID`,`remoteID`,`note`,`createdAt`,`targetLocalID`,`targetRemoteID`,`targetScope`,`creatorName`,`deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 supportSQLiteStatement, Object entity) {
                // The entity arrives as Object and is cast, so passing anything other than a
                // JournalEntry throws ClassCastException.
                bindEntity(supportSQLiteStatement, (JournalEntry) entity);
            }

            protected void bindEntity(k_2 supportSQLiteStatement, JournalEntry journalEntry) {
                // Slots follow the column order of the INSERT. Priority and count are bound with T
                // as ints. Each string goes through v0 at its slot when it is null and through w
                // otherwise, so all nine placeholders line up with the nine columns.
                supportSQLiteStatement.T(1, journalEntry.getPriority());
                if (journalEntry.getLabel() == null)
                    supportSQLiteStatement.v0(2);
                else
                    supportSQLiteStatement.w(2, journalEntry.getLabel());
                if (journalEntry.getNote() == null)
                    supportSQLiteStatement.v0(3);
                else
                    supportSQLiteStatement.w(3, journalEntry.getNote());
                if (journalEntry.getSummary() == null)
                    supportSQLiteStatement.v0(4);
                else
                    supportSQLiteStatement.w(4, journalEntry.getSummary());
                supportSQLiteStatement.T(5, journalEntry.getCount());
                if (journalEntry.getColor() == null)
                    supportSQLiteStatement.v0(6);
                else
                    supportSQLiteStatement.w(6, journalEntry.getColor());
                if (journalEntry.getIcon() == null)
                    supportSQLiteStatement.v0(7);
                else
                    supportSQLiteStatement.w(7, journalEntry.getIcon());
                if (journalEntry.getTag() == null)
                    supportSQLiteStatement.v0(8);
                else
                    supportSQLiteStatement.w(8, journalEntry.getTag());
                if (journalEntry.getCategory() == null)
                    supportSQLiteStatement.v0(9);
                else
                    supportSQLiteStatement.w(9, journalEntry.getCategory());
            }

        };
        deleteAdapter = new h_2(roomDatabase) {

            @Override
            protected String e() {
                // Matches on localID only, bound from priority. An entry whose priority matches no
                // row deletes nothing.
                return "DELETE FROM `notes` WHERE `localID` = ?";
            }

            @Override
            protected void i(k_2 supportSQLiteStatement, Object entity) {
                bindKey(supportSQLiteStatement, (JournalEntry) entity);
            }

            protected void bindKey(k_2 supportSQLiteStatement, JournalEntry journalEntry) {
                supportSQLiteStatement.T(1, journalEntry.getPriority());
            }

        };
        updateAdapter = new h_2(roomDatabase) {

            @Override
            protected String e() {
                // Sets all nine columns, localID included, and finds the row by localID in a tenth
                // placeholder. OR ABORT stops this statement on a constraint conflict and undoes
                // its changes.
                return "UPDATE OR ABORT `notes` SET `localID` = ?,`remoteID` = ?,`note` = ?,`createdAt` = ?,`targetLocalID` = ?,`targetRemoteID` = ?,`targetScope` = ?,`creatorName` = ?,`deletedAt` = ? WHERE `localID` = ?";
            }

            @Override
            protected void i(k_2 supportSQLiteStatement, Object entity) {
                bindEntityWithKey(supportSQLiteStatement, (JournalEntry) entity);
            }

            protected void bindEntityWithKey(k_2 supportSQLiteStatement, JournalEntry journalEntry) {
                supportSQLiteStatement.T(1, journalEntry.getPriority());
                if (journalEntry.getLabel() == null)
                    supportSQLiteStatement.v0(2);
                else
                    supportSQLiteStatement.w(2, journalEntry.getLabel());
                if (journalEntry.getNote() == null)
                    supportSQLiteStatement.v0(3);
                else
                    supportSQLiteStatement.w(3, journalEntry.getNote());
                if (journalEntry.getSummary() == null)
                    supportSQLiteStatement.v0(4);
                else
                    supportSQLiteStatement.w(4, journalEntry.getSummary());
                supportSQLiteStatement.T(5, journalEntry.getCount());
                if (journalEntry.getColor() == null)
                    supportSQLiteStatement.v0(6);
                else
                    supportSQLiteStatement.w(6, journalEntry.getColor());
                if (journalEntry.getIcon() == null)
                    supportSQLiteStatement.v0(7);
                else
                    supportSQLiteStatement.w(7, journalEntry.getIcon());
                if (journalEntry.getTag() == null)
                    supportSQLiteStatement.v0(8);
                else
                    supportSQLiteStatement.w(8, journalEntry.getTag());
                if (journalEntry.getCategory() == null)
                    supportSQLiteStatement.v0(9);
                else
                    supportSQLiteStatement.w(9, journalEntry.getCategory());
                // The WHERE key reuses priority, so localID is rewritten to the value it already
                // had. This statement cannot move an entry to a different localID.
                supportSQLiteStatement.T(10, journalEntry.getPriority());
            }

        };
    }

    /**
     * Returns an empty list, because this DAO uses no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(JournalEntry journalEntry)
    {
        // The order is d, then e, then the adapter, then B once the adapter returns, then i in
        // finally. If j throws, B is skipped but i still runs.
        database.d();
        database.e();
        try
        {
            deleteAdapter.j(journalEntry);
            database.B();
        }
        finally
        {
            database.i();
        }
    }

    @Override
    public JournalEntry findByRemoteId(String containerId)
    {
        // Declares one placeholder. A null id goes through v0 instead of w.
        t_2 roomsqlitequery = t_2.i("SELECT * FROM notes WHERE remoteID = ?", 1);
        if (containerId == null)
            roomsqlitequery.v0(1);
        else
            roomsqlitequery.w(1, containerId);
        database.d();
        Cursor cursor = b_2.b(database, roomsqlitequery, false, null);
        JournalEntry journalEntry;
        try {
            // Column positions are looked up by name once, before moving to a row. The mapping
            // therefore does not depend on the column order that SELECT * returns.
            int localIdIndex = a_2.e(cursor, "localID");
            int remoteIdIndex = a_2.e(cursor, "remoteID");
            int noteIndex = a_2.e(cursor, "note");
            int createdAtIndex = a_2.e(cursor, "createdAt");
            int targetLocalIdIndex = a_2.e(cursor, "targetLocalID");
            int targetRemoteIdIndex = a_2.e(cursor, "targetRemoteID");
            int targetScopeIndex = a_2.e(cursor, "targetScope");
            int creatorNameIndex = a_2.e(cursor, "creatorName");
            int deletedAtIndex = a_2.e(cursor, "deletedAt");
            // Only the first row is read. If there is no row, the entry stays null and null is
            // returned. The query has no ORDER BY, so when several rows match, SQLite decides
            // which one comes first.
            if ((journalEntry = cursor.moveToFirst() ?new JournalEntry():null ) != null) {
                // localID and targetLocalID are read with getInt and no isNull check. Every string
                // column is checked first and becomes null when its value is NULL.
                journalEntry.setPriority(cursor.getInt(localIdIndex));
                String remoteID;
                if (cursor.isNull(remoteIdIndex))
                    remoteID = null;
                else
                    remoteID = cursor.getString(remoteIdIndex);
                journalEntry.setLabel(remoteID);
                String note;
                if (cursor.isNull(noteIndex))
                    note = null;
                else
                    note = cursor.getString(noteIndex);
                journalEntry.setNote(note);
                String createdAt;
                if (cursor.isNull(createdAtIndex))
                    createdAt = null;
                else
                    createdAt = cursor.getString(createdAtIndex);
                journalEntry.setSummary(createdAt);
                int targetLocalID = cursor.getInt(targetLocalIdIndex);
                journalEntry.setCount(targetLocalID);
                String targetRemoteID;
                if (cursor.isNull(targetRemoteIdIndex))
                    targetRemoteID = null;
                else
                    targetRemoteID = cursor.getString(targetRemoteIdIndex);
                journalEntry.setColor(targetRemoteID);
                String targetScope;
                if (cursor.isNull(targetScopeIndex))
                    targetScope = null;
                else
                    targetScope = cursor.getString(targetScopeIndex);
                journalEntry.setIcon(targetScope);
                String creatorName;
                if (cursor.isNull(creatorNameIndex))
                    creatorName = null;
                else
                    creatorName = cursor.getString(creatorNameIndex);
                journalEntry.setTag(creatorName);
                String deletedAt;
                if (cursor.isNull(deletedAtIndex))
                    deletedAt = null;
                else
                    deletedAt = cursor.getString(deletedAtIndex);
                journalEntry.setCategory(deletedAt);
            }
        }
        finally {
            // Runs whether reading succeeds or throws, so the cursor is closed and n is called on
            // the query before the method exits.
            cursor.close();
            roomsqlitequery.n();
        }
        return journalEntry;
    }

    @Override
    public JournalEntry findByType(String category, int type) {
        // Filters on both targetScope and targetLocalID with a two-slot query, then builds the
        // entry the same way as findByRemoteId.
        t_2 roomsqlitequery = t_2.i("SELECT * FROM notes WHERE targetScope = ? AND targetLocalID = ?", 2);
        if (category == null)
            roomsqlitequery.v0(1);
        else
            roomsqlitequery.w(1, category);
        // type is an int, so slot 2 is always bound with T and never goes through v0.
        roomsqlitequery.T(2, type);
        database.d();
        Cursor cursor = b_2.b(database, roomsqlitequery, false, null);
        JournalEntry journalEntry;
        try {
            int localIdIndex = a_2.e(cursor, "localID");
            int remoteIdIndex = a_2.e(cursor, "remoteID");
            int noteIndex = a_2.e(cursor, "note");
            int createdAtIndex = a_2.e(cursor, "createdAt");
            int targetLocalIdIndex = a_2.e(cursor, "targetLocalID");
            int targetRemoteIdIndex = a_2.e(cursor, "targetRemoteID");
            int targetScopeIndex = a_2.e(cursor, "targetScope");
            int creatorNameIndex = a_2.e(cursor, "creatorName");
            int deletedAtIndex = a_2.e(cursor, "deletedAt");
            // Returns only the first match; getNotes uses the same filter to collect every match.
            if ((journalEntry = cursor.moveToFirst() ?new JournalEntry():null ) != null) {
                journalEntry.setPriority(cursor.getInt(localIdIndex));
                String remoteID;
                if (cursor.isNull(remoteIdIndex))
                    remoteID = null;
                else
                    remoteID = cursor.getString(remoteIdIndex);
                journalEntry.setLabel(remoteID);
                String note;
                if (cursor.isNull(noteIndex))
                    note = null;
                else
                    note = cursor.getString(noteIndex);
                journalEntry.setNote(note);
                String createdAt;
                if (cursor.isNull(createdAtIndex))
                    createdAt = null;
                else
                    createdAt = cursor.getString(createdAtIndex);
                journalEntry.setSummary(createdAt);
                int targetLocalID = cursor.getInt(targetLocalIdIndex);
                journalEntry.setCount(targetLocalID);
                String targetRemoteID;
                if (cursor.isNull(targetRemoteIdIndex))
                    targetRemoteID = null;
                else
                    targetRemoteID = cursor.getString(targetRemoteIdIndex);
                journalEntry.setColor(targetRemoteID);
                String targetScope;
                if (cursor.isNull(targetScopeIndex))
                    targetScope = null;
                else
                    targetScope = cursor.getString(targetScopeIndex);
                journalEntry.setIcon(targetScope);
                String creatorName;
                if (cursor.isNull(creatorNameIndex))
                    creatorName = null;
                else
                    creatorName = cursor.getString(creatorNameIndex);
                journalEntry.setTag(creatorName);
                String deletedAt;
                if (cursor.isNull(deletedAtIndex))
                    deletedAt = null;
                else
                    deletedAt = cursor.getString(deletedAtIndex);
                journalEntry.setCategory(deletedAt);
            }
        }
        finally {
            cursor.close();
            roomsqlitequery.n();
        }
        return journalEntry;
    }

    @Override
    public void insert(JournalEntry journalEntry)
    {
        // Same call order as delete: d, e, the adapter's j, B, then i in finally.
        database.d();
        database.e();
        try
        {
            insertAdapter.j(journalEntry);
            database.B();
        }
        finally
        {
            database.i();
        }
    }

    @Override
    public List getNotes(String category, int type)
    {
        // Uses the same WHERE clause as findByType, but turns every matching row into an entry.
        t_2 roomsqlitequery = t_2.i("SELECT * FROM notes where targetScope = ? AND targetLocalID = ?", 2);
        if (category == null)
            roomsqlitequery.v0(1);
        else
            roomsqlitequery.w(1, category);
        roomsqlitequery.T(2, type);
        database.d();
        Cursor cursor = b_2.b(database, roomsqlitequery, false, null);
        try {
            int localIdIndex = a_2.e(cursor, "localID");
            int remoteIdIndex = a_2.e(cursor, "remoteID");
            int noteIndex = a_2.e(cursor, "note");
            int createdAtIndex = a_2.e(cursor, "createdAt");
            int targetLocalIdIndex = a_2.e(cursor, "targetLocalID");
            int targetRemoteIdIndex = a_2.e(cursor, "targetRemoteID");
            int targetScopeIndex = a_2.e(cursor, "targetScope");
            int creatorNameIndex = a_2.e(cursor, "creatorName");
            int deletedAtIndex = a_2.e(cursor, "deletedAt");
            // Sized from the cursor's row count. With no matching rows the loop returns this empty
            // list, never null.
            ArrayList arraylist = new ArrayList(cursor.getCount());
            do {
                JournalEntry journalEntry;
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one. When it returns false, the list is returned from inside try and the finally
                // block still closes the cursor.
                if (!(cursor.moveToNext()))
                    return arraylist;
                journalEntry = new JournalEntry();
                journalEntry.setPriority(cursor.getInt(localIdIndex));
                String remoteID;
                if (cursor.isNull(remoteIdIndex))
                    remoteID = null;
                else
                    remoteID = cursor.getString(remoteIdIndex);
                journalEntry.setLabel(remoteID);
                String note;
                if (cursor.isNull(noteIndex))
                    note = null;
                else
                    note = cursor.getString(noteIndex);
                journalEntry.setNote(note);
                String createdAt;
                if (cursor.isNull(createdAtIndex))
                    createdAt = null;
                else
                    createdAt = cursor.getString(createdAtIndex);
                journalEntry.setSummary(createdAt);
                int targetLocalID = cursor.getInt(targetLocalIdIndex);
                journalEntry.setCount(targetLocalID);
                String targetRemoteID;
                if (cursor.isNull(targetRemoteIdIndex))
                    targetRemoteID = null;
                else
                    targetRemoteID = cursor.getString(targetRemoteIdIndex);
                journalEntry.setColor(targetRemoteID);
                String targetScope;
                if (cursor.isNull(targetScopeIndex))
                    targetScope = null;
                else
                    targetScope = cursor.getString(targetScopeIndex);
                journalEntry.setIcon(targetScope);
                String creatorName;
                if (cursor.isNull(creatorNameIndex))
                    creatorName = null;
                else
                    creatorName = cursor.getString(creatorNameIndex);
                journalEntry.setTag(creatorName);
                String deletedAt;
                if (cursor.isNull(deletedAtIndex))
                    deletedAt = null;
                else
                    deletedAt = cursor.getString(deletedAtIndex);
                journalEntry.setCategory(deletedAt);
                // Entries are appended in the order the cursor returns rows.
                arraylist.add(journalEntry);
            }
            while (true);

        }finally {
            cursor.close();
            roomsqlitequery.n();
        }
    }

    @Override
    public void update(JournalEntry journalEntry)
    {
        database.d();
        database.e();
        try
        {
            // Same d, e, j, B, i order as delete and insert, so an exception from j skips B and
            // still reaches i.
            updateAdapter.j(journalEntry);
            database.B();
        }
        finally
        {
            database.i();
        }
    }

    @Override
    public String getNoteById(int categoryID) {
        // Selects only the note column, so its value is read at index 0 with no lookup by name.
        t_2 roomsqlitequery = t_2.i("SELECT note FROM notes WHERE targetLocalID = ?", 1);
        roomsqlitequery.T(1, categoryID);
        database.d();
        Cursor cursor = b_2.b(database, roomsqlitequery, false, null);
        String title = null;
        try {
            // Returns null when there is no row or when the first row's note is NULL. When several
            // rows share the target id, only the first is used.
            if (cursor.moveToFirst() &&
                    !cursor.isNull(0))
                title = cursor.getString(0);
            return title;
        }
        finally {
            cursor.close();
            roomsqlitequery.n();
        }
    }

    @Override
    public JournalEntry findNote(String containerId) {
        // Looks up by targetRemoteID rather than remoteID. Otherwise it builds the entry exactly
        // like findByRemoteId.
        t_2 roomsqlitequery = t_2.i("SELECT * FROM notes WHERE targetRemoteID = ?", 1);
        if (containerId == null)
            roomsqlitequery.v0(1);
        else
            roomsqlitequery.w(1, containerId);
        database.d();
        Cursor cursor = b_2.b(database, roomsqlitequery, false, null);
        JournalEntry journalEntry;
        try {
            int localIdIndex = a_2.e(cursor, "localID");
            int remoteIdIndex = a_2.e(cursor, "remoteID");
            int noteIndex = a_2.e(cursor, "note");
            int createdAtIndex = a_2.e(cursor, "createdAt");
            int targetLocalIdIndex = a_2.e(cursor, "targetLocalID");
            int targetRemoteIdIndex = a_2.e(cursor, "targetRemoteID");
            int targetScopeIndex = a_2.e(cursor, "targetScope");
            int creatorNameIndex = a_2.e(cursor, "creatorName");
            int deletedAtIndex = a_2.e(cursor, "deletedAt");
            // Leaves the entry null when no row matches, and that null is what the method returns.
            if ((journalEntry = cursor.moveToFirst() ?new JournalEntry():null ) != null) {
                journalEntry.setPriority(cursor.getInt(localIdIndex));
                String remoteID;
                if (cursor.isNull(remoteIdIndex))
                    remoteID = null;
                else
                    remoteID = cursor.getString(remoteIdIndex);
                journalEntry.setLabel(remoteID);
                String note;
                if (cursor.isNull(noteIndex))
                    note = null;
                else
                    note = cursor.getString(noteIndex);
                journalEntry.setNote(note);
                String createdAt;
                if (cursor.isNull(createdAtIndex))
                    createdAt = null;
                else
                    createdAt = cursor.getString(createdAtIndex);
                journalEntry.setSummary(createdAt);
                int targetLocalID = cursor.getInt(targetLocalIdIndex);
                journalEntry.setCount(targetLocalID);
                String targetRemoteID;
                if (cursor.isNull(targetRemoteIdIndex))
                    targetRemoteID = null;
                else
                    targetRemoteID = cursor.getString(targetRemoteIdIndex);
                journalEntry.setColor(targetRemoteID);
                String targetScope;
                if (cursor.isNull(targetScopeIndex))
                    targetScope = null;
                else
                    targetScope = cursor.getString(targetScopeIndex);
                journalEntry.setIcon(targetScope);
                String creatorName;
                if (cursor.isNull(creatorNameIndex))
                    creatorName = null;
                else
                    creatorName = cursor.getString(creatorNameIndex);
                journalEntry.setTag(creatorName);
                String deletedAt;
                if (cursor.isNull(deletedAtIndex))
                    deletedAt = null;
                else
                    deletedAt = cursor.getString(deletedAtIndex);
                journalEntry.setCategory(deletedAt);
            }
        }
        finally {
            cursor.close();
            roomsqlitequery.n();
        }
        return journalEntry;
    }
}
