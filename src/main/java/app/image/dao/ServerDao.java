/*
 * Reads and writes rows of the servers table as Listing objects through Room. The constructor
 * builds three entity adapters and one shared statement, and the write methods reuse them. Each
 * row-returning read acquires a pooled query and maps each cursor row to a Listing by looking up
 * all 32 columns by name. Listing accessors pair with columns by position, so getCount goes to
 * localID, getTitle to remoteID, and so on up to getDuration and notesSyncedAt. insert, update and
 * updateImagesSyncedAt each run in their own transaction. observeByKey wraps the per-user query in
 * LiveData that Room re-runs when the servers table changes.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set in the constructor, so the adapters and the shared statement live
 * as long as the instance and stay bound to the one RoomDatabase passed in.
 */
public final class ServerDao implements ListingRepository
{
    /**
     * Used for transactions, queries and the invalidation tracker, and reached from the LiveData
     * callable through getDatabase.
     */
    private final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE statement and binds a Listing's 32 values into it; insert runs
     * it.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes by localID, binding only getCount() from the passed Listing.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Runs UPDATE OR ABORT keyed by localID; update runs it.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * A compiled statement handed out by acquire and taken back by release; it sets imagesSyncedAt
     * on the rows that match a given remoteID.
     */
    private final SharedSQLiteStatement imagesSyncedAtUpdater;
    /**
     * Only builds the adapters and their SQL text; the constructor runs no SQL.
     */
    public ServerDao(final RoomDatabase database)
    {
        this.database=database;
        // Each anonymous subclass gives its SQL through createQuery and its per-entity binding
        // through bind, which Room calls for each entity it writes.
        this.insertionAdapter=new EntityInsertionAdapter(database)
        {
            @Override
            protected String createQuery()
            {
                // INSERT OR REPLACE deletes a row that clashes on a unique constraint and writes
                // the new one, instead of raising an error. nullif(?, 0) turns a bound count of 0
                // into NULL, so getCount() of 0 stores NULL in localID while 7 stores 7. The 32
                // placeholders are positional and must stay in the same order as the indexes in
                // bindEntity.
                return "INSERT OR REPLACE INTO `servers` (`localID`,`remoteID`,`serverName`,`serverShortName`,`serverAPI`,`projectName`,`projectID`,`projectShortName`,`projectAPI`,`thumbnail`,`playerAPI`,`route`,`clientName`,`clientID`,`clientShortName`,`address`,`state`,`city`,`zip`,`country`,`latitude`,`longitude`,`createdAt`,`location`,`visible`,`indicator`,`photographyAPI`,`separator`,`contextID`,`assignedUser`,`imagesSyncedAt`,`notesSyncedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            protected void bind(final SupportSQLiteStatement statement,final Object entity)
            {
                // Room passes the entity as Object; the cast throws ClassCastException if anything
                // but a Listing reaches this adapter.
                this.bindEntity(statement, (Listing)entity);
            }
            // Indexes 1 to 32 here must follow the column order of the INSERT list in createQuery.
            protected void bindEntity(final SupportSQLiteStatement statement,final Listing entity)
            {
                // Index 1 is localID; the int is widened to long, and the SQL's nullif maps 0 to
                // NULL.
                statement.bindLong(1,(long)entity.getCount());
                // Android's SQLite statements reject a null passed to bindString, so each nullable
                // string is tested first and sent through bindNull instead.
                if(entity.getTitle()==null)
                {
                    statement.bindNull(2);
                }
                else
                {
                    // getTitle fills remoteID, the key that findByTitle, countByTitle and
                    // updateImagesSyncedAt search on.
                    statement.bindString(2, entity.getTitle());
                }
                if(entity.getAuthor()==null)
                {
                    statement.bindNull(3);
                }
                else
                {
                    // getAuthor fills serverName. Indexes 3 to 24 go on in column order, from
                    // serverShortName to location.
                    statement.bindString(3, entity.getAuthor());
                }
                if(entity.getPublisher()==null)
                {
                    statement.bindNull(4);
                }
                else
                {
                    statement.bindString(4, entity.getPublisher());
                }
                if(entity.getLanguage()==null)
                {
                    statement.bindNull(5);
                }
                else
                {
                    statement.bindString(5, entity.getLanguage());
                }
                if(entity.getFormat()==null)
                {
                    statement.bindNull(6);
                }
                else
                {
                    statement.bindString(6, entity.getFormat());
                }
                if(entity.getSeries()==null)
                {
                    statement.bindNull(7);
                }
                else
                {
                    statement.bindString(7, entity.getSeries());
                }
                if(entity.getEdition()==null)
                {
                    statement.bindNull(8);
                }
                else
                {
                    statement.bindString(8, entity.getEdition());
                }
                if(entity.getIsbn()==null)
                {
                    statement.bindNull(9);
                }
                else
                {
                    statement.bindString(9, entity.getIsbn());
                }
                if(entity.getCoverUrl()==null)
                {
                    statement.bindNull(10);
                }
                else
                {
                    // getCoverUrl fills the thumbnail column and getThumbnail fills playerAPI at
                    // index 11, so follow the index here rather than the getter name.
                    statement.bindString(10, entity.getCoverUrl());
                }
                if(entity.getThumbnail()==null)
                {
                    statement.bindNull(11);
                }
                else
                {
                    statement.bindString(11, entity.getThumbnail());
                }
                if(entity.getCategory()==null)
                {
                    statement.bindNull(12);
                }
                else
                {
                    statement.bindString(12, entity.getCategory());
                }
                if(entity.getRating()==null)
                {
                    statement.bindNull(13);
                }
                else
                {
                    statement.bindString(13, entity.getRating());
                }
                if(entity.getYear()==null)
                {
                    statement.bindNull(14);
                }
                else
                {
                    statement.bindString(14, entity.getYear());
                }
                if(entity.getSource()==null)
                {
                    statement.bindNull(15);
                }
                else
                {
                    statement.bindString(15, entity.getSource());
                }
                if(entity.getSummary()==null)
                {
                    statement.bindNull(16);
                }
                else
                {
                    statement.bindString(16, entity.getSummary());
                }
                if(entity.getGenre()==null)
                {
                    statement.bindNull(17);
                }
                else
                {
                    statement.bindString(17, entity.getGenre());
                }
                if(entity.getUrl()==null)
                {
                    statement.bindNull(18);
                }
                else
                {
                    statement.bindString(18, entity.getUrl());
                }
                if(entity.getTag()==null)
                {
                    statement.bindNull(19);
                }
                else
                {
                    statement.bindString(19, entity.getTag());
                }
                if(entity.getPath()==null)
                {
                    statement.bindNull(20);
                }
                else
                {
                    statement.bindString(20, entity.getPath());
                }
                if(entity.getStatus()==null)
                {
                    statement.bindNull(21);
                }
                else
                {
                    // getStatus and getNote fill latitude and longitude, and both are bound as
                    // text rather than as numbers.
                    statement.bindString(21, entity.getStatus());
                }
                if(entity.getNote()==null)
                {
                    statement.bindNull(22);
                }
                else
                {
                    statement.bindString(22, entity.getNote());
                }
                if(entity.getRegion()==null)
                {
                    statement.bindNull(23);
                }
                else
                {
                    // getRegion fills createdAt, also stored as a string.
                    statement.bindString(23, entity.getRegion());
                }
                if(entity.getLabel()==null)
                {
                    statement.bindNull(24);
                }
                else
                {
                    statement.bindString(24, entity.getLabel());
                }
                // visible is stored as 1 for true and 0 for false, and the readers turn any
                // nonzero int back into true.
                statement.bindLong(25, (long)(entity.isAvailable() ? 1 : 0));
                if(entity.getVersion()==null)
                {
                    statement.bindNull(26);
                }
                else
                {
                    statement.bindString(26, entity.getVersion());
                }
                if(entity.getSubtitle()==null)
                {
                    statement.bindNull(27);
                }
                else
                {
                    statement.bindString(27, entity.getSubtitle());
                }
                // separator takes isSaved() with the same 1 or 0 encoding.
                statement.bindLong(28, (long)(entity.isSaved()?1:0));
                if(entity.getDescription()==null)
                {
                    statement.bindNull(29);
                }
                else
                {
                    // getDescription fills contextID, and getDimensions fills assignedUser at
                    // index 30, the column that getListingsByUsername and observeByKey filter on.
                    statement.bindString(29, entity.getDescription());
                }
                if(entity.getDimensions()==null)
                {
                    statement.bindNull(30);
                }
                else
                {
                    statement.bindString(30, entity.getDimensions());
                }
                if(entity.getPages()==null)
                {
                    statement.bindNull(31);
                }
                else
                {
                    // getPages fills imagesSyncedAt, the column that updateImagesSyncedAt later
                    // overwrites by remoteID.
                    statement.bindString(31, entity.getPages());
                }
                if(entity.getDuration()==null)
                {
                    statement.bindNull(32);
                }
                else
                {
                    // Index 32, notesSyncedAt, is the last placeholder. A new column needs an
                    // entry in the SQL list and in this sequence, and also in the update adapter.
                    statement.bindString(32, entity.getDuration());
                }
            }
        };
        // Follows the same pattern as the insert adapter, with a DELETE that has one parameter.
        this.deletionAdapter=new EntityDeletionOrUpdateAdapter(database)
        {
            @Override
            protected String createQuery()
            {
                // Matches on localID alone, so every other field of the passed Listing is ignored.
                return "DELETE FROM `servers` WHERE `localID` = ?";
            }
            @Override
            protected void bind(final SupportSQLiteStatement statement,final Object entity)
            {
                this.bindEntity(statement, (Listing)entity);
            }
            protected void bindEntity(final SupportSQLiteStatement statement,final Listing entity)
            {
                // This SQL has no nullif, so a count of 0 binds 0 and matches only a row whose
                // localID is 0.
                statement.bindLong(1,(long)entity.getCount());
            }
        };
        // Writes every column of an existing row, using the same bindings as the insert adapter
        // plus the key.
        this.updateAdapter=new EntityDeletionOrUpdateAdapter(database)
        {
            @Override
            protected String createQuery()
            {
                // The four string pieces join into one statement with 33 placeholders: 32 SET
                // values, then the WHERE key. OR ABORT makes a constraint failure throw and undo
                // this statement's changes, and it leaves earlier work in the surrounding
                // transaction in place.
                return "UPDATE OR ABORT `servers` SET `localID` = ?,`remoteID` = ?,`serverName` = ?,`serverShortName` = ?,`serverAPI` = ?,"+"`projectName` = ?,`projectID` = ?,`projectShortName` = ?,`projectAPI` = ?,`thumbnail` = ?,`playerAPI` = ?,`route` = "+"?,`clientName` = ?,`clientID` = ?,`clientShortName` = ?,`address` = ?,`state` = ?,`city` = ?,`zip` = ?,`country` = ?,`latitude` = "+"?,`longitude` = ?,`createdAt` = ?,`location` = ?,`visible` = ?,`indicator` = ?,`photographyAPI` = ?,`separator` = ?,`contextID` = "+"?,`assignedUser` = ?,`imagesSyncedAt` = ?,`notesSyncedAt` = ? WHERE `localID` = ?";
            }
            @Override
            protected void bind(final SupportSQLiteStatement statement,final Object entity)
            {
                this.bindEntity(statement, (Listing)entity);
            }
            // Indexes 1 to 32 repeat the insert adapter's bindings in the same column order, and
            // index 33 adds the key.
            protected void bindEntity(final SupportSQLiteStatement statement,final Listing entity)
            {
                // Index 1 sets localID to the same value that index 33 uses as the WHERE key, so
                // the matched row keeps its id.
                statement.bindLong(1,(long)entity.getCount());
                if(entity.getTitle()==null)
                {
                    statement.bindNull(2);
                }
                else
                {
                    statement.bindString(2, entity.getTitle());
                }
                if(entity.getAuthor()==null)
                {
                    statement.bindNull(3);
                }
                else
                {
                    statement.bindString(3, entity.getAuthor());
                }
                if(entity.getPublisher()==null)
                {
                    statement.bindNull(4);
                }
                else
                {
                    statement.bindString(4, entity.getPublisher());
                }
                if(entity.getLanguage()==null)
                {
                    statement.bindNull(5);
                }
                else
                {
                    statement.bindString(5, entity.getLanguage());
                }
                if(entity.getFormat()==null)
                {
                    statement.bindNull(6);
                }
                else
                {
                    statement.bindString(6, entity.getFormat());
                }
                if(entity.getSeries()==null)
                {
                    statement.bindNull(7);
                }
                else
                {
                    statement.bindString(7, entity.getSeries());
                }
                if(entity.getEdition()==null)
                {
                    statement.bindNull(8);
                }
                else
                {
                    statement.bindString(8, entity.getEdition());
                }
                if(entity.getIsbn()==null)
                {
                    statement.bindNull(9);
                }
                else
                {
                    statement.bindString(9, entity.getIsbn());
                }
                if(entity.getCoverUrl()==null)
                {
                    statement.bindNull(10);
                }
                else
                {
                    statement.bindString(10, entity.getCoverUrl());
                }
                if(entity.getThumbnail()==null)
                {
                    statement.bindNull(11);
                }
                else
                {
                    statement.bindString(11, entity.getThumbnail());
                }
                if(entity.getCategory()==null)
                {
                    statement.bindNull(12);
                }
                else
                {
                    statement.bindString(12, entity.getCategory());
                }
                if(entity.getRating()==null)
                {
                    statement.bindNull(13);
                }
                else
                {
                    statement.bindString(13, entity.getRating());
                }
                if(entity.getYear()==null)
                {
                    statement.bindNull(14);
                }
                else
                {
                    statement.bindString(14, entity.getYear());
                }
                if(entity.getSource()==null)
                {
                    statement.bindNull(15);
                }
                else
                {
                    statement.bindString(15, entity.getSource());
                }
                if(entity.getSummary()==null)
                {
                    statement.bindNull(16);
                }
                else
                {
                    statement.bindString(16, entity.getSummary());
                }
                if(entity.getGenre()==null)
                {
                    statement.bindNull(17);
                }
                else
                {
                    statement.bindString(17, entity.getGenre());
                }
                if(entity.getUrl()==null)
                {
                    statement.bindNull(18);
                }
                else
                {
                    statement.bindString(18, entity.getUrl());
                }
                if(entity.getTag()==null)
                {
                    statement.bindNull(19);
                }
                else
                {
                    statement.bindString(19, entity.getTag());
                }
                if(entity.getPath()==null)
                {
                    statement.bindNull(20);
                }
                else
                {
                    statement.bindString(20, entity.getPath());
                }
                if(entity.getStatus()==null)
                {
                    statement.bindNull(21);
                }
                else
                {
                    statement.bindString(21, entity.getStatus());
                }
                if(entity.getNote()==null)
                {
                    statement.bindNull(22);
                }
                else
                {
                    statement.bindString(22, entity.getNote());
                }
                if(entity.getRegion()==null)
                {
                    statement.bindNull(23);
                }
                else
                {
                    statement.bindString(23, entity.getRegion());
                }
                if(entity.getLabel()==null)
                {
                    statement.bindNull(24);
                }
                else
                {
                    statement.bindString(24, entity.getLabel());
                }
                // The booleans use the same 1 or 0 encoding as the insert path, so a row written
                // by either adapter reads back the same.
                statement.bindLong(25, (long)(entity.isAvailable() ? 1 : 0));
                if(entity.getVersion()==null)
                {
                    statement.bindNull(26);
                }
                else
                {
                    statement.bindString(26, entity.getVersion());
                }
                if(entity.getSubtitle()==null)
                {
                    statement.bindNull(27);
                }
                else
                {
                    statement.bindString(27, entity.getSubtitle());
                }
                statement.bindLong(28, (long)(entity.isSaved()?1:0));
                if(entity.getDescription()==null)
                {
                    statement.bindNull(29);
                }
                else
                {
                    statement.bindString(29, entity.getDescription());
                }
                if(entity.getDimensions()==null)
                {
                    statement.bindNull(30);
                }
                else
                {
                    statement.bindString(30, entity.getDimensions());
                }
                if(entity.getPages()==null)
                {
                    statement.bindNull(31);
                }
                else
                {
                    statement.bindString(31, entity.getPages());
                }
                if(entity.getDuration()==null)
                {
                    statement.bindNull(32);
                }
                else
                {
                    statement.bindString(32, entity.getDuration());
                }
                // The WHERE key. A count that matches no localID makes the update change zero rows
                // without any error.
                statement.bindLong(33, (long)entity.getCount());
            }
        };
        // A plain shared statement rather than an entity adapter, so the calling method binds its
        // two arguments itself.
        this.imagesSyncedAtUpdater=new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery()
            {
                // Takes two parameters, the new imagesSyncedAt string first and the remoteID to
                // match second; every row with that remoteID is changed.
                return "UPDATE servers SET imagesSyncedAt = ? WHERE remoteID = ?";
            }
        };
    }
    // Accessor used by the LiveData query callable.
    static RoomDatabase getDatabase(ServerDao serverDao) { return serverDao.database; }
    /**
     * Reports no type converters; every column here is bound and read as a plain long, int or
     * string.
     */
    public static List getRequiredConverters() { return Collections.emptyList(); }

