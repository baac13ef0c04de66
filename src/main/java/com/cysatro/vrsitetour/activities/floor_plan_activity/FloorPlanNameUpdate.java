/*
 * Static setters that inject the camera subscriber and site id lookup into a
 * CameraConnectPresenter's package-private fields before it connects.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.remote.IdLookup;

import camera.CameraSubscriber;

public abstract class FloorPlanNameUpdate {
    
    public static void setSubscriber(CameraConnectPresenter presenter, CameraSubscriber subscriber) {
        presenter.subscriber = subscriber;
    }

    public static void setIdLookup(CameraConnectPresenter presenter, IdLookup idLookup) {
        presenter.idLookup = idLookup;
    }


}
