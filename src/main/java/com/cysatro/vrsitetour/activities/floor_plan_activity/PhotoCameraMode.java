/*
 * Shows the floor plan in photo-capture mode for one marker. resume skips the base behaviour and
 * only runs hideActions, which sets the view up for photo capture with markers disabled and the
 * current item inactive. Selecting a photo, and reloading items while neither the image limit nor
 * the marker limit has been reached, move the view on to the next item once it has loaded.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import presenter.LifecycleView;
import app.capture.CameraMode;
import app.capture.DeviceType;

public class PhotoCameraMode extends FloorPlanPresenter {

    PhotoCameraMode(FloorPlanMarker marker) {
        super(marker, DeviceType.DEVICE_CAMERA);
    }

    @Override
    public void resume(LifecycleView lifecycleView) {
        // No call to super.resume here, so resuming only reapplies the photo-mode view settings.
        FloorPlanView view = (FloorPlanView) lifecycleView;
        hideActions(view);
    }

    @Override
    public void hideActions(FloorPlanView view) {
        super.hideActions(view);
        view.setFooterVisible(true);
        view.clearMarkers();
        view.clearSelection();
        view.openSettings();
        view.setMarkersEnabled(false);
        view.setArrowVisible(true);
        view.hideMenu();
        view.showScene(CameraMode.PHOTO);
        view.setLocked(false);
        view.setRotationEnabled(false);
        // Marks the current item inactive so it cannot be dragged while photos are taken.
        view.setMarkerActive(getCurrentItem(), false);
        view.hideInfo();
    }

    @Override
    public void onVideoSelected() {
        // The highlight is only shown while the view reports it is interactive.
        if (((FloorPlanView) view).isInteractive()) {
            ((FloorPlanView) view).highlightItem(currentMarker);
        }
    }

    @Override
    public void onPhotoSelected() {
        if (view == null) return;
        if (((FloorPlanView) view).isLoaded()) {
            ((FloorPlanView) view).showNextItem(currentMarker);
        }
    }

    @Override
    public void reloadItems() {
        super.reloadItems();
        // The limit flags are read after super.reloadItems, which may update them before the next
        // item is offered.
        if (!imageLimitReached && !markerLimitReached && view != null && ((FloorPlanView) view).isLoaded()) {
            ((FloorPlanView) view).showNextItem(currentMarker);
        }
    }

    @Override
    public void showEmpty() {
        // do nothing
    }
}
