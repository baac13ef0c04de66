package com.cysatro.vrsitetour.activities.floor_plan_activity;

import analytics.AnalyticsTracker;
import annotationstore.AnnotationStore;
import common.ActivityHost;
import common.FeatureState;
import floors.FloorRepository;
import markeraccess.MarkerLoader;
import markeraccess.MarkerSaver;
import positioning.LocationTracker;

/**
 * Sets the fields that every mode and presenter of the floor-plan screen shares.
 */
public final class FloorPlanModeInjector {
    private FloorPlanModeInjector() {}

    public static void injectFloorRepository(FloorPlanPresenter instance, FloorRepository value) {
        instance.floorRepository = value;
    }

    public static void injectAnalyticsTracker(FloorPlanPresenter instance, AnalyticsTracker value) {
        instance.analyticsTracker = value;
    }

    public static void injectFeatureState(FloorPlanPresenter instance, FeatureState value) {
        instance.featureState = value;
    }

    public static void injectMarkerLoader(FloorPlanPresenter instance, MarkerLoader value) {
        instance.markerLoader = value;
    }

    public static void injectMarkerSaver(FloorPlanPresenter instance, MarkerSaver value) {
        instance.markerSaver = value;
    }

    public static void injectLocationTracker(FloorPlanPresenter instance, LocationTracker value) {
        instance.locationTracker = value;
    }

    public static void injectAnnotationStore(FloorPlanPresenter instance, AnnotationStore value) {
        instance.annotationStore = value;
    }

    public static void injectProjectId(FloorPlanPresenter instance, String value) {
        instance.projectId = value;
    }

    public static void injectFloorId(FloorPlanPresenter instance, String value) {
        instance.floorId = value;
    }

    public static void injectActivityHost(FloorPlanPresenter instance, ActivityHost value) {
        instance.activityHost = value;
    }
}
