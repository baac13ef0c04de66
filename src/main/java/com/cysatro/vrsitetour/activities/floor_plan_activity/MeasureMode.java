package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Measure mode of the floor plan.
 */
public class MeasureMode extends FloorPlanMode {
    MeasureMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
