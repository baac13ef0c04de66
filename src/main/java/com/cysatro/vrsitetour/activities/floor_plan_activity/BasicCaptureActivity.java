package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Basic capture screen of the floor plan.
 */
public class BasicCaptureActivity extends CaptureScreen {
    BasicCaptureActivity(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
