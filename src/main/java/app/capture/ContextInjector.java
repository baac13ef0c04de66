/*
 * Sets a FloorPlanPhotoPresenter's context field directly from outside the presenter. The class
 * has no state of its own.
 */
package app.capture;

import android.content.Context;

import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanPhotoPresenter;

public abstract class ContextInjector {
    public static void injectContext(FloorPlanPhotoPresenter injectee, Context context){
        injectee.context = context;
    }
}
