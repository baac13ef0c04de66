package viewer;

import app.api.ApiService;
import floors.FloorRepository;
import usecase.MediaUseCase;
import usecase.PhotoUseCase;

/**
 * Sets the fields of a FloorPlanView.
 */
public final class FloorPlanViewInjector {
    private FloorPlanViewInjector() {}

    public static void injectMediaUseCase(FloorPlanView instance, MediaUseCase value) {
        instance.mediaUseCase = value;
    }

    public static void injectPhotoUseCase(FloorPlanView instance, PhotoUseCase value) {
        instance.photoUseCase = value;
    }

    public static void injectApiService(FloorPlanView instance, ApiService value) {
        instance.apiService = value;
    }

    public static void injectFloorRepository(FloorPlanView instance, FloorRepository value) {
        instance.floorRepository = value;
    }
}
