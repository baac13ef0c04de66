/*
 * Shows one media item chosen by intent extras: a local image in a zoomable view, or a video
 * played with ExoPlayer from a local file or from a remote media path. onCreate sets up the
 * services, reads the extras, binds the views and shows the picture when the path is an image.
 * onResume decides whether to play and from which source, and onStop saves the playback position
 * and releases the player. The activity is its own player listener: loading changes toggle a
 * progress bar, and errors caused by an unrecognized input format fall back to the remote path
 * while a download of the matching record is requested. playbackPosition carries the position
 * across stop and resume, so each new player starts where the last one stopped.
 */
package com.cysatro.vrsitetour.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import app.core.ImageUtils2;
import app.core.MediaUtils;
import app.api.ApiService;
import app.image.dao.Floor;
import app.mapicons.GeoUtils;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ImageDownload;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.otaliastudios.zoom.ZoomImageView;

import androidx.media3.common.text.CueGroup;

import java.io.File;
import java.util.List;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

import so.StringsKt;

public final class ImageViewerDetailsActivity extends AppCompatActivity implements Player.Listener {
    private String imagePath = "";
    private String remoteMediaPath = "";
    private String remoteId = "";
    private String imageName = "";
    private String markerName = "";
    private ZoomImageView imageView;
    private ExoPlayer exoPlayer;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private FrameLayout videoContainer;
    private TextView toolbarTitle;
    /**
     * Position in milliseconds taken from getCurrentPosition in onStop and passed to seekTo in
     * playVideo; it starts at 0, so the first playback begins at the start.
     */
    private long playbackPosition = 0L;
    private ApiService httpClient;
    private Database database;
    private ImageDownload imageDownloader;

    public static final ImageViewerDetailsActivity.Companion Companion
            = new ImageViewerDetailsActivity.Companion((DefaultConstructorMarker) null);
    public static final int DEFAULT_SIZE = 8;

    private final void bindViews() {
        this.playerView = this.findViewById(R.id.exo_player_view);
        this.imageView = this.findViewById(R.id.imageView);
        this.toolbarTitle = this.findViewById(R.id.marker_or_image_title);
        this.progressBar = this.findViewById(R.id.load_video_pb);
        this.videoContainer = this.findViewById(R.id.video_container);
    }

    /**
     * Looks up the record matching remoteId through the timelapse DAO and hands it to the
     * downloader with its local id widened to long. It relies on initServices having set database
     * and imageDownloader, which onCreate does before any resume.
     */
    private final void downloadImage() {
        Floor smcImage
                = this.database.getTimelapseDao()
                .findByRemoteId(this.remoteId);
        this.imageDownloader
                .downloadImageFile(smcImage, (long) smcImage.getLocalId());
    }

    private final void initServices() {
        ApiService
                client = App.getInstance().getComponent().getHttpClient();
        this.httpClient = client;
        this.database = Database.getInstance(this);
        this.imageDownloader = new ImageDownload(this, this.httpClient);
    }

    /**
     * String.valueOf turns a missing extra into the four-character string "null", so these fields
     * are never null. A missing marker name therefore arrives as "null", which onCreate checks
     * for.
     */
    private final void readIntentExtras() {
        this.imagePath = String.valueOf(this.getIntent()
                .getStringExtra("image_path_key"));
        this.remoteMediaPath = String.valueOf(this.getIntent()
                .getStringExtra("remote_media_path_key"));
        this.remoteId = String.valueOf(this.getIntent()
                .getStringExtra("remote_id_key"));
        this.imageName = String.valueOf(this.getIntent()
                .getStringExtra("image_name_key"));
        this.markerName = String.valueOf(this.getIntent()
                .getStringExtra("marker_name_key"));
    }

    /**
     * Only a file that exists is loaded; for a missing file the view is still made visible but
     * stays empty.
     */
    private final void showImage(String imagePath, android.widget.ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        java.io.File resFile = new java.io.File(imagePath);
        if (resFile.exists()) {
            ImageUtils2.loadImageInto(this, resFile, imageView);
        }

    }

