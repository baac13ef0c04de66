/*
 * A lazy-list item that shows the value from getPassword() in a UserSettingsTextField, inset 30 by
 * 6 units. It passes an h0_2 as the field's seventh argument. Typed changes go to
 * PasswordChangeIgnore and are discarded.
 */
package usersettings.components;

import f2.h0_2;

import account.security.UserData;

import vn.v_2;

final class PasswordItem extends jo.p_2 implements io.q_2 {
   final UserData $userData;

   PasswordItem(UserData userData) {
      super(3);
      this.$userData = userData;
   }

   public final void invokePasswordItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(631896570, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:80)");
         }

         y0.h_2 modifier = androidx.compose.foundation.layout.h_2.i(y0.h_2.a_5, l2.i_2.f(30), l2.i_2.f(6));
         String password = this.$userData.getPassword();
         // Built with the default-argument form, where the 1 flag marks the character argument
         // '\0' as left at its default.
         h0_2 visualTransformation = new h0_2('\0', 1, null);
         // The mask 944 is 1008 minus 64, the bit for the seventh argument, which is the only one
         // of the trailing arguments given a non-null value here.
         UserSettingsTextField.userSettingsTextField(modifier, "Password", password, PasswordChangeIgnore.INSTANCE, false, false, visualTransformation, null, false, false, $composer, 3126, 944);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokePasswordItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
