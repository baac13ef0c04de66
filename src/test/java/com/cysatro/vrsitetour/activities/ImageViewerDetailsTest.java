package com.cysatro.vrsitetour.activities;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.dao.Floor;
import app.image.dao.FloorDao;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerDetailsTest {

    @Test
    public void galleryOpensAPhotoAndAVideoInTheDetailsViewer() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FloorDao dao = Database.getInstance(RuntimeEnvironment.getApplication()).smcImageDao();
        Floor image = new Floor();
        image.setFileName("2024-01-01 10:00");
        image.setFloorId("image");
        image.setScope("floor_marker");
        image.setFloorLocalId(8);
        image.setServerLocalId(4);
        image.setImagePath(photo.getPath());
        image.setThumbnail("Lobby");
        dao.insert(image);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaGallery.class)
                .putExtra(MediaGallery.FLOOR_ID_KEY, 8).putExtra(MediaGallery.SERVER_LOCAL_ID_KEY, 4)
                .putExtra(MediaGallery.FLOW_KEY, "media_images");
        MediaGallery gallery = Robolectric.buildActivity(MediaGallery.class, intent).setup().get();
        await(() -> gallery.adapter.getItemCount() > 0);
        gallery.binding.mediaList.measure(0, 0);
        gallery.binding.mediaList.layout(0, 0, 1000, 2000);
        gallery.binding.mediaList.getChildAt(0).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewerDetailsActivity.class.getName(), started.getComponent().getClassName());

        // the photo shows, titled with its name
        ImageViewerDetailsActivity details = Robolectric.buildActivity(ImageViewerDetailsActivity.class, started).setup().get();
        ImageView view = details.findViewById(R.id.imageView);
        await(() -> view.getDrawable() != null);
        assertTrue(view.getDrawable() != null);
        assertEquals("Lobby", ((TextView) details.findViewById(R.id.marker_or_image_title)).getText().toString());

        // a file that is gone: the viewer shows no picture
        photo.delete();
        details = Robolectric.buildActivity(ImageViewerDetailsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) details.findViewById(R.id.imageView)).getDrawable());

        // a marker's video on the floor: the Videos tab opens it in the details viewer, whose player gets its file URI
        app.image.dao.Marker marker = new app.image.dao.Marker();
        marker.setFloorLocalId(8);
        image.setTargetLocalId((int) Database.getInstance(gallery).getVideoDao().insertAndGetId(marker));
        image.setFloorId("video");
        image.setVideoPath("/videos/walk.mp4");
        dao.insert(image);
        gallery.binding.bottomNavigation.setSelectedItemId(R.id.tab_videos);
        await(() -> gallery.binding.progressBar.getVisibility() != android.view.View.VISIBLE);
        gallery.binding.mediaList.layout(0, 0, 1000, 2000);
        gallery.binding.mediaList.getChildAt(0).performClick();
        Intent video = shadowOf(gallery).getNextStartedActivity();
        details = Robolectric.buildActivity(ImageViewerDetailsActivity.class, video).setup().get();
        PlayerView player = details.findViewById(R.id.exo_player_view);
        assertEquals(Uri.fromFile(new File("/videos/walk.mp4")), player.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }
}
