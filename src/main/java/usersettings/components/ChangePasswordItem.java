/*
 * A lazy-list item that draws ChangePasswordButton with the captured onNavigateToChangePassword
 * callback. j unpacks the generic item, composer and mask arguments into the typed method.
 */
package usersettings.components;

import vn.v_2;

final class ChangePasswordItem extends jo.p_2 implements io.q_2 {
   final io.a_2 $onNavigateToChangePassword;
   final int $changed;

   ChangePasswordItem(io.a_2 onNavigateToChangePassword, int changed) {
      super(3);
      this.$onNavigateToChangePassword = onNavigateToChangePassword;
      this.$changed = changed;
   }

   public final void invokeChangePasswordItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(518286075, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:92)");
         }

         // Shifting right by 9 and masking with 14 moves the screen mask's bits 10 to 12 into bits
         // 1 to 3. For example, 0xC00 (3072) shifted by 9 is 6, and 6 & 14 = 6.
         ChangePasswordButtonKt.ChangePasswordButton(this.$onNavigateToChangePassword, $composer, this.$changed >> 9 & 14);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeChangePasswordItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
