package floorplanmode;

import com.cysatro.vrsitetour.activities.floor_plan_activity.AnnotationMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.BasicCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.BurstCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FilePhotoPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.IdleMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MarkerDragMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MeasureMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.MediaCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PanoramaDownloadPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoCameraMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PhotoSphereCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.PlacementMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.SelectMode;
import com.cysatro.vrsitetour.activities.floor_plan_activity.StillCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ThetaViewerPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.TimeLapseCaptureActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.Video360CapturePresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.VideoRecordPresenter;
import com.cysatro.vrsitetour.activities.floor_plan_activity.ViewMode;

/**
 * Component of one floor-plan mode: fills the modes and presenters of the floor-plan screen.
 */
public interface FloorPlanModeComponent {
    void inject(ThetaViewerPresenter instance);

    void inject(AnnotationMode instance);

    void inject(PlacementMode instance);

    void inject(PhotoSphereCaptureActivity instance);

    void inject(BasicCaptureActivity instance);

    void inject(MarkerDragMode instance);

    void inject(IdleMode instance);

    void inject(TimeLapseCaptureActivity instance);

    void inject(ViewMode instance);

    void inject(PanoramaDownloadPresenter instance);

    void inject(SelectMode instance);

    void inject(Video360CapturePresenter instance);

    void inject(PhotoCameraMode instance);

    void inject(FilePhotoPresenter instance);

    void inject(VideoRecordPresenter instance);

    void inject(MediaCaptureActivity instance);

    void inject(StillCaptureActivity instance);

    void inject(MeasureMode instance);

    void inject(BurstCaptureActivity instance);
}
