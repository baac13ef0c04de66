package com.cysatro.vrsitetour.activities.floor_plan_activity;

import annotationstore.AnnotationStore;
import common.ActivityHost;
import floors.LevelRepository;
import imaging.ImageProcessor;
import usecase.LevelUseCase;
import usecase.MediaUseCase;

/**
 * Sets the fields of the capture presenters of the floor-plan screen.
 */
public final class CaptureModeInjector {
    private CaptureModeInjector() {}

    public static void injectLevelRepository(MarkerCaptureBase instance, LevelRepository value) {
        instance.levelRepository = value;
    }

    public static void injectLevelUseCase(MarkerCaptureBase instance, LevelUseCase value) {
        instance.levelUseCase = value;
    }

    public static void injectAnnotationStore(MarkerCaptureBase instance, AnnotationStore value) {
        instance.annotationStore = value;
    }

    public static void injectImageProcessor(MarkerCaptureBase instance, ImageProcessor value) {
        instance.imageProcessor = value;
    }

    public static void injectMediaUseCase(MarkerCaptureBase instance, MediaUseCase value) {
        instance.mediaUseCase = value;
    }

    public static void injectActivityHost(MarkerCaptureBase instance, ActivityHost value) {
        instance.activityHost = value;
    }
}
