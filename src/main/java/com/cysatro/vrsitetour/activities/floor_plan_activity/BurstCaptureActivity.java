package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;

/**
 * Burst-photo capture at a marker.
 */
public abstract class BurstCaptureActivity extends CaptureMode {
    BurstCaptureActivity(FloorPlanMarker marker, DeviceType deviceType) {
        super(marker, CaptureType.PHOTO_REGULAR, deviceType);
    }
}
