/*
 * Writes each string passed to it into the captured confirmPassword state; ChangePasswordScreen
 * builds one for its Confirm New Password field.
 */
package usersettings.components;

import m0.o1_2;

import vn.v_2;

final class ConfirmPasswordSetter extends jo.p_2 implements io.l_2 {
   final o1_2 $confirmPassword;

   ConfirmPasswordSetter(o1_2 confirmPassword) {
      super(1);
      this.$confirmPassword = confirmPassword;
   }

   public final void invoke(String it) {
      jo.o_2.f(it, "it");
      this.$confirmPassword.setValue(it);
   }

   @Override
   public Object e(Object o) {
      this.invoke((String) o);
      return v_2.a;
   }
}
