/*
 * Runs a mode in which the user drags one floor-plan marker to a new spot. setupView records the
 * marker's starting location, makes the marker active and turns off back navigation and map touch.
 * Each refreshList call reads the marker's current location and accepts it only when it lies
 * within bounds and differs from the start. hideEditor puts the marker back at the start every
 * time, and pause does so only when no move was accepted.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import presenter.LifecycleView;

import com.google.android.gms.maps.model.LatLng;

import app.capture.DeviceType;

public class MarkerDragMode extends FloorPlanPresenter {

    /**
     * Starting location read in setupView; it is never updated after a move, so each later check
     * and each restore uses the original spot.
     */
    private LatLng markerLatLng;
    private boolean positionChanged = false;
    private boolean dragging = false;

    MarkerDragMode(FloorPlanMarker marker) {
        super(marker, DeviceType.DEVICE_CAMERA);
    }

    @Override
    public void attach(LifecycleView lifecycleView) {
        setupView((FloorPlanView) lifecycleView);
    }

    @Override
    public void setupView(FloorPlanView newView) {
        super.setupView(newView);
        markerLatLng = newView.getItemLocation(currentMarker);
        // With no stored location, resetView runs but setup continues, so markerLatLng stays null
        // for later comparisons and restores.
        if (markerLatLng == null) {
            resetView();
        }

        setDraggable(true);
        newView.showItemMarker(currentMarker);
        newView.setBackVisible(false);
        newView.setTouchEnabled(false);
        newView.showText("Press and hold to drag marker");
    }

    @Override
    public void showRetry() {
        // Once refreshList has run, dragging stays true, because nothing in this class sets it
        // back, so no thumbnail is shown after that.
        if (view == null || dragging) return;
        ((FloorPlanView) view).showThumbnail(currentMarker);
    }

    private void setDraggable(boolean enable) {
        // The compass is turned off whether enable is true or false; only the marker's active
        // state and the close button follow the flag.
        if (view == null) return;
        ((FloorPlanView) view).setCompassEnabled(false);
        ((FloorPlanView) view).setMarkerActive(currentMarker, enable);
        ((FloorPlanView) view).setCloseVisible(enable);
    }

    @Override
    public void onMarkerUpdated(FloorPlanMarker marker) {
    }

    @Override
    public void resetViews() {
    }

    @Override
    public void refreshList() {
        if (view == null) return;
        dragging = true;
        LatLng newLatLng = ((FloorPlanView) view).getItemLocation(currentMarker);
        // For example, a marker dropped back on its starting spot equals markerLatLng, so it is
        // not moved and positionChanged stays false.
        if (((FloorPlanView) view).isWithinBounds(newLatLng) && !newLatLng.equals(markerLatLng)) {
            moveMarkerTo(newLatLng);
            positionChanged = true;
        }
        resetView();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void moveTo(double latitude, double longitude) {
    }

    @Override
    public void hideEditor() {
        super.hideEditor();
        // Restores even after an accepted move, unlike pause.
        restoreMarker();
        resetView();
    }

    @Override
    public void pause() {
        setDraggable(false);
        // A move accepted by refreshList survives the pause; otherwise the marker goes back to the
        // recorded spot.
        if (!positionChanged) {
            restoreMarker();
        }
        super.pause();
    }

    private void moveMarkerTo(LatLng latLng) {
        if (view == null) return;
        ((FloorPlanView) view).setMarkerPosition(currentMarker, latLng);
    }

    private void restoreMarker() {
        moveMarkerTo(markerLatLng);
    }
}
