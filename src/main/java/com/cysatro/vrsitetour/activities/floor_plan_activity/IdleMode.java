package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Idle mode of the floor plan.
 */
public class IdleMode extends FloorPlanMode {
    IdleMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
