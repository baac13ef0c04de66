/*
 * Writes each string passed to it into the captured currentPassword state; ChangePasswordScreen
 * builds one for its Current Password field.
 */
package usersettings.components;

import m0.o1_2;

import vn.v_2;

final class CurrentPasswordSetter extends jo.p_2 implements io.l_2 {
   final o1_2 $currentPassword;

   CurrentPasswordSetter(o1_2 currentPassword) {
      super(1);
      this.$currentPassword = currentPassword;
   }

   public final void invoke(String it) {
      jo.o_2.f(it, "it");
      this.$currentPassword.setValue(it);
   }

   @Override
   public Object e(Object o) {
      this.invoke((String) o);
      return v_2.a;
   }
}
