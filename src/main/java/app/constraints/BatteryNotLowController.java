/*
 * Applies the battery-not-low constraint: work specs that require it match, and a false tracker
 * value marks them as constrained.
 */
package app.constraints;

import trackers.ConstraintTracker;

import model.CaptureRequest;

public final class BatteryNotLowController extends ConstraintController {
   public BatteryNotLowController(ConstraintTracker tracker) {
      super(tracker);
   }

   public boolean matchesWorkSpec(CaptureRequest workSpec) {
      return workSpec.constraints.requiresBatteryNotLow();
   }

   public boolean invert(boolean value) {
      return !value;
   }

   /**
    * Unboxes the tracker value, so true gives false and the matching specs are reported
    * unconstrained.
    */
   public boolean isConstrained(Object value) {
      return this.invert((Boolean)value);
   }
}
