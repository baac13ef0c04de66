package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.CaptureType;
import app.capture.DeviceType;

/**
 * Base of the capture presenters that the capture-mode fields are set on besides the marker capture.
 */
public abstract class CaptureMode extends MarkerCaptureBase implements FloorPlanScreen {
    CaptureMode(FloorPlanMarker marker, CaptureType type, DeviceType deviceType) {
        super(marker, type, deviceType);
    }
}
