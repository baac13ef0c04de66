package com.cysatro.vrsitetour.data_manager.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.JournalEntry;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.Settings;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void rowsWrittenByOneScreenAreReadBackAfterARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Database.getInstance(context);

        // a server, a floor on it and the floor's plan (tour download)
        Listing server = new Listing();
        server.setTitle("S1");
        server.setAuthor("Site A");
        db.getImageDao().insert(server);
        int serverId = db.getImageDao().findByTitle("S1").getCount();
        Item floor = new Item();
        floor.setItemId("F1");
        floor.setName("Level 1");
        floor.setCategory(serverId);
        int floorId = (int) db.getFloorPlanDao().insert(floor);
        Settings plan = new Settings();
        plan.setArtist("P1");
        plan.setSampleRate(floorId);
        plan.setBitrate(serverId);
        int planId = (int) db.getFloorDao().insert(plan);
        assertEquals("Level 1", db.getFloorPlanDao().getByFloorId(floorId).getName());
        assertEquals(floorId, db.getFloorDao().getById(planId).getSampleRate());

        // a marker on the floor, with two images and a note (marker capture)
        Marker marker = new Marker();
        marker.setName("Door");
        marker.setFloorLocalId(floorId);
        marker.setServerLocalId(serverId);
        db.getVideoDao().insert(marker);
        int markerId = db.getVideoDao().getLast().getIndex();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            Floor image = new Floor();
            image.setThumbnail(name);
            image.setScope("floor_marker");
            image.setTargetLocalId(markerId);
            image.setFloorLocalId(floorId);
            image.setServerLocalId(serverId);
            image.setVenueId("ann");
            image.setFloorId("image");
            db.smcImageDao().insert(image);
        }
        JournalEntry note = new JournalEntry();
        note.setNote("Cracked tile");
        note.setIcon("floor_marker");
        note.setCount(markerId);
        db.getSettingsDao().insert(note);
        assertEquals(2, db.getTimelapseDao().countByMarkerId(markerId));
        assertEquals("Cracked tile", db.getSettingsDao().findByType("floor_marker", markerId).getNote());

        // the uploader's sync query finds the images without a remote id; one is uploaded
        List<Floor> unsynced = db.smcImageDao().getAllUpload("ann");
        assertEquals(2, unsynced.size());
        Floor uploaded = unsynced.get(0);
        uploaded.setRemoteID("R7");
        db.smcImageDao().update(uploaded);
        assertEquals(1, db.smcImageDao().getAllUpload("ann").size());
        assertEquals(uploaded.getThumbnail(), db.smcImageDao().findByRemoteId("R7").getThumbnail());

        // a soft delete keeps the row but drops it from the count
        Floor deleted = db.getTimelapseDao().getById(uploaded.getLocalId());
        deleted.setDeletedAt("1700000000");
        db.getTimelapseDao().update(deleted);
        assertEquals(1, db.smcImageDao().count());
        assertEquals(2, db.getTimelapseDao().getByMarkerId(markerId).size());

        // restart on a file left at schema 7: the 7->8 migration runs and the schema check passes
        db.close();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("database-vrst.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("ALTER TABLE images DROP COLUMN floorLocalID");
        file.setVersion(7);
        file.close();
        TestDatabase.forget();
        Database reopened = Database.getInstance(context);
        assertEquals("Site A", reopened.getImageDao().findByTitle("S1").getAuthor());
        assertEquals("P1", reopened.getFloorDao().getById(planId).getArtist());
        assertEquals("Door", reopened.getVideoDao().getById(markerId).getName());
        assertEquals("1700000000", reopened.smcImageDao().findByRemoteId("R7").getDeletedAt());
        assertNull(reopened.smcImageDao().findByRemoteId("R8"));
    }
}
