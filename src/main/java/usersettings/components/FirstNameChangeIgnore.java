/*
 * A shared, stateless change handler for the first-name field: it passes the new text to jo.o_2.f
 * and then drops it, so the field keeps showing the stored name.
 */
package usersettings.components;

import vn.v_2;

final class FirstNameChangeIgnore extends jo.p_2 implements io.l_2 {
   public static final FirstNameChangeIgnore INSTANCE = new FirstNameChangeIgnore();

   FirstNameChangeIgnore() {
      super(1);
   }

   public final void ignoreFirstNameChange(String it) {
      jo.o_2.f(it, "it");
   }

   @Override
   public Object e(Object value) {
      this.ignoreFirstNameChange((String)value);
      return v_2.a;
   }
}
