/*
 * A shared, stateless change handler for the mobile-number field. It only checks the new text with
 * jo.o_2.f and discards it, so getMobileNumber() stays shown.
 */
package usersettings.components;

import vn.v_2;

final class MobileNumberChangeIgnore extends jo.p_2 implements io.l_2 {
   public static final MobileNumberChangeIgnore INSTANCE = new MobileNumberChangeIgnore();

   MobileNumberChangeIgnore() {
      super(1);
   }

   public final void ignoreMobileNumberChange(String it) {
      jo.o_2.f(it, "it");
   }

   @Override
   public Object e(Object value) {
      this.ignoreMobileNumberChange((String)value);
      return v_2.a;
   }
}
