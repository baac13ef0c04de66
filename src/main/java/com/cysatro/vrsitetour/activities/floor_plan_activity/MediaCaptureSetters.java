package com.cysatro.vrsitetour.activities.floor_plan_activity;

import authorization.UploadAuthorizer;
import floors.FloorRepository;
import floors.TimelineRepository;

/**
 * Sets the fields of MediaCaptureActivity.
 */
public final class MediaCaptureSetters {
    private MediaCaptureSetters() {}

    public static void injectUploadAuthorizer(MediaCaptureActivity instance, UploadAuthorizer value) {
        instance.uploadAuthorizer = value;
    }

    public static void injectFloorRepository(MediaCaptureActivity instance, FloorRepository value) {
        instance.floorRepository = value;
    }

    public static void injectTimelineRepository(MediaCaptureActivity instance, TimelineRepository value) {
        instance.timelineRepository = value;
    }
}
