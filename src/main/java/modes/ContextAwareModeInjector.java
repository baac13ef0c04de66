package modes;

import android.content.Context;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMode;

/**
 * Sets the context of the floor-plan modes that need one.
 */
public final class ContextAwareModeInjector {
    private ContextAwareModeInjector() {}

    public static void injectContext(FloorPlanMode instance, Context value) {
        instance.context = value;
    }
}
