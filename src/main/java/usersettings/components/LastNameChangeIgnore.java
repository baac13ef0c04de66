package usersettings.components;

import vn.v_2;

/**
 * A shared, stateless change handler for the last-name field. It checks the new text with jo.o_2.f
 * and discards it, so getLastName() stays the shown value.
 */
final class LastNameChangeIgnore extends jo.p_2 implements io.l_2 {
   public static final LastNameChangeIgnore INSTANCE = new LastNameChangeIgnore();

   LastNameChangeIgnore() {
      super(1);
   }

   public final void ignoreLastNameChange(String it) {
      jo.o_2.f(it, "it");
   }

   @Override
   public Object e(Object value) {
      this.ignoreLastNameChange((String)value);
      return v_2.a;
   }
}