    // Returns null when no row matches the remote id.
    @Override public Listing findByTitle(final String remoteID)
    {
        // Stays null unless the cursor has a first row.
        Listing list=null;
        // Takes a pooled query with room for one argument. It returns to the pool in the finally
        // block and must not be used after release.
        final RoomSQLiteQuery sql=RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE remoteID = ?",1);
        // A null remoteID binds SQL NULL, and remoteID = NULL is never true in SQL, so the lookup
        // then finds nothing.
        if(remoteID==null)
        {
            sql.bindNull(1);
        }
        else
        {
            sql.bindString(1,remoteID);
        }
        // Room checks that this blocking read is not made inside a suspending transaction before
        // any cursor is opened.
        this.database.assertNotSuspendingTransaction();
        // Runs the query with no cursor copy and no cancellation signal; the finally block closes
        // the cursor.
        final Cursor cursor=DBUtil.query(this.database,sql,false,null);
        try
        {
            // Columns are found by name, so their order in the table does not matter when reading,
            // and a missing column throws IllegalArgumentException before any row is read. The
            // local names follow the Listing setters rather than the columns: count holds the
            // index of localID, title the index of remoteID, and so on.
            final int count=CursorUtil.getColumnIndexOrThrow(cursor,"localID");
            final int title=CursorUtil.getColumnIndexOrThrow(cursor,"remoteID");
            final int author=CursorUtil.getColumnIndexOrThrow(cursor,"serverName");
            final int publisher=CursorUtil.getColumnIndexOrThrow(cursor,"serverShortName");
            final int language=CursorUtil.getColumnIndexOrThrow(cursor,"serverAPI");
            final int format=CursorUtil.getColumnIndexOrThrow(cursor,"projectName");
            final int series=CursorUtil.getColumnIndexOrThrow(cursor,"projectID");
            final int edition=CursorUtil.getColumnIndexOrThrow(cursor,"projectShortName");
            final int isbn=CursorUtil.getColumnIndexOrThrow(cursor,"projectAPI");
            final int coverUrl=CursorUtil.getColumnIndexOrThrow(cursor,"thumbnail");
            final int thumbnail=CursorUtil.getColumnIndexOrThrow(cursor,"playerAPI");
            final int category=CursorUtil.getColumnIndexOrThrow(cursor,"route");
            final int rating=CursorUtil.getColumnIndexOrThrow(cursor,"clientName");
            final int year=CursorUtil.getColumnIndexOrThrow(cursor,"clientID");
            final int source=CursorUtil.getColumnIndexOrThrow(cursor,"clientShortName");
            final int summary=CursorUtil.getColumnIndexOrThrow(cursor,"address");
            final int genre=CursorUtil.getColumnIndexOrThrow(cursor,"state");
            final int url=CursorUtil.getColumnIndexOrThrow(cursor,"city");
            final int tag=CursorUtil.getColumnIndexOrThrow(cursor,"zip");
            final int path=CursorUtil.getColumnIndexOrThrow(cursor,"country");
            final int status=CursorUtil.getColumnIndexOrThrow(cursor,"latitude");
            final int note=CursorUtil.getColumnIndexOrThrow(cursor,"longitude");
            final int region=CursorUtil.getColumnIndexOrThrow(cursor,"createdAt");
            final int label=CursorUtil.getColumnIndexOrThrow(cursor,"location");
            final int available=CursorUtil.getColumnIndexOrThrow(cursor,"visible");
            final int version=CursorUtil.getColumnIndexOrThrow(cursor,"indicator");
            final int subtitle=CursorUtil.getColumnIndexOrThrow(cursor,"photographyAPI");
            final int saved=CursorUtil.getColumnIndexOrThrow(cursor,"separator");
            final int description=CursorUtil.getColumnIndexOrThrow(cursor,"contextID");
            final int dimensions=CursorUtil.getColumnIndexOrThrow(cursor,"assignedUser");
            final int pages=CursorUtil.getColumnIndexOrThrow(cursor,"imagesSyncedAt");
            final int duration=CursorUtil.getColumnIndexOrThrow(cursor,"notesSyncedAt");
            // Only the first row is mapped. Further rows with the same remoteID are skipped, and
            // an empty result falls through to the final return.
            if(cursor.moveToFirst())
            {
                final Listing list2=new Listing();
                // Each temporary gets a value in both branches of its null test before its setter
                // runs.
                String s;
                String s2;
                String s3;
                String s4;
                String s5;
                String s6;
                String s7;
                String s8;
                String s9;
                String s10;
                String s11;
                String s12;
                String s13;
                String s14;
                String s15;
                String s16;
                String s17;
                String s18;
                String s19;
                String s20;
                String s21;
                String s22;
                String s23;
                String s24;
                String s25;
                String s26;
                String s27;
                String s28;
                String s29;
                // localID is read with getInt and handed to setCount, the reverse of the getCount
                // binding on the write side.
                list2.setCount(cursor.getInt(count));
                // isNull is checked first so that a stored NULL reaches the setter as null rather
                // than as a converted value.
                if(cursor.isNull(title))
                {
                    s=null;
                }
                else
                {
                    s=cursor.getString(title);
                }
                list2.setTitle(s);
                if(cursor.isNull(author))
                {
                    s2=null;
                }
                else
                {
                    s2=cursor.getString(author);
                }
                list2.setAuthor(s2);
                if(cursor.isNull(publisher))
                {
                    s3=null;
                }
                else
                {
                    s3=cursor.getString(publisher);
                }
                list2.setPublisher(s3);
                if(cursor.isNull(language))
                {
                    s4=null;
                }
                else
                {
                    s4=cursor.getString(language);
                }
                list2.setLanguage(s4);
                if(cursor.isNull(format))
                {
                    s5=null;
                }
                else
                {
                    s5=cursor.getString(format);
                }
                list2.setFormat(s5);
                if(cursor.isNull(series))
                {
                    s6=null;
                }
                else
                {
                    s6=cursor.getString(series);
                }
                list2.setSeries(s6);
                if(cursor.isNull(edition))
                {
                    s7=null;
                }
                else
                {
                    s7=cursor.getString(edition);
                }
                list2.setEdition(s7);
                if(cursor.isNull(isbn))
                {
                    s8=null;
                }
                else
                {
                    s8=cursor.getString(isbn);
                }
                list2.setIsbn(s8);
                if(cursor.isNull(coverUrl))
                {
                    s9=null;
                }
                else
                {
                    s9=cursor.getString(coverUrl);
                }
                list2.setCoverUrl(s9);
                if(cursor.isNull(thumbnail))
                {
                    s10=null;
                }
                else
                {
                    s10=cursor.getString(thumbnail);
                }
                list2.setThumbnail(s10);
                if(cursor.isNull(category))
                {
                    s11=null;
                }
                else
                {
                    s11=cursor.getString(category);
                }
                list2.setCategory(s11);
                if(cursor.isNull(rating))
                {
                    s12=null;
                }
                else
                {
                    s12=cursor.getString(rating);
                }
                list2.setRating(s12);
                if(cursor.isNull(year))
                {
                    s13=null;
                }
                else
                {
                    s13=cursor.getString(year);
                }
                list2.setYear(s13);
                if(cursor.isNull(source))
                {
                    s14=null;
                }
                else
                {
                    s14=cursor.getString(source);
                }
                list2.setSource(s14);
                if(cursor.isNull(summary))
                {
                    s15=null;
                }
                else
                {
                    s15=cursor.getString(summary);
                }
                list2.setSummary(s15);
                if(cursor.isNull(genre))
                {
                    s16=null;
                }
                else
                {
                    s16=cursor.getString(genre);
                }
                list2.setGenre(s16);
                if(cursor.isNull(url))
                {
                    s17=null;
                }
                else
                {
                    s17=cursor.getString(url);
                }
                list2.setUrl(s17);
                if(cursor.isNull(tag))
                {
                    s18=null;
                }
                else
                {
                    s18=cursor.getString(tag);
                }
                list2.setTag(s18);
                if(cursor.isNull(path))
                {
                    s19=null;
                }
                else
                {
                    s19=cursor.getString(path);
                }
                list2.setPath(s19);
                if(cursor.isNull(status))
                {
                    s20=null;
                }
                else
                {
                    s20=cursor.getString(status);
                }
                list2.setStatus(s20);
                if(cursor.isNull(note))
                {
                    s21=null;
                }
                else
                {
                    s21=cursor.getString(note);
                }
                list2.setNote(s21);
                if(cursor.isNull(region))
                {
                    s22=null;
                }
                else
                {
                    s22=cursor.getString(region);
                }
                list2.setRegion(s22);
                if(cursor.isNull(label))
                {
                    s23=null;
                }
                else
                {
                    s23=cursor.getString(label);
                }
                list2.setLabel(s23);
                // Any nonzero int makes visible true, so 1 and 2 both read as true and 0 reads as
                // false.
                final boolean b=cursor.getInt(available)!=0;
                list2.setAvailable(b);
                if(cursor.isNull(version))
                {
                    s24=null;
                }
                else
                {
                    s24=cursor.getString(version);
                }
                list2.setVersion(s24);
                if(cursor.isNull(subtitle))
                {
                    s25=null;
                }
                else
                {
                    s25=cursor.getString(subtitle);
                }
                list2.setSubtitle(s25);
                // separator becomes setSaved in the same way.
                final boolean b2=cursor.getInt(saved)!=0;
                list2.setSaved(b2);
                if(cursor.isNull(description))
                {
                    s26=null;
                }
                else
                {
                    s26=cursor.getString(description);
                }
                list2.setDescription(s26);
                if(cursor.isNull(dimensions))
                {
                    s27=null;
                }
                else
                {
                    s27=cursor.getString(dimensions);
                }
                list2.setDimensions(s27);
                if(cursor.isNull(pages))
                {
                    s28=null;
                }
                else
                {
                    s28=cursor.getString(pages);
                }
                list2.setPages(s28);
                if(cursor.isNull(duration))
                {
                    s29=null;
                }
                else
                {
                    s29=cursor.getString(duration);
                }
                // notesSyncedAt is the last column, so all 32 columns are set on list2 once this
                // line runs.
                list2.setDuration(s29);
                list=list2;
                // Returning here still runs the finally block, so the cursor is closed and the
                // query released before the caller gets the Listing.
                return list;
            }
        }
        finally
        {
            // Runs on every exit, including exceptions from the column lookups, so the cursor is
            // closed and the pooled query is released either way.
            cursor.close();
            sql.release();
        }
        // Reached only when moveToFirst found no row, so list is still null here.
        return list;
    }
    @Override public void insert(final Listing listing)
    {
        // The check runs before beginTransaction, so a call that breaks the rule throws without
        // opening a transaction.
        this.database.assertNotSuspendingTransaction();
        // The insert and its success flag share one transaction. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try
        {
            // Binds the Listing through the insertion adapter's bindEntity and runs INSERT OR
            // REPLACE; no row id comes back to the caller.
            this.insertionAdapter.insert(listing);
            this.database.setTransactionSuccessful();
        }
        finally
        {
            // Commits if the success flag was set and rolls back otherwise. It must run once for
            // each beginTransaction, which is why it sits in finally.
            this.database.endTransaction();
        }
    }
    @Override public void updateImagesSyncedAt(final String syncedAt, final String remoteID)
    {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and release in finally gives it back so
        // the next call can reuse it.
        final SupportSQLiteStatement statement=this.imagesSyncedAtUpdater.acquire();
        // Bind order follows the SQL: syncedAt at 1 and remoteID at 2. A null remoteID matches no
        // row because remoteID = NULL is never true.
        if(syncedAt==null) statement.bindNull(1); else statement.bindString(1,syncedAt);
        if(remoteID==null) statement.bindNull(2); else statement.bindString(2,remoteID);
        // Binding happens before the transaction opens; only the execute and the commit flag run
        // inside it.
        this.database.beginTransaction();
        try
        {
            // The count of changed rows is discarded, so a remoteID with no row does nothing and
            // reports nothing.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally
        {
            this.database.endTransaction();
            // Released after endTransaction, on both the success path and the failure path.
            this.imagesSyncedAtUpdater.release(statement);
        }
    }
    /**
     * Overwrites every column of the row whose localID equals the Listing's getCount().
     */
    @Override public void update(final Listing listing)
    {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try
        {
            // handle binds through the update adapter's bindEntity and runs the UPDATE; the count
            // of affected rows is dropped.
            this.updateAdapter.handle(listing);
            this.database.setTransactionSuccessful();
        }
        finally
        {
            this.database.endTransaction();
        }
    }
    /**
     * Returns every row whose assignedUser equals the argument as a Listing. The SQL has no ORDER
     * BY, so the order is whatever SQLite yields. No match gives an empty list, and so does a null
     * argument, because assignedUser = NULL matches nothing.
     */
    @Override public List getListingsByUsername(final String serverListings)
    {
        final RoomSQLiteQuery sql=RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE assignedUser = ?",1);
        if(serverListings==null)
        {
            sql.bindNull(1);
        }
        else
        {
            sql.bindString(1,serverListings);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor=DBUtil.query(this.database,sql,false,null);
        try
        {
            // Uses the same name-based lookup as findByTitle, done once before the loop so each
            // row reuses the indexes.
            final int count=CursorUtil.getColumnIndexOrThrow(cursor,"localID");
            final int title=CursorUtil.getColumnIndexOrThrow(cursor,"remoteID");
            final int author=CursorUtil.getColumnIndexOrThrow(cursor,"serverName");
            final int publisher=CursorUtil.getColumnIndexOrThrow(cursor,"serverShortName");
            final int language=CursorUtil.getColumnIndexOrThrow(cursor,"serverAPI");
            final int format=CursorUtil.getColumnIndexOrThrow(cursor,"projectName");
            final int series=CursorUtil.getColumnIndexOrThrow(cursor,"projectID");
            final int edition=CursorUtil.getColumnIndexOrThrow(cursor,"projectShortName");
            final int isbn=CursorUtil.getColumnIndexOrThrow(cursor,"projectAPI");
            final int coverUrl=CursorUtil.getColumnIndexOrThrow(cursor,"thumbnail");
            final int thumbnail=CursorUtil.getColumnIndexOrThrow(cursor,"playerAPI");
            final int category=CursorUtil.getColumnIndexOrThrow(cursor,"route");
            final int rating=CursorUtil.getColumnIndexOrThrow(cursor,"clientName");
            final int year=CursorUtil.getColumnIndexOrThrow(cursor,"clientID");
            final int source=CursorUtil.getColumnIndexOrThrow(cursor,"clientShortName");
            final int summary=CursorUtil.getColumnIndexOrThrow(cursor,"address");
            final int genre=CursorUtil.getColumnIndexOrThrow(cursor,"state");
            final int url=CursorUtil.getColumnIndexOrThrow(cursor,"city");
            final int tag=CursorUtil.getColumnIndexOrThrow(cursor,"zip");
            final int path=CursorUtil.getColumnIndexOrThrow(cursor,"country");
            final int status=CursorUtil.getColumnIndexOrThrow(cursor,"latitude");
            final int note=CursorUtil.getColumnIndexOrThrow(cursor,"longitude");
            final int region=CursorUtil.getColumnIndexOrThrow(cursor,"createdAt");
            final int label=CursorUtil.getColumnIndexOrThrow(cursor,"location");
            final int available=CursorUtil.getColumnIndexOrThrow(cursor,"visible");
            final int version=CursorUtil.getColumnIndexOrThrow(cursor,"indicator");
            final int subtitle=CursorUtil.getColumnIndexOrThrow(cursor,"photographyAPI");
            final int saved=CursorUtil.getColumnIndexOrThrow(cursor,"separator");
            final int description=CursorUtil.getColumnIndexOrThrow(cursor,"contextID");
            final int dimensions=CursorUtil.getColumnIndexOrThrow(cursor,"assignedUser");
            final int pages=CursorUtil.getColumnIndexOrThrow(cursor,"imagesSyncedAt");
            final int duration=CursorUtil.getColumnIndexOrThrow(cursor,"notesSyncedAt");

            // The list is sized from the row count up front. For 3 matching rows it starts with
            // capacity 3 and ends holding 3 Listings.
            final List list=new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included, and stops after the last.
            while(cursor.moveToNext())
            {
                // Each row gets a new Listing, so no two list items share an instance.
                final Listing item=new Listing();
                String s;
                String s2;
                String s3;
                String s4;
                String s5;
                String s6;
                String s7;
                String s8;
                String s9;
                String s10;
                String s11;
                String s12;
                String s13;
                String s14;
                String s15;
                String s16;
                String s17;
                String s18;
                String s19;
                String s20;
                String s21;
                String s22;
                String s23;
                String s24;
                String s25;
                String s26;
                String s27;
                String s28;
                String s29;
                // localID comes back through setCount, matching the write side.
                item.setCount(cursor.getInt(count));
                if(cursor.isNull(title))
                {
                    s=null;
                }
                else
                {
                    s=cursor.getString(title);
                }
                item.setTitle(s);
                if(cursor.isNull(author))
                {
                    s2=null;
                }
                else
                {
                    s2=cursor.getString(author);
                }
                item.setAuthor(s2);
                if(cursor.isNull(publisher))
                {
                    s3=null;
                }
                else
                {
                    s3=cursor.getString(publisher);
                }
                item.setPublisher(s3);
                if(cursor.isNull(language))
                {
                    s4=null;
                }
                else
                {
                    s4=cursor.getString(language);
                }
                item.setLanguage(s4);
                if(cursor.isNull(format))
                {
                    s5=null;
                }
                else
                {
                    s5=cursor.getString(format);
                }
                item.setFormat(s5);
                if(cursor.isNull(series))
                {
                    s6=null;
                }
                else
                {
                    s6=cursor.getString(series);
                }
                item.setSeries(s6);
                if(cursor.isNull(edition))
                {
                    s7=null;
                }
                else
                {
                    s7=cursor.getString(edition);
                }
                item.setEdition(s7);
                if(cursor.isNull(isbn))
                {
                    s8=null;
                }
                else
                {
                    s8=cursor.getString(isbn);
                }
                item.setIsbn(s8);
                if(cursor.isNull(coverUrl))
                {
                    s9=null;
                }
                else
                {
                    s9=cursor.getString(coverUrl);
                }
                item.setCoverUrl(s9);
                if(cursor.isNull(thumbnail))
                {
                    s10=null;
                }
                else
                {
                    s10=cursor.getString(thumbnail);
                }
                item.setThumbnail(s10);
                if(cursor.isNull(category))
                {
                    s11=null;
                }
                else
                {
                    s11=cursor.getString(category);
                }
                item.setCategory(s11);
                if(cursor.isNull(rating))
                {
                    s12=null;
                }
                else
                {
                    s12=cursor.getString(rating);
                }
                item.setRating(s12);
                if(cursor.isNull(year))
                {
                    s13=null;
                }
                else
                {
                    s13=cursor.getString(year);
                }
                item.setYear(s13);
                if(cursor.isNull(source))
                {
                    s14=null;
                }
                else
                {
                    s14=cursor.getString(source);
                }
                item.setSource(s14);
                if(cursor.isNull(summary))
                {
                    s15=null;
                }
                else
                {
                    s15=cursor.getString(summary);
                }
                item.setSummary(s15);
                if(cursor.isNull(genre))
                {
                    s16=null;
                }
                else
                {
                    s16=cursor.getString(genre);
                }
                item.setGenre(s16);
                if(cursor.isNull(url))
                {
                    s17=null;
                }
                else
                {
                    s17=cursor.getString(url);
                }
                item.setUrl(s17);
                if(cursor.isNull(tag))
                {
                    s18=null;
                }
                else
                {
                    s18=cursor.getString(tag);
                }
                item.setTag(s18);
                if(cursor.isNull(path))
                {
                    s19=null;
                }
                else
                {
                    s19=cursor.getString(path);
                }
                item.setPath(s19);
                if(cursor.isNull(status))
                {
                    s20=null;
                }
                else
                {
                    s20=cursor.getString(status);
                }
                item.setStatus(s20);
                if(cursor.isNull(note))
                {
                    s21=null;
                }
                else
                {
                    s21=cursor.getString(note);
                }
                item.setNote(s21);
                if(cursor.isNull(region))
                {
                    s22=null;
                }
                else
                {
                    s22=cursor.getString(region);
                }
                item.setRegion(s22);
                if(cursor.isNull(label))
                {
                    s23=null;
                }
                else
                {
                    s23=cursor.getString(label);
                }
                item.setLabel(s23);
                // visible and separator are the two columns read as booleans, and any nonzero
                // value reads as true.
                final boolean b=cursor.getInt(available)!=0;
                item.setAvailable(b);
                if(cursor.isNull(version))
                {
                    s24=null;
                }
                else
                {
                    s24=cursor.getString(version);
                }
                item.setVersion(s24);
                if(cursor.isNull(subtitle))
                {
                    s25=null;
                }
                else
                {
                    s25=cursor.getString(subtitle);
                }
                item.setSubtitle(s25);
                final boolean b2=cursor.getInt(saved)!=0;
                item.setSaved(b2);
                if(cursor.isNull(description))
                {
                    s26=null;
                }
                else
                {
                    s26=cursor.getString(description);
                }
                item.setDescription(s26);
                if(cursor.isNull(dimensions))
                {
                    s27=null;
                }
                else
                {
                    s27=cursor.getString(dimensions);
                }
                item.setDimensions(s27);
                if(cursor.isNull(pages))
                {
                    s28=null;
                }
                else
                {
                    s28=cursor.getString(pages);
                }
                item.setPages(s28);
                if(cursor.isNull(duration))
                {
                    s29=null;
                }
                else
                {
                    s29=cursor.getString(duration);
                }
                item.setDuration(s29);
                // Added only after all 32 setters have run, so every stored item is fully filled.
                list.add(item);
            }
            // The finally block still closes the cursor and releases the query after this return.
            return list;
        }
        finally
        {
            cursor.close();
            sql.release();
        }
    }
    /**
     * Tells whether any row has the given remoteID.
     */
    @Override public int countByTitle(final String remoteID)
    {
        // EXISTS yields one row holding 1 if at least one row matches and 0 otherwise, so the
        // result is 0 or 1 even when several rows share the remoteID.
        final RoomSQLiteQuery sql=RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM servers WHERE remoteID = ?)",1);
        // A null remoteID binds NULL, which matches nothing, so the result is 0.
        if(remoteID==null)
        {
            sql.bindNull(1);
        }
        else
        {
            sql.bindString(1,remoteID);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor=DBUtil.query(this.database,sql,false,null);
        try
        {
            int locateFirst;
            // If the cursor has no row, the else branch returns 0.
            if(cursor.moveToFirst())
            {
                // Column 0 is the only column the EXISTS query returns.
                locateFirst=cursor.getInt(0);
            }
            else
            {
                locateFirst=0;
            }
            return locateFirst;
        }
        finally
        {
            cursor.close();
            sql.release();
        }
    }
    /**
     * The query is built and bound once and captured by the callable, so every re-run uses the
     * same argument; watching another user takes a new LiveData.
     */
    @Override public LiveData observeByKey(final String serverListings)
    {
        // Not released in this method, because the LiveData runs it again later; the callable's
        // finalize releases it.
        final RoomSQLiteQuery acquire=RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE assignedUser = ?",1);
        if(serverListings==null)
        {
            acquire.bindNull(1);
        }
        else
        {
            acquire.bindString(1,serverListings);
        }
        // Room's invalidation tracker re-runs the callable when the servers table is reported
        // changed while the LiveData is observed, and delivers the new list. The false argument
        // means the query does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData
                (
                new String[]{"servers"},false,new Callable()
        {
            @Override
            public List call()
            {
                // Reaches the outer instance's database through the static getDatabase accessor
                // and opens a new cursor on each run.
                final Cursor cursor = DBUtil.query(ServerDao.getDatabase(ServerDao.this), acquire, false, null);
                try {
                    // The indexes are looked up again on every run because each run has a new
                    // cursor.
                    final int count = CursorUtil.getColumnIndexOrThrow(cursor, "localID");
                    final int title = CursorUtil.getColumnIndexOrThrow(cursor, "remoteID");
                    final int author = CursorUtil.getColumnIndexOrThrow(cursor, "serverName");
                    final int publisher = CursorUtil.getColumnIndexOrThrow(cursor, "serverShortName");
                    final int language = CursorUtil.getColumnIndexOrThrow(cursor, "serverAPI");
                    final int format = CursorUtil.getColumnIndexOrThrow(cursor, "projectName");
                    final int series = CursorUtil.getColumnIndexOrThrow(cursor, "projectID");
                    final int edition = CursorUtil.getColumnIndexOrThrow(cursor, "projectShortName");
                    final int isbn = CursorUtil.getColumnIndexOrThrow(cursor, "projectAPI");
                    final int coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    final int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "playerAPI");
                    final int category = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                    final int rating = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
                    final int year = CursorUtil.getColumnIndexOrThrow(cursor, "clientID");
                    final int source = CursorUtil.getColumnIndexOrThrow(cursor, "clientShortName");
                    final int summary = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    final int genre = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    final int url = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int tag = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                    final int path = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int status = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    final int note = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    final int region = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int label = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    final int available = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    final int version = CursorUtil.getColumnIndexOrThrow(cursor, "indicator");
                    final int subtitle = CursorUtil.getColumnIndexOrThrow(cursor, "photographyAPI");
                    final int saved = CursorUtil.getColumnIndexOrThrow(cursor, "separator");
                    final int description = CursorUtil.getColumnIndexOrThrow(cursor, "contextID");
                    final int dimensions = CursorUtil.getColumnIndexOrThrow(cursor, "assignedUser");
                    final int pages = CursorUtil.getColumnIndexOrThrow(cursor, "imagesSyncedAt");
                    final int duration = CursorUtil.getColumnIndexOrThrow(cursor, "notesSyncedAt");

                    // Each run builds a new list, so observers get a new List instance for each
                    // change.
                    final List items = new ArrayList(cursor.getCount());
                    // Walks the rows the same way as getListingsByUsername: each row is visited
                    // once, and an empty result gives an empty list.
                    while (cursor.moveToNext()) {
                        final Listing item = new Listing();
                        String string;
                        String string2;
                        String string3;
                        String string4;
                        String string5;
                        String string6;
                        String string7;
                        String string8;
                        String string9;
                        String string10;
                        String string11;
                        String string12;
                        String string13;
                        String string14;
                        String string15;
                        String string16;
                        String string17;
                        String string18;
                        String string19;
                        String string20;
                        String string21;
                        String string22;
                        String string23;
                        String string24;
                        String string25;
                        String string26;
                        String string27;
                        String string28;
                        String string29;
                        // This mapping matches the two synchronous readers field by field. A
                        // column change must be made in all three readers and in both binders.
                        item.setCount(cursor.getInt(count));
                        if (cursor.isNull(title)) {
                            string = null;
                        } else {
                            string = cursor.getString(title);
                        }
                        item.setTitle(string);
                        if (cursor.isNull(author)) {
                            string2 = null;
                        } else {
                            string2 = cursor.getString(author);
                        }
                        item.setAuthor(string2);
                        if (cursor.isNull(publisher)) {
                            string3 = null;
                        } else {
                            string3 = cursor.getString(publisher);
                        }
                        item.setPublisher(string3);
                        if (cursor.isNull(language)) {
                            string4 = null;
                        } else {
                            string4 = cursor.getString(language);
                        }
                        item.setLanguage(string4);
                        if (cursor.isNull(format)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(format);
                        }
                        item.setFormat(string5);
                        if (cursor.isNull(series)) {
                            string6 = null;
                        } else {
                            string6 = cursor.getString(series);
                        }
                        item.setSeries(string6);
                        if (cursor.isNull(edition)) {
                            string7 = null;
                        } else {
                            string7 = cursor.getString(edition);
                        }
                        item.setEdition(string7);
                        if (cursor.isNull(isbn)) {
                            string8 = null;
                        } else {
                            string8 = cursor.getString(isbn);
                        }
                        item.setIsbn(string8);
                        if (cursor.isNull(coverUrl)) {
                            string9 = null;
                        } else {
                            string9 = cursor.getString(coverUrl);
                        }
                        item.setCoverUrl(string9);
                        if (cursor.isNull(thumbnail)) {
                            string10 = null;
                        } else {
                            string10 = cursor.getString(thumbnail);
                        }
                        item.setThumbnail(string10);
                        if (cursor.isNull(category)) {
                            string11 = null;
                        } else {
                            string11 = cursor.getString(category);
                        }
                        item.setCategory(string11);
                        if (cursor.isNull(rating)) {
                            string12 = null;
                        } else {
                            string12 = cursor.getString(rating);
                        }
                        item.setRating(string12);
                        if (cursor.isNull(year)) {
                            string13 = null;
                        } else {
                            string13 = cursor.getString(year);
                        }
                        item.setYear(string13);
                        if (cursor.isNull(source)) {
                            string14 = null;
                        } else {
                            string14 = cursor.getString(source);
                        }
                        item.setSource(string14);
                        if (cursor.isNull(summary)) {
                            string15 = null;
                        } else {
                            string15 = cursor.getString(summary);
                        }
                        item.setSummary(string15);
                        if (cursor.isNull(genre)) {
                            string16 = null;
                        } else {
                            string16 = cursor.getString(genre);
                        }
                        item.setGenre(string16);
                        if (cursor.isNull(url)) {
                            string17 = null;
                        } else {
                            string17 = cursor.getString(url);
                        }
                        item.setUrl(string17);
                        if (cursor.isNull(tag)) {
                            string18 = null;
                        } else {
                            string18 = cursor.getString(tag);
                        }
                        item.setTag(string18);
                        if (cursor.isNull(path)) {
                            string19 = null;
                        } else {
                            string19 = cursor.getString(path);
                        }
                        item.setPath(string19);
                        if (cursor.isNull(status)) {
                            string20 = null;
                        } else {
                            string20 = cursor.getString(status);
                        }
                        item.setStatus(string20);
                        if (cursor.isNull(note)) {
                            string21 = null;
                        } else {
                            string21 = cursor.getString(note);
                        }
                        item.setNote(string21);
                        if (cursor.isNull(region)) {
                            string22 = null;
                        } else {
                            string22 = cursor.getString(region);
                        }
                        item.setRegion(string22);
                        if (cursor.isNull(label)) {
                            string23 = null;
                        } else {
                            string23 = cursor.getString(label);
                        }
                        item.setLabel(string23);
                        // Any nonzero visible value reads as true.
                        final boolean b = cursor.getInt(available) != 0;
                        item.setAvailable(b);
                        if (cursor.isNull(version)) {
                            string24 = null;
                        } else {
                            string24 = cursor.getString(version);
                        }
                        item.setVersion(string24);
                        if (cursor.isNull(subtitle)) {
                            string25 = null;
                        } else {
                            string25 = cursor.getString(subtitle);
                        }
                        item.setSubtitle(string25);
                        final boolean b2 = cursor.getInt(saved) != 0;
                        item.setSaved(b2);
                        if (cursor.isNull(description)) {
                            string26 = null;
                        } else {
                            string26 = cursor.getString(description);
                        }
                        item.setDescription(string26);
                        if (cursor.isNull(dimensions)) {
                            string27 = null;
                        } else {
                            string27 = cursor.getString(dimensions);
                        }
                        item.setDimensions(string27);
                        if (cursor.isNull(pages)) {
                            string28 = null;
                        } else {
                            string28 = cursor.getString(pages);
                        }
                        item.setPages(string28);
                        if (cursor.isNull(duration)) {
                            string29 = null;
                        } else {
                            string29 = cursor.getString(duration);
                        }
                        item.setDuration(string29);
                        items.add(item);
                    }
                    // Handed back to Room, which passes it on to the LiveData's observers.
                    return items;
                } finally {
                    // Only the cursor is closed here; the query stays acquired for the next run.
                    cursor.close();
                }
            }
            // The garbage collector calls finalize before it reclaims the callable, so the pooled
            // query goes back to the pool then, not after any single run.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
