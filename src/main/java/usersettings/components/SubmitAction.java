/*
 * Holds the four text states and both callbacks that ChangePasswordScreen captures for its submit
 * button, and when run through f passes the email, current, new and confirm values, in that order,
 * plus the navigation callback, to the listener's r.
 */
package usersettings.components;

import io.s_2;

import m0.o1_2;

import vn.v_2;

final class SubmitAction extends jo.p_2 implements io.a_2 {
   final s_2 $listener;

   final o1_2 $email;

   final o1_2 $currentPassword;

   final o1_2 $newPassword;

   final o1_2 $confirmPassword;

   final io.a_2 $onNavigationToChangePasswordSuccess;

   SubmitAction(s_2 listener, o1_2 email, o1_2 currentPassword, o1_2 newPassword, o1_2 confirmPassword, io.a_2 onNavigationToChangePasswordSuccess) {
      super(0);
      this.$listener = listener;
      this.$email = email;
      this.$currentPassword = currentPassword;
      this.$newPassword = newPassword;
      this.$confirmPassword = confirmPassword;
      this.$onNavigationToChangePasswordSuccess = onNavigationToChangePasswordSuccess;
   }

   public final void onInvoke() {
      // Values are read when the action runs, not when it is built, so text typed after
      // construction is still what gets sent.
      this.$listener.r(this.$email.getValue_2(), this.$currentPassword.getValue_2(), this.$newPassword.getValue_2(), this.$confirmPassword.getValue_2(), this.$onNavigationToChangePasswordSuccess);
   }

   @Override
   public Object f() {
      this.onInvoke();
      return v_2.a;
   }
}
