package floorplanmode;

import android.content.Context;
import app.network.auth.AuthTokenStore;
import authorization.UploadAuthorizer;
import capture.CaptureController;
import com.cysatro.vrsitetour.data_manager.local.Database;
import imaging.ImageProcessor;
import java.io.File;

/**
 * Bindings of one floor-plan mode component: the project and floor it shows.
 */
public class FloorPlanModeModule {
    private final String projectId;
    private final String floorId;

    public FloorPlanModeModule(String projectId, String floorId) {
        this.projectId = projectId;
        this.floorId = floorId;
    }

    String projectId() {
        return projectId;
    }

    String floorId() {
        return floorId;
    }

    CaptureController captureController(CaptureController controller) {
        return controller;
    }

    File imageCache(Context context) {
        return context.getCacheDir();
    }

    ImageProcessor imageProcessor(ImageProcessor processor) {
        return processor;
    }

    Database thumbnailSource(Database source) {
        return source;
    }

    Database thumbnailCache(Database cache) {
        return cache;
    }

    UploadAuthorizer uploadAuthorizer(AuthTokenStore tokens) {
        return new UploadAuthorizer(tokens);
    }
}
