/*
 * Static setters that write an Item, a Settings and an AppState straight into a
 * MarkerManagementActivity's floorSession, projectSession and sessionManager fields from outside
 * it.
 */
package com.cysatro.vrsitetour.activities;

import app.image.dao.AppState;
import app.image.dao.Settings;
import app.image.dao.Item;

public abstract class MarkerManagementAccessor {

    public static void setSite(MarkerManagementActivity externalInstance, Item value) {
        externalInstance.floorSession = value;
    }

    public static void setFloorPlan(MarkerManagementActivity externalInstance, Settings value) {
        externalInstance.projectSession = value;
    }

    public static void setAppState(MarkerManagementActivity externalInstance, AppState value) {
        externalInstance.sessionManager = value;
    }
}
