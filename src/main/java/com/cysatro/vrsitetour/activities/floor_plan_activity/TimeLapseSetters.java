/*
 * Static setters that fill TimeLapseCaptureActivity's package-private uploader and timeline
 * repository fields. The uploader must be set before finishCaptureFlow runs.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.remote.MediaRemote;

public abstract class TimeLapseSetters {
    public static void setTimeLapseUploader(TimeLapseCaptureActivity controller, MediaRemote timeLapseUploader) {
        controller.timeLapseUploader = timeLapseUploader;
    }

    public static void injectTimelineRepository(TimeLapseCaptureActivity controller, floors.TimelineRepository timelineRepository) {
        controller.timelineRepository = timelineRepository;
    }
}
