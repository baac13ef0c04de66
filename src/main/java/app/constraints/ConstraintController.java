/*
 * Base for per-constraint controllers that watch a tracker and tell a callback whether the work
 * specs that depend on that constraint may run. replace filters incoming specs with
 * matchesWorkSpec and subscribes to the tracker only while some specs match. The tracker then
 * pushes values through onConstraintChanged, which caches the latest value and notifies the
 * callback. Subclasses decide through isConstrained whether a value blocks work.
 */
package app.constraints;

import conditions.ConstraintListener;

import trackers.ConstraintTracker;

import model.CaptureRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintController implements ConstraintListener {
   private final ConstraintTracker tracker;
   /**
    * Latest tracker value, which stays null until the first change arrives.
    */
   private Object currentValue;
   private ConstraintController.ConstraintCallback callback;
   private final List matchingWorkSpecs = new ArrayList();
   private final List matchingWorkSpecIds = new ArrayList();

   public ConstraintController(ConstraintTracker tracker) {
      this.tracker = tracker;
   }

   public abstract boolean matchesWorkSpec(CaptureRequest workSpec);

   public abstract boolean isConstrained(Object value);

   /**
    * Does nothing when no specs match or no callback is set. A null value counts as constrained,
    * so before any tracker update both replace and setCallback report onConstrained.
    */
   private final void updateCallback(ConstraintController.ConstraintCallback callback, Object value) {
      if (!this.matchingWorkSpecs.isEmpty() && callback != null) {
         if (value != null && !this.isConstrained(value)) {
            callback.onUnconstrained(this.matchingWorkSpecs);
         } else {
            callback.onConstrained(this.matchingWorkSpecs);
         }
      }

   }

   public void onConstraintChanged(Object newState) {
      this.currentValue = newState;
      this.updateCallback(this.callback, newState);
   }

   /**
    * Unlike updateCallback, a null value gives false here, so no spec is reported blocked before
    * the tracker has sent a value.
    */
   public final boolean isConstrainedFor(String workSpecId) {
      Object value = this.currentValue;
      return value != null && this.isConstrained(value) && this.matchingWorkSpecIds.contains(workSpecId);
   }

   public final void replace(Iterable<CaptureRequest> workSpecs) {
      this.matchingWorkSpecs.clear();
      this.matchingWorkSpecIds.clear();

      // Keep the work specs this controller applies to and remember their ids
      for(Object element : workSpecs) {
         CaptureRequest workSpec = (CaptureRequest)element;
         if (this.matchesWorkSpec(workSpec)) {
            this.matchingWorkSpecs.add(element);
         }
      }

      // Ids are collected in a second pass, so both lists describe the same filtered set.
      for(Object item : this.matchingWorkSpecs) {
         CaptureRequest workSpec = (CaptureRequest)item;
         this.matchingWorkSpecIds.add(workSpec.id);
      }

      // Only listen to the tracker while some work spec depends on it
      if (this.matchingWorkSpecs.isEmpty()) {
         this.tracker.removeListener(this);
      } else {
         this.tracker.addListener(this);
      }

      // Reports the new set at once using the cached value rather than waiting for the next
      // tracker change.
      this.updateCallback(this.callback, this.currentValue);
   }

   /**
    * Unsubscribes only when specs were matched, so calling it twice removes the listener once.
    */
   public final void reset() {
      if (!this.matchingWorkSpecs.isEmpty()) {
         this.matchingWorkSpecs.clear();
         this.tracker.removeListener(this);
      }

   }

   public final void setCallback(ConstraintController.ConstraintCallback callback) {
      // Only a different callback triggers an immediate report; setting the same one again stays
      // silent.
      if (this.callback != callback) {
         this.callback = callback;
         this.updateCallback(callback, this.currentValue);
      }

   }

   public interface ConstraintCallback {
      void onConstrained(List workSpecs);

      void onUnconstrained(List workSpecs);
   }
}
