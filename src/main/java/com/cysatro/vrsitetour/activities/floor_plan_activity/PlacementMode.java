package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import capture.CaptureController;
import floors.MarkerRepository;

/**
 * Marker placement mode of the floor plan.
 */
public class PlacementMode extends FloorPlanMode {
    CaptureController captureController;
    MarkerRepository floorMarkerRepository;

    PlacementMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
