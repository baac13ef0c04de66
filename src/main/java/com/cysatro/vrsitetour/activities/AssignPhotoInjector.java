package com.cysatro.vrsitetour.activities;

import common.DialogHelper;
import common.PhotoHelper;

/**
 * Sets the helpers of AssignPhoto.
 */
public final class AssignPhotoInjector {
    private AssignPhotoInjector() {}

    public static void injectDialogHelper(AssignPhoto instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectPhotoHelper(AssignPhoto instance, PhotoHelper value) {
        instance.photoHelper = value;
    }
}
