package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import authorization.UploadAuthorizer;
import floors.TimelineRepository;

/**
 * Media capture screen of the floor plan: uploads with the authorizer, with the project timeline.
 */
public class MediaCaptureActivity extends CaptureScreen {
    UploadAuthorizer uploadAuthorizer;
    TimelineRepository timelineRepository;

    MediaCaptureActivity(FloorPlanMarker marker, DeviceType mode) {
        super(marker, mode);
    }
}
