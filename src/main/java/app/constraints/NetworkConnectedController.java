/*
 * Applies the connected-network constraint to work specs requiring NetworkType.CONNECTED, reading
 * NetworkState values from the tracker.
 */
package app.constraints;

import android.os.Build;

import androidx.work.NetworkType;

import conditions.NetworkState;

import trackers.ConstraintTracker;

import model.CaptureRequest;

public final class NetworkConnectedController extends ConstraintController {
   public NetworkConnectedController(ConstraintTracker tracker) {
      super(tracker);
   }

   public boolean matchesWorkSpec(CaptureRequest workSpec) {
      return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
   }

   public boolean isConstrained(Object newState) {
      return this.invert((NetworkState)newState);
   }

   /**
    * Returns true when work must wait. From API 26 the network must also be validated: a connected
    * but unvalidated network gives true, while before API 26 being connected is enough.
    */
   public boolean invert(NetworkState value) {
      if (Build.VERSION.SDK_INT >= 26) {
         return !value.isConnected() || !value.isValidated();
      } else {
         return !value.isConnected();
      }
   }
}
