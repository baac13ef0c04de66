package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

/**
 * Annotation mode of the floor plan.
 */
public class AnnotationMode extends FloorPlanMode {
    AnnotationMode(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
