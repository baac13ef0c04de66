package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Video helpers: a frame of a video file.
 */
public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();

    private MediaUtils() {
    }

    public Bitmap getVideoFrame(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    /**
     * A video by its file name: .mp4 in any case.
     */
    public boolean isVideoFile(String path) {
        return path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".mp4");
    }
}
