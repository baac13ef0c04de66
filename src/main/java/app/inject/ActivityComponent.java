/*
 * Declares the component's entry points: three methods each take an object to inject into, and one
 * maps a given ScreenModule to a ScreenVisitor.
 */
package app.inject;

import com.cysatro.vrsitetour.activities.AssignPhoto;
import com.cysatro.vrsitetour.activities.MarkerManagementActivity;

import app.floorplan.FloorPlanLoader;
import injection.ScreenModule;
import injection.ScreenVisitor;

public interface ActivityComponent {
    void injectAssignPhoto(AssignPhoto fragment);

    void injectMarkerManagement(MarkerManagementActivity fragment);

    void injectTarget(FloorPlanLoader target);

    ScreenVisitor provideHelper(ScreenModule module);
}
