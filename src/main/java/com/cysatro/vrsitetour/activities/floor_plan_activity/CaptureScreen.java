package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Base of the capture screens of the floor plan that take no capture-mode fields.
 */
public abstract class CaptureScreen extends FloorPlanPresenter implements FloorPlanScreen {
    CaptureScreen(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }

    /**
     * With nothing to show, the shared view state comes back.
     */
    @Override
    public void showEmpty() {
        resetView();
    }
}
