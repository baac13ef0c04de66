package graph;

import activity.ActivityComponent;
import activity.ActivityModule;
import android.content.Context;
import api.ApiClient;
import app.api.ApiService;
import map.MapComponent;
import session.Session;

/**
 * Root of the dependency graph, built by ApplicationComponent.builder().appModule(app).build().
 */
public interface ApplicationGraph {
    ApiService sessionManager();

    Context context();

    ApiClient apiClient();

    ActivityComponent activityComponent(ActivityModule activityModule);

    MapComponent mapComponent();

    Session dispatcher();

    camera.CameraSubscriber cameraSubscriber();

    app.remote.IdLookup idLookup();

    app.remote.MediaRemote mediaRemote();

    app.floorplan.FloorPlanLoader floorPlanLoader(api.parsers.TimelapseApi camera);

    app.license.LicenseChecker licenseChecker();
}
