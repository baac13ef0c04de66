package com.cysatro.vrsitetour.activities;

import dao.FloorPlan;
import app.image.dao.Item;

/**
 * Sets fields of AssignPhoto that other packages cannot reach directly.
 */
public abstract class AssignPhotoAccessor {

    public static void setSite(AssignPhoto externalInstance, Item value) {
        // setSite writes siteInfo.
        externalInstance.siteInfo = value;
    }

    public static void setFloorPlan(AssignPhoto externalInstance, FloorPlan value) {
        // setFloorPlan writes photoInfo.
        externalInstance.photoInfo = value;
    }
}
