/*
 * Plays a local video inside a pager page. onCreateView reads the video and thumbnail paths from
 * the arguments before the base inflates and binds the views. bindViews then loads the thumbnail
 * into a clickable overlay with Glide. onVisibilityChanged sets up the VideoView with a
 * MediaController when the page becomes the user's page, and stops playback when the user leaves
 * it. Once the player is prepared, the overlay is hidden and the controller shown.
 */
package app.camera;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cysatro.sitemapcamcontrolcenter.R;

public class VideoPageFragment extends ViewerPageFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
	private String videoPath;
	private String imagePath;
	private ImageView thumbnailView;
	private View rootView;
	private MediaController mediaController;
	private VideoView videoView;
	private FrameLayout overlayLayout;

	@Override
	int getLayoutResId() {
		return R.layout.view_pager_local_video_frag;
	}

	@Override
	void bindViews(View v) {
		rootView = v;
		overlayLayout = (FrameLayout) v.findViewById(R.id.videoOverLay);
		// Overlay clicks go to the base onClick, which notifies the page listener.
		overlayLayout.setOnClickListener(this);
		thumbnailView = v.findViewById(R.id.videoOverlayImage);
		overlayLayout.setOnClickListener(this);
		com.bumptech.glide.Glide.with(getContext()).load(imagePath).into(thumbnailView);
	}

	@Override
	void onVisibilityChanged(boolean userIsPaging) {
		if(userIsPaging) {
			// The VideoView is looked up lazily because setUserVisibleHint can arrive before the
			// view is inflated. In that case rootView is still null and the call returns.
			if(videoView == null) {
				if(rootView == null) return;
				videoView = (VideoView) rootView.findViewById(R.id.videoView);
			}
			videoView.setOnClickListener(this);
			try {
				mediaController = new MediaController(getActivity());
				mediaController.setAnchorView(videoView);
				mediaController.hide();
				videoView.setMediaController(mediaController);
				videoView.setOnPreparedListener(this);
				videoView.setOnErrorListener(this);
				videoView.setOnInfoListener(this);
				// Setting the path starts preparation, and onPrepared then hides the overlay.
				videoView.setVideoPath(videoPath);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else {
			if(mediaController != null) {
				mediaController.hide();
			}
			if(videoView != null) {
				videoView.stopPlayback();
			}
			// Dropping the controller stops onPrepared from showing a stale one. A new controller
			// is built the next time the page becomes visible.
			mediaController = null;
		}
	}

	/**
	 * Returning false leaves the error to VideoView's own handling.
	 */
	@Override public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
		return false;
	}

	@Override public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
		return false;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		videoPath = getArguments().getString("video_path_key");
		imagePath = getArguments().getString("video_image_path_key");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onResume() {
		super.onResume();
		if(videoView != null && getUserVisibleHint()) {
			// On resume, a visible page seeks to 10 ms so a frame is drawn again.
			videoView.seekTo(10);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(videoView != null) {
			videoView.stopPlayback();
		}
	}

	@Override public void onPrepared(MediaPlayer mediaPlayer) {
		try {
			overlayLayout.setVisibility(View.GONE);
			// Seeking to 1 ms draws the first frame in place of the hidden overlay.
			videoView.seekTo(1);
			if(mediaController != null)
				mediaController.show();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageReady() {
	}
}
