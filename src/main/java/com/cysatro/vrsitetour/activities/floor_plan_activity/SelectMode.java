package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Marker selection mode of the floor plan.
 */
public class SelectMode extends FloorPlanMode {
    SelectMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
