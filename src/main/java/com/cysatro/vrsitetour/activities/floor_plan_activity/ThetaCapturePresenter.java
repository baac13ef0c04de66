/*
 * Presents a THETA V floor plan screen that stays locked while active and is unlocked on pause.
 * Photo and video choices load a new entry in the matching shoot mode. reloadItems draws the floor
 * plan image through the supplied TimelapseApi, and search is always reported as active.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import presenter.LifecycleView;

import api.parsers.TimelapseApi;

public class ThetaCapturePresenter extends FloorPlanPresenter {

    @Override
    public void cancel() {
        super.cancel();
        resetView();
    }

    @Override
    public void resume(LifecycleView view) {
        hideActions((FloorPlanView) view);
    }

    /**
     * Locks the view after the parent has hidden its actions; resume goes through here.
     */
    @Override
    public void hideActions(FloorPlanView view) {
        super.hideActions(view);
        view.setLocked(true);
    }

    private final TimelapseApi api;

    ThetaCapturePresenter(FloorPlanMarker marker, DeviceType type, TimelapseApi api) {
        super(marker, type);
        this.api = api;
    }

    @Override
    public boolean isSearchActive() {
        return true;
    }

    /**
     * Opens the entry for the current marker with the device fixed to THETA_V, whatever type was
     * passed to the constructor.
     */
    @Override
    public void onPhotoSelected() {
        if (view == null) {
            return;
        }
        view.loadEntry(currentMarker, CameraConnectPresenter.ShootMode.PHOTO, DeviceType.THETA_V);
    }

    @Override
    public void onVideoSelected() {
        if (view == null) {
            return;
        }
        view.loadEntry(currentMarker, CameraConnectPresenter.ShootMode.VIDEO, DeviceType.THETA_V);
    }

    @Override
    public void showEmpty() {
        resetView();
    }

    @Override
    public void reloadItems() {
        super.reloadItems();
        if (view == null) {
            return;
        }
        view.showFloorPlanImage(currentMarker, api);
    }

    /**
     * Unlocks only when a view is attached, then lets the parent pause.
     */
    @Override
    public void pause() {
        if (view != null) {
            view.setLocked(false);
        }
        super.pause();
    }
}
