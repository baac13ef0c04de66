package usersettings.components;

import m0.o1_2;

import vn.v_2;

/**
 * A zero-argument callback that flips showActiveUsers between true and false. DeleteAccountItem
 * hands it to ActiveUsersCard, and the screen shows or hides the names list from the new value on
 * its next pass.
 */
final class ToggleConfirmDialog extends jo.p_2 implements io.a_2 {
   final o1_2 $showActiveUsers;

   ToggleConfirmDialog(o1_2 showActiveUsers) {
      super(0);
      this.$showActiveUsers = showActiveUsers;
   }

   public final void onInvoke() {
      o1_2 state = this.$showActiveUsers;
      state.setValue(!(Boolean)state.getValue_2());
   }

   @Override
   public Object f() {
      this.onInvoke();
      return v_2.a;
   }
}
