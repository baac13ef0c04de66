package com.cysatro.vrsitetour.activities;

import common.DialogHelper;
import common.FeatureState;
import common.PhotoHelper;

/**
 * Sets the helpers of a MarkerManagementActivity.
 */
public final class MarkerManagementActivityInjector {
    private MarkerManagementActivityInjector() {}

    public static void injectDialogHelper(MarkerManagementActivity instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectPhotoHelper(MarkerManagementActivity instance, PhotoHelper value) {
        instance.photoHelper = value;
    }

    public static void injectFeatureState(MarkerManagementActivity instance, FeatureState value) {
        instance.featureState = value;
    }
}
