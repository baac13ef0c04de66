/*
 * Declares one visit overload for each of nineteen screen, mode, presenter and activity types from
 * the floor plan activity package. A class that implements this interface and is not abstract must
 * define all nineteen. Adding a type here makes every such class add a matching method before it
 * compiles again.
 */
package injection;

import com.cysatro.vrsitetour.activities.floor_plan_activity.CameraMarkerPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.CaptureMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.CaptureScreen;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FileVideoPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FilePhotoPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanPhotoPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanScreen;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanTimeoutPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MarkerDragMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PanoramaDownloadPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoCameraMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoSphereCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.SensorStreamCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ThetaViewerPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.TimeLapseCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.Video360CapturePresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.VideoRecordPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.VideoSphereCaptureActivity;

public interface ScreenVisitor {
  /**
   * Java chooses among these overloads by the compile-time type of the argument, not its runtime
   * class. A call therefore reaches the method declared for the reference's static type, or fails
   * to compile if that type fits none, or fits more than one equally well.
   */
  void visit(ThetaViewerPresenter screen);

  void visit(FloorPlanPhotoPresenter screen);

  void visit(FloorPlanScreen screen);

  void visit(PhotoSphereCaptureActivity screen);

  void visit(CaptureScreen screen);

  void visit(MarkerDragMode screen);

  void visit(CameraMarkerPresenter screen);

  void visit(TimeLapseCaptureActivity screen);

  void visit(FloorPlanTimeoutPresenter screen);

  void visit(PanoramaDownloadPresenter screen);

  void visit(FloorPlanMode screen);

  void visit(Video360CapturePresenter screen);

  void visit(PhotoCameraMode screen);

  void visit(FilePhotoPresenter screen);

  void visit(VideoRecordPresenter screen);

  void visit(CaptureMode screen);

  void visit(VideoSphereCaptureActivity screen);

  void visit(SensorStreamCaptureActivity screen);

  /**
   * Every overload has the same name and returns void, so results must be kept in the visitor's
   * own state.
   */
  void visit(FileVideoPresenter screen);
}
