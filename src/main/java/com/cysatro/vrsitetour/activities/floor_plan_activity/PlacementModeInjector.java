package com.cysatro.vrsitetour.activities.floor_plan_activity;

import capture.CaptureController;
import floors.MarkerRepository;

/**
 * Sets the capture controller and the floor's markers of PlacementMode.
 */
public final class PlacementModeInjector {
    private PlacementModeInjector() {}

    public static void injectCaptureController(PlacementMode instance, CaptureController value) {
        instance.captureController = value;
    }

    public static void injectMarkerRepository(PlacementMode instance, MarkerRepository value) {
        instance.floorMarkerRepository = value;
    }
}
