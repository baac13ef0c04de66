/*
 * A Result that also carries whether capture is enabled and the floor plan marker of the device
 * concerned. Instances come only from create, and the status passed there goes to the Result
 * constructor.
 */
package app.capture;

import app.result.Result;

import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMarker;

public class CaptureState extends Result {

    private final boolean enabled;
    private final FloorPlanMarker device;

    private CaptureState(boolean status, boolean enabled, FloorPlanMarker device) {
        super(status);
        this.enabled = enabled;
        this.device = device;
    }

    public FloorPlanMarker getDevice() {
        return device;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reports the same value as isSuccess.
     */
    public boolean isAccepted() {
        return isSuccess();
    }

    public static CaptureState create(boolean status, boolean enabled, FloorPlanMarker device) {
        return new CaptureState(status, enabled, device);
    }

    @Override
    public boolean isSuccess() {
        return super.isSuccess();
    }
}
