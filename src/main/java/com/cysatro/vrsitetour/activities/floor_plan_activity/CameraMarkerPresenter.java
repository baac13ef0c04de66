/*
 * Drives the floor plan while a camera marker is placed: setupView shows and selects the current
 * marker, then turns off the back button, touch, overlay and footer and resets zoom.
 * setMarkerVisible records where the view currently puts the marker in lastMarkerPosition.
 * onMarkerMoved reads the location again and ignores it when it lies outside the view's bounds or
 * equals that recorded value; any other location goes to moveMarkerTo. attach and resume cast the
 * view to FloorPlanView and forward to setupView and hideActions.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import checks.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

import errors.NotImplementedError;

import presenter.LifecycleView;

public final class CameraMarkerPresenter extends FloorPlanPresenter {
	/**
	 * Location read by setMarkerVisible the last time it ran with a current marker; onMarkerMoved
	 * compares new positions against it.
	 */
	private LatLng lastMarkerPosition;

	public CameraMarkerPresenter(FloorPlanMarker selected) {
		super(selected, DeviceType.DEVICE_CAMERA);
	}

	@Override
	public void attach(LifecycleView view) {
		// The cast requires the attached view to be a FloorPlanView; any other LifecycleView
		// throws ClassCastException here.
		setupView((FloorPlanView) view);
	}

	@Override
	public void setupView(FloorPlanView view) {
		super.setupView(view);

		// Records lastMarkerPosition before any move, so an onMarkerMoved call at the same spot
		// does nothing.
		setMarkerVisible(true);
		if (currentMarker != null) {
			if (view != null) {
				view.showItemMarker(currentMarker);
			}
			if (view != null) {
				view.clearMarkers();
			}
			if (view != null) {
				view.showItemInfo(currentMarker);
			}
			// selectMarker repeats clearMarkers and showItemInfo through the stored view, then
			// marks the marker active and turns off the menu.
			selectMarker(currentMarker);
		}
		if (view != null) {
			view.setMarkerState(false, null);
		}

		if (view != null) {
			view.setBackVisible(false);
		}
		if (view != null) {
			view.setTouchEnabled(false);
		}

		if (view != null) {
			view.setOverlayVisible(false);
		}
		if (view != null) {
			view.setFooterVisible(false);
		}
		if (view != null) {
			view.resetZoom();
		}
	}

	@Override
	public void resume(LifecycleView view) {
		hideActions((FloorPlanView) view);
	}

	@Override
	public void hideActions(FloorPlanView view) {
		super.hideActions(view);
		// Checks the presenter's own view field, not the parameter, so nothing happens until a
		// view has been stored.
		if (this.view != null) {
			Intrinsics.checkNotNull(this.view);
			((FloorPlanView) this.view).setMarkerState(false, null);
		}
	}

	@Override
	public void showEmpty() {
		throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
	}

	@Override
	public void showRetry() {
		((FloorPlanView) view).refreshMarkers();
		resetView();
	}

	@Override
	public void selectMarker(FloorPlanMarker selectedItem) {
		super.selectMarker(selectedItem);

		if (view == null) {
			return;
		}

		// With no current marker, the view stays as super.selectMarker left it.
		if (currentMarker != null) {
			((FloorPlanView) view).clearMarkers();
			((FloorPlanView) view).showItemInfo(currentMarker);
			((FloorPlanView) view).setMarkerActive(currentMarker, true);
			((FloorPlanView) view).setMenuEnabled(false);
			((FloorPlanView) view).setMarkersEnabled(true);
		}
	}

	public final void onMarkerMoved() {
		if (view == null) {
			return;
		}
		LatLng newMarkerPosition = ((FloorPlanView) view).getItemLocation(currentMarker);
		// A position outside the view's bounds, or one identical to lastMarkerPosition, is
		// dropped; only a new in-bounds position reaches moveMarkerTo.
		if (!((FloorPlanView) view).isWithinBounds(newMarkerPosition)) {
			return;
		}
		if (Intrinsics.areEqual(newMarkerPosition, lastMarkerPosition)) {
			return;
		}
		Intrinsics.checkNotNullExpressionValue(newMarkerPosition, "newMarkerPosition");
		moveMarkerTo(newMarkerPosition);
	}

	@Override
	public void resetViews() {
		// The marker is cleared before the base reset, and zoom, menu, search and marker settings
		// are applied after it, so these are the last values set.
		clearMarker();
		super.resetViews();
		((FloorPlanView) view).resetZoom();
		((FloorPlanView) view).setMenuEnabled(false);
		((FloorPlanView) view).setSearchEnabled(false);
		((FloorPlanView) view).setMarkersEnabled(true);
	}

	public final void setMarkerVisible(boolean active) {
		if (view == null) {
			return;
		}
		if (currentMarker != null) {
			// With no current marker, the previously recorded position is kept.
			lastMarkerPosition = ((FloorPlanView) view).getItemLocation(currentMarker);
		}
		((FloorPlanView) view).setMarkersEnabled(active);
		((FloorPlanView) view).setMarkerActive(currentMarker, active);
	}

	private void moveMarkerTo(LatLng newMarkerPosition) {
		if (view == null) {
			return;
		}
		((FloorPlanView) view).setMarkerPosition(currentMarker, newMarkerPosition);
	}
}
