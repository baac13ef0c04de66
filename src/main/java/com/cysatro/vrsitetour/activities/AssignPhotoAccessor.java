/*
 * Static setters that write an Item and a Settings value straight into an AssignPhoto instance's
 * siteInfo and photoInfo fields from outside it.
 */
package com.cysatro.vrsitetour.activities;

import app.image.dao.Settings;
import app.image.dao.Item;

public abstract class AssignPhotoAccessor {

    public static void setSite(AssignPhoto externalInstance, Item value) {
        externalInstance.siteInfo = value;
    }

    public static void setFloorPlan(AssignPhoto externalInstance, Settings value) {
        externalInstance.photoInfo = value;
    }
}
