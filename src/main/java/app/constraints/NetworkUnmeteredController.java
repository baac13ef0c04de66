/*
 * Applies the unmetered-network constraint, blocking matching work while the NetworkState tracker
 * reports no connection or a metered one.
 */
package app.constraints;

import android.os.Build;

import androidx.work.NetworkType;

import conditions.NetworkState;

import trackers.ConstraintTracker;

import model.CaptureRequest;

public final class NetworkUnmeteredController extends ConstraintController {
   public NetworkUnmeteredController(ConstraintTracker tracker) {
      super(tracker);
   }

   public boolean matchesWorkSpec(CaptureRequest workSpec) {
      NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
      // TEMPORARILY_UNMETERED counts only from API 30, so on older releases such specs do not
      // match this controller.
      return networkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
   }

   public boolean isConstrained(Object newState) {
      return this.isUnmetered((NetworkState)newState);
   }

   /**
    * Returns true, meaning constrained, when there is no connection or it is metered. For example,
    * a connected metered network gives true.
    */
   public boolean isUnmetered(NetworkState value) {
      return !value.isConnected() || value.isMetered();
   }
}
