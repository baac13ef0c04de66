/*
 * Plays a video from a URL in a VrVideoView. newIntent stores the URL under "video_url_key", which
 * onCreate reads back. The first onResume loads the video and sets a listener that plays it once
 * loaded, seeks to the start when it completes, and closes the screen on a load error. onPause
 * pauses rendering and marks the screen paused, so later resumes only resume rendering and
 * playback instead of loading again. onDestroy shuts the view down.
 */
package com.cysatro.vrsitetour.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.google.vr.sdk.widgets.common.VrWidgetView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;

public class TimeLapseVideoViewerActivity extends AppCompatActivity {

    private VrVideoView videoView;
    private String videoUrl;

    private boolean paused = false;

    public static Intent newIntent(Context packageContext, String videoUrl) {
        Intent i = new Intent(packageContext, TimeLapseVideoViewerActivity.class);
        i.putExtra("video_url_key", videoUrl);

        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.timelapse_video_activity);

        videoView = findViewById(R.id.videoView);

        Intent i = getIntent();
        videoUrl = i.getStringExtra("video_url_key");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        VrWidgetView view = videoView;
        if(view != null)
            view.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(videoView != null) {
            videoView.pauseRendering();
            paused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // paused is never reset, so only the first resume loads the video; after any pause, every
        // resume takes the else branch.
        if(!paused) {
            Uri uri = Uri.parse(videoUrl);
            VrVideoView.Options options = new VrVideoView.Options();

            try {
                videoView.loadVideo(uri, options);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }

            videoView.setEventListener(new VrVideoEventListener() {

                @Override
                public void onCompletion() {
                    super.onCompletion();
                    videoView.seekTo(0);
                }

                @Override
                public void onLoadSuccess() {
                    super.onLoadSuccess();
                    videoView.playVideo();
                }

                @Override
                public void onLoadError(String errorMessage) {
                    super.onLoadError(errorMessage);
                    finish();
                }
            });

        } else {
            videoView.resumeRendering();
            videoView.playVideo();
        }
    }
}
