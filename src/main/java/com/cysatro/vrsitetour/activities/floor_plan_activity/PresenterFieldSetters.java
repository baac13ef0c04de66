/*
 * Static setters that each write one collaborator straight into a field of a FloorPlanPresenter,
 * with no checks, so code outside the presenter can supply its dependencies after construction;
 * each call overwrites the field, and null is stored as given.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.image.dao.AppState;
import app.image.dao.UserProfile2;

import app.remote.IdFetch;

import app.stream.StreamPair;

import app.lookup2.ObservableLookup;

import app.core.DeviceSettings;

import floors.MarkerRepository;
import app.media.di.MediaRepository;

public abstract class PresenterFieldSetters {
    public static void setEventSource(FloorPlanPresenter p, StreamPair eventSource) {
        p.eventSource = eventSource;
    }

    public static void setMarkerStore(FloorPlanPresenter p, ObservableLookup markerStore) {
        p.markerStore = markerStore;
    }

    public static void setUserProfile(FloorPlanPresenter p, UserProfile2 profile) {
        p.userProfile = profile;
    }

    public static void setSiteId(FloorPlanPresenter p, String siteId) {
        p.siteId = siteId;
    }

    public static void setSiteName(FloorPlanPresenter p, String siteName) {
        p.siteName = siteName;
    }

    public static void setMarkerRepository(FloorPlanPresenter p, MarkerRepository repository) {
        p.markerRepository = repository;
    }

    /**
     * The IdFetch argument is stored in the mediaHelper field.
     */
    public static void setDatabase(FloorPlanPresenter p, IdFetch db) {
        p.mediaHelper = db;
    }

    public static void setMediaRepository(FloorPlanPresenter p, MediaRepository repository) {
        p.mediaRepository = repository;
    }

    /**
     * The AppState argument is stored in sessionManager.
     */
    public static void setSessionManager(FloorPlanPresenter p, AppState sessionManager) {
        p.sessionManager = sessionManager;
    }

    /**
     * The DeviceSettings argument is stored in the siteRepository field.
     */
    public static void setSiteRepository(FloorPlanPresenter p, DeviceSettings repository) {
        p.siteRepository = repository;
    }
}