    private final void playVideo(String uri) {
        // A new player is built on every call; the one from the previous call is released first,
        // so repeated calls from onResume and onPlayerError leave only one instance.
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
        this.exoPlayer = (new ExoPlayer.Builder(this)).build();
        this.playerView.setVisibility(View.VISIBLE);
        this.playerView.setPlayer((Player)this.exoPlayer);
        // A local path is wrapped as a file Uri; the remote media path is used as given.
        MediaItem mediaItem = uri.equals(this.remoteMediaPath)
                ? MediaItem.fromUri(uri)
                : MediaItem.fromUri(Uri.fromFile(new File(uri)));
        this.exoPlayer.setMediaItem(mediaItem);
        this.exoPlayer.prepare();
        // Seeking right after prepare restores the position saved by onStop, or 0 on the first
        // call.
        this.exoPlayer.seekTo(this.playbackPosition);
        this.playerView.showController();
        // A timeout of 0, with hide-on-touch turned off, keeps the playback controls on screen the
        // whole time.
        this.playerView.setControllerShowTimeoutMs(0);
        this.playerView.setControllerHideOnTouch(false);
        // The listener is added to each newly built player, so loading and error callbacks reach
        // this activity for whichever source is playing.
        this.exoPlayer.addListener((Player.Listener)this);
        this.exoPlayer.play();
    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {

    }

    @Override
    public void onCues(List list) {

    }

    @Override
    public void onRepeatModeChanged(int repeat) {

    }

    /**
     * The progress bar is shown while the player is loading and hidden once loading stops.
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_viewer_details);
        this.initServices();
        this.readIntentExtras();
        this.bindViews();

        // The marker name takes priority; an empty value, or the "null" string produced for a
        // missing extra, falls back to the image name.
        if (!Intrinsics.areEqual(this.markerName, "") &&
                !Intrinsics.areEqual(this.markerName, "null")) {
            this.toolbarTitle.setText(this.markerName);
        } else {
            this.toolbarTitle.setText(this.imageName);
        }

        // Only image paths are handled here: the video container is hidden and the picture is
        // shown. Video paths are left for onResume to play.
        if (ImageUtils2.isImageFile(this.imagePath)) {
            /// Show picture
            this.videoContainer.setVisibility(View.GONE);
            String path = this.imagePath;
            this.showImage(path, (ImageView)this.imageView);
        }

    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * Runs on every resume, so after onStop has released the player a new one is built and seeks
     * to the saved position. A blank local path with a non-blank remote path streams the remote
     * media and requests its download; otherwise only a local video file is played, and images
     * start nothing.
     */
    protected void onResume() {
        if (GeoUtils.isBlankValue(this.imagePath) &&
                !GeoUtils.isBlankValue(this.remoteMediaPath)) {
            /// Play remote video from API media path, request download
            this.playVideo(this.remoteMediaPath);
            downloadImage();
        } else if (MediaUtils.INSTANCE.isVideoFile(this.imagePath)) {
            /// Play a local video
            this.playVideo(this.imagePath);
        }

        super.onResume();
    }

    /**
     * The position is saved and the player released when imagePath is blank (remote playback) or
     * contains ".mp4" or ".MP4".
     */
    protected void onStop() {
        if (this.exoPlayer != null) {
            String path = this.imagePath;
            // The false argument makes each check case-sensitive, so lower and upper case are
            // tested separately; a path such as clip.Mp4 matches neither.
            if (GeoUtils.isBlankValue(path) ||
                    StringsKt.contains((CharSequence) path, (CharSequence) ".mp4",
                    false) ||
                    StringsKt.contains((CharSequence) this.imagePath, (CharSequence) ".MP4",
                            false)) {
                // The position is read before the player is released, because the released
                // instance cannot be queried.
                this.playbackPosition = this.exoPlayer.getCurrentPosition();
                this.exoPlayer.stop();
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
        }

        super.onStop();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The cause is turned into text with String.valueOf, so a null cause becomes "null" and
        // does not match. For example, a local file that the player cannot parse fails with that
        // exception as its cause, and playback then restarts from remoteMediaPath.
        if (StringsKt.contains((CharSequence) String.valueOf(error.getCause()),
                (CharSequence) "UnrecognizedInputFormatException", false)) {
            /// Play the remote media path and download the media at the same time
            this.playVideo(this.remoteMediaPath);
            this.downloadImage();
        }
        // Passes the error on to the interface's default handling after any fallback has been
        // started.
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
