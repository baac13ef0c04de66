package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;

/**
 * Still-photo capture at a marker.
 */
public abstract class StillCaptureActivity extends CaptureMode {
    StillCaptureActivity(FloorPlanMarker marker, DeviceType deviceType) {
        super(marker, CaptureType.PHOTO_REGULAR, deviceType);
    }
}
