package trackers;

/** Adapter: WorkManager's BatteryChargingTracker (final there), wrapping a real one. */
public class BatteryChargingTracker extends ConstraintTracker<Boolean> {
    public BatteryChargingTracker(androidx.work.impl.constraints.trackers.BatteryChargingTracker real) { super(real); }
}
