package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * View mode of the floor plan.
 */
public class ViewMode extends FloorPlanMode {
    ViewMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
