/*
 * A lazy-list item that shows the user's email in a UserSettingsTextField, inset 30 by 20 units.
 * Edits go to NoOpStringConsumer, which discards them, so each pass shows getEmail() again.
 */
package usersettings.components;

import account.security.UserData;

import vn.v_2;

final class EmailItem extends jo.p_2 implements io.q_2 {
   final UserData $userData;

   EmailItem(UserData userData) {
      super(3);
      this.$userData = userData;
   }

   public final void invokeEmailItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(1641391810, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:44)");
         }

         // The final mask 1008 marks every argument from the fifth on as left at its default
         // value. EmailItem passes the same 3126 as PasswordItem.
         UserSettingsTextField.userSettingsTextField(androidx.compose.foundation.layout.h_2.i(y0.h_2.a_5, l2.i_2.f(30), l2.i_2.f(20)), "Email", this.$userData.getEmail(), NoOpStringConsumer.INSTANCE, false, false, null, null, false, false, $composer, 3126, 1008);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeEmailItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
