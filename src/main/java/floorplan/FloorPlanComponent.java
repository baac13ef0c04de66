package floorplan;

import com.cysatro.vrsitetour.activities.AssignPhoto;
import com.cysatro.vrsitetour.activities.MarkerManagementActivity;
import floorplanmode.FloorPlanModeComponent;
import floorplanmode.FloorPlanModeModule;
import markers.MarkerListFragment;

/**
 * Component of one floor plan.
 */
public interface FloorPlanComponent {
    void inject(MarkerListFragment markerListFragment);

    void inject(AssignPhoto assignPhoto);

    void inject(MarkerManagementActivity markerManagementActivity);

    FloorPlanModeComponent floorPlanModeComponent(FloorPlanModeModule floorPlanModeModule);
}
