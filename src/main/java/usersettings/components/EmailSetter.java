/*
 * Writes each string passed to it into the captured email state; ChangePasswordScreen builds one
 * for its Email field.
 */
package usersettings.components;

import m0.o1_2;

import vn.v_2;

final class EmailSetter extends jo.p_2 implements io.l_2 {
   final o1_2 $email;

   EmailSetter(o1_2 email) {
      super(1);
      this.$email = email;
   }

   public final void invoke(String it) {
      jo.o_2.f(it, "it");
      this.$email.setValue(it);
   }

   @Override
   public Object e(Object o) {
      this.invoke((String) o);
      return v_2.a;
   }
}
