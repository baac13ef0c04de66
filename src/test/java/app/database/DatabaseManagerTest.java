package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.dao.Flags;
import app.image.dao.Floor;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void imagesAndPlanCornersRoundTripThroughSmcDb() {
        DatabaseManager manager = new DatabaseManager(RuntimeEnvironment.getApplication());

        // the photo screen saves an image to a marker; the uploader lists the marker's images
        Floor photo = new Floor();
        photo.setThumbnail("IMG_1.jpg");
        photo.setScope("floor_marker");
        photo.setTargetId("M1");
        photo.setVenueId("ann");
        photo.setPublished(true);
        photo.setYoutubeId("yt1");
        String id = String.valueOf(manager.insertImage(photo, true));
        Floor stored = manager.getImageById(id);
        assertEquals("IMG_1.jpg", stored.getThumbnail());
        assertTrue(stored.isPublished());
        assertEquals("yt1", stored.getYoutubeId());
        assertEquals(1, manager.searchItems("M1", false, 0).size());

        // a soft delete hides it from the list but a refresh still sees it
        assertTrue(manager.deleteImage(id, true));
        assertNotNull(manager.getImageById(id).getDeletedAt());
        assertEquals(0, manager.searchItems("M1", false, 0).size());
        assertEquals(1, manager.searchItems("M1", true, 0).size());

        // the align screen stores a plan's corners; a value with a quote stays a value
        Flags corners = new Flags().setLatitudeNE(48.2).setLongitudeSW(11.4).setValid(true).setTag("L1");
        String locationId = String.valueOf(manager.insertFloorLocation(corners));
        Flags read = manager.getFloorLocation(locationId);
        assertEquals(48.2, read.getLatitudeNE(), 0);
        assertEquals(11.4, read.getLongitudeSW(), 0);
        assertTrue(read.isValid());
        assertEquals("L1", read.getTag());
        assertEquals(0, manager.searchItems("M1' OR '1'='1", true, 0).size());
    }
}
