/*
 * Plays a muted help clip chosen by a mode string in the fragment arguments. onCreateView only
 * inflates the layout. onViewCreated then reads the mode, picks one of three raw clips, finds the
 * video view and its container, pads the container on tablets, and points the video view at the
 * clip's resource URI. Playback starts only once the player reports it is prepared, through
 * configurePlayer, which relies on videoView having been set by then.
 */
package app.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cysatro.vrsitetour.application.App;

public final class HelpVideoFragment extends Fragment {

  @org.jetbrains.annotations.NotNull
  public static final HelpVideoFragment.Companion companion =  new HelpVideoFragment.Companion(null);
  /**
   * Holds 8, the same value Android uses for View.GONE.
   */
  public static final int VISIBILITY_GONE = 8;
  private VideoView videoView;
  private ConstraintLayout constraintLayoutContainer;
  @org.jetbrains.annotations.NotNull
  private static final String HELP_VIDEO_KEY = "help_video_key";
  @org.jetbrains.annotations.NotNull
  private static final String TAP_AND_SHOOT_MODE = "tap_and_shoot";
  @org.jetbrains.annotations.NotNull
  private static final String DRAG_AND_SHOOT_MODE = "drag_and_shoot";
  @org.jetbrains.annotations.NotNull
  private static final String POINT_AND_SHOOT_MODE = "point_and_shoot";

  @Override
  public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    jo.o_2.f(inflater, "inflater");
    return inflater.inflate(com.cysatro.sitemapcamcontrolcenter.R.layout.help_video_layout, container, false);
  }

  @Override
  public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    jo.o_2.f(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // requireArguments throws when the fragment was created without arguments, so callers must
    // always supply a bundle.
    Bundle arguments = this.requireArguments();
    jo.o_2.e(arguments, "requireArguments()");
    String mode = arguments.getString(HELP_VIDEO_KEY);
    // The tap check runs first, then the drag check. Every other outcome picks the point clip, so
    // POINT_AND_SHOOT_MODE is never tested on its own.
    int clipRes = jo.o_2.a(mode, TAP_AND_SHOOT_MODE) ? com.cysatro.sitemapcamcontrolcenter.R.raw.help_tap_clip : (jo.o_2.a(mode, DRAG_AND_SHOOT_MODE) ? com.cysatro.sitemapcamcontrolcenter.R.raw.help_drag_clip : com.cysatro.sitemapcamcontrolcenter.R.raw.help_point_clip);
    View foundView = view.findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.video_container);
    jo.o_2.e(foundView, "view.findViewById(R.id.video_container)");
    this.videoView = (VideoView)foundView;
    foundView = view.findViewById(com.cysatro.sitemapcamcontrolcenter.R.id.video_container_container);
    jo.o_2.e(foundView, "view.findViewById(R.id.video_container_container)");
    this.constraintLayoutContainer = (ConstraintLayout)foundView;
    // On tablets the container gets 150 pixels of padding left and right and 32 top and bottom,
    // which narrows the video area. Phones keep the layout's own padding.
    if (App.getInstance().getComponent().getDeviceInfo().isTablet()) {
      ConstraintLayout layoutContainer = this.constraintLayoutContainer;
      if (layoutContainer == null) {
        jo.o_2.q("constraintLayoutContainer");
      }

      layoutContainer.setPadding(150, 32, 150, 32);
    }

    Context context = this.getActivity();
    String videoViewName = "videoView";
    if (context != null) {
      Context it = context;
      VideoView contextVideoView = this.videoView;
      if (contextVideoView == null) {
        jo.o_2.q(videoViewName);
      }

      contextVideoView.setVideoURI(Uri.parse("android.resource://" + it.getPackageName() + "/" + clipRes));
    }

    VideoView preparedVideoView = this.videoView;
    if (preparedVideoView == null) {
      jo.o_2.q(videoViewName);
    }

    // The video starts only after preparation, which follows setVideoURI. The listener passes this
    // fragment so that configurePlayer can reach videoView.
    preparedVideoView.setOnPreparedListener(mp -> configurePlayer(this, mp));
  }

  /**
   * Places the video surface on top of the window, sets both channels to volume zero, then starts
   * playback. Muting comes before start so the clip never plays with sound.
   */
  private static final void configurePlayer(HelpVideoFragment fragment, MediaPlayer mp) {
    jo.o_2.f(fragment, "this$0");
    VideoView playerView = fragment.videoView;
    String videoViewName = "videoView";
    if (playerView == null) {
      jo.o_2.q(videoViewName);
    }

    playerView.setZOrderOnTop(true);
    mp.setVolume(0.0F, 0.0F);
    mp.start();
  }

  /**
   * Has no members. The public constructor ignores its argument and calls the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(jo.g_2 constructorMarker) {
      this();
    }
  }
}
