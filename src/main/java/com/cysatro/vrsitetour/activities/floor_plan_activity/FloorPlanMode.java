package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

import app.capture.DeviceType;

/**
 * Base of the floor-plan modes that the mode component fills (annotation, idle, measure, placement,
 * select, view).
 */
public abstract class FloorPlanMode extends FloorPlanPresenter implements FloorPlanScreen {
    public Context context;

    FloorPlanMode(FloorPlanMarker marker, DeviceType mode) {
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
