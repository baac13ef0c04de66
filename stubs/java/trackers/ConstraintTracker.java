package trackers;

import conditions.ConstraintListener;

/** Adapter: WorkManager's ConstraintTracker (androidx.work.impl.constraints.trackers), wrapping a real tracker. */
public class ConstraintTracker<T> {
    public final androidx.work.impl.constraints.trackers.ConstraintTracker<T> real;

    public ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker<T> real) { this.real = real; }

    public void addListener(ConstraintListener<T> listener) { real.addListener(listener); }

    public void removeListener(ConstraintListener<T> listener) { real.removeListener(listener); }
}
