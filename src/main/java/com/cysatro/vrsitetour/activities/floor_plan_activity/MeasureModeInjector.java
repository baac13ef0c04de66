package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

/**
 * Sets the context of MeasureMode.
 */
public final class MeasureModeInjector {
    private MeasureModeInjector() {}

    public static void injectContext(MeasureMode instance, Context value) {
        instance.context = value;
    }
}
