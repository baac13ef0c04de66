package viewer;

import app.api.ApiService;
import floors.FloorRepository;
import usecase.MediaUseCase;
import usecase.PhotoUseCase;

/**
 * The floor-plan viewer that a project component fills (ProjectComponent.inject).
 */
public class FloorPlanView {
    MediaUseCase mediaUseCase;
    PhotoUseCase photoUseCase;
    ApiService apiService;
    FloorRepository floorRepository;
}
