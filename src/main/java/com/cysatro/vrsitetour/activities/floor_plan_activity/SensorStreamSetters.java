/*
 * Static setter that fills SensorStreamCaptureActivity's package-private context2 field from
 * outside the instance.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

public abstract class SensorStreamSetters {
    public static void setContext(SensorStreamCaptureActivity controller, Context context2) {
        controller.context2 = context2;
    }
}
