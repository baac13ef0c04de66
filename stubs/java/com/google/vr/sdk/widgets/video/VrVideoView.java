// Stand-in for the Google VR SDK's VrVideoView (com.google.vr:sdk-videowidget, not served): a plain view that plays
// the video it is given with Android's MediaPlayer (no 3D rendering) and reports to its listener, after the call
// returns as the widget does, that it loaded, an error (a missing or unreadable file, a video the player can't
// open) and the end of the video. It plays, pauses with the rendering, seeks and shuts down.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class VrVideoView extends VrWidgetView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VrVideoEventListener listener;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        release();
        if (shutDown) throw new IllegalStateException("The view was shut down");
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady && !renderingPaused) mp.start();
            if (listener != null) listener.onLoadSuccess();
        });
        p.setOnErrorListener((mp, what, extra) -> {
            loadError("The video can't be played (" + what + ", " + extra + ")");
            return true;
        });
        p.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion();
        });
        try {
            checkReadable(uri);
            p.setDataSource(getContext(), uri);
            p.prepareAsync();
        } catch (IOException | RuntimeException e) {
            loadError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private void checkReadable(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            if (!file.isFile() || !file.canRead()) throw new IOException("Can't read " + file);
        } else if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Can't read " + uri);
            in.close();
        }
    }

    private void loadError(String message) {
        release();
        main.post(() -> {
            if (listener != null) listener.onLoadError(message);
        });
    }

    public void playVideo() {
        playWhenReady = true;
        if (player != null && prepared && !renderingPaused) player.start();
    }

    /** As the widget's player does, a video that was playing plays on from there (seeking to 0 at the end loops it). */
    public void seekTo(long positionMs) {
        if (player == null || !prepared) return;
        player.seekTo((int) positionMs);
        if (playWhenReady && !renderingPaused && !player.isPlaying()) player.start();
    }

    @Override
    public void pauseRendering() {
        super.pauseRendering();
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    @Override
    public void shutdown() {
        release();
        super.shutdown();
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int TYPE_MONO = 1;

        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }
}
