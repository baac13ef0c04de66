/*
 * Applies the charging constraint: work specs that require charging match, and a false tracker
 * value marks them as constrained.
 */
package app.constraints;

import trackers.BatteryChargingTracker;

import model.CaptureRequest;

public final class BatteryChargingController extends ConstraintController {
   public BatteryChargingController(BatteryChargingTracker tracker) {
      super(tracker);
   }

   public boolean matchesWorkSpec(CaptureRequest workSpec) {
      return workSpec.constraints.requiresCharging();
   }

   public boolean invert(boolean value) {
      return !value;
   }

   /**
    * Unboxes the tracker value, so true (charging) gives false and the matching specs are reported
    * unconstrained.
    */
   public boolean isConstrained(Object value) {
      return this.invert((Boolean)value);
   }
}
