package com.cysatro.vrsitetour.activities.youtube_share_activity;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Listing;
import youtube.YouTubeVideos;

/** A 360° video uploaded to YouTube from its options; its YouTube id is kept with the video. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeUploadTest {

    @Test
    public void aVideoIsUploadedWithProgressAndItsIdIsStored() throws Exception {
        App app = App.getInstance();
        Listing listing = new Listing();
        listing.setAuthor("North Site");
        AppState.getInstance().setListing(listing);
        shadowOf(AccountManager.get(app)).addAccount(new Account("ann@gmail.com", "com.google"));
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        File mp4 = new File(app.getFilesDir(), "walk.mp4");
        byte[] bytes = new byte[600 * 1024];
        bytes[7] = 42;
        Files.write(mp4.toPath(), bytes);
        Floor video = new Floor();
        video.setFloorId("video");
        video.setVideoPath(mp4.getPath());
        video.setScope("floor");
        int id = (int) Database.getInstance(app).smcImageDao().insert(video);

        YoutubeUploadActivity screen = Robolectric.buildActivity(YoutubeUploadActivity.class, new Intent(app, YoutubeUploadActivity.class)
                .putExtra(YoutubeUploadActivity.VIDEO_PATH_KEY, mp4.getPath()).putExtra(YoutubeUploadActivity.VIDEO_LOCAL_ID_KEY, id)).setup().get();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@gmail.com"));
        EditText title = screen.findViewById(R.id.titleEditText);
        assertEquals("Video for North Site", title.getText().toString());
        title.setText("Level 2 walk");
        ((EditText) screen.findViewById(R.id.descriptionEditText)).setText("Slab pour");
        ((Switch) screen.findViewById(R.id.unlistedSwitch)).setChecked(true);
        screen.findViewById(R.id.uploadButton).performClick();
        ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.loadingProgressbar);

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        YouTubeVideos.Video sent = YouTubeVideos.videos().get(0);
        assertEquals("ann@gmail.com", sent.account);
        assertEquals("Slab pour", sent.description);
        assertEquals("unlisted", sent.privacy);
        assertArrayEquals(bytes, sent.bytes);
        assertEquals(100, progress.getProgress());
        Floor stored = Database.getInstance(app).smcImageDao().getById(id);
        assertEquals(sent.id, stored.getYoutubeId());
        assertTrue(stored.isVisible());
        assertEquals("Level_2_walk.MP4", stored.getLabel());
        assertFalse(mp4.exists());

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Video uploaded to youtube", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(sent.id, shadowOf(screen).getResultIntent().getStringExtra(YoutubeUploadActivity.YOUTUBE_VIDEO_ID_KEY));
    }
}
