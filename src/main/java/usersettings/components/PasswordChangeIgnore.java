/*
 * A shared, stateless change handler for the password field. It checks the new text with jo.o_2.f
 * and discards it, so getPassword() stays shown.
 */
package usersettings.components;

import vn.v_2;

final class PasswordChangeIgnore extends jo.p_2 implements io.l_2 {
   public static final PasswordChangeIgnore INSTANCE = new PasswordChangeIgnore();

   PasswordChangeIgnore() {
      super(1);
   }

   public final void ignorePasswordChange(String it) {
      jo.o_2.f(it, "it");
   }

   @Override
   public Object e(Object value) {
      this.ignorePasswordChange((String)value);
      return v_2.a;
   }
}
