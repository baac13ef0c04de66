/*
 * A shared, stateless change handler used by EmailItem. It checks the new text with jo.o_2.f and
 * drops it, so getEmail() stays shown.
 */
package usersettings.components;

import vn.v_2;

final class NoOpStringConsumer extends jo.p_2 implements io.l_2 {
   public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

   NoOpStringConsumer() {
      super(1);
   }

   public final void ignoreEmailChange(String it) {
      jo.o_2.f(it, "it");
   }

   @Override
   public Object e(Object value) {
      this.ignoreEmailChange((String)value);
      return v_2.a;
   }
}
