/*
 * A lazy-list item that draws deleteAccountCard with the captured onNavigateToDeleteAccount
 * callback. j casts the three generic arguments and forwards them to the typed method.
 */
package usersettings.components;

import vn.v_2;

final class ChangePasswordButtonItem extends jo.p_2 implements io.q_2 {
   final io.a_2 $onNavigateToDeleteAccount;
   final int $changed;

   ChangePasswordButtonItem(io.a_2 onNavigateToDeleteAccount, int changed) {
      super(3);
      this.$onNavigateToDeleteAccount = onNavigateToDeleteAccount;
      this.$changed = changed;
   }

   public final void invokeChangePasswordButton(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      // With changed 16, 16 & 81 gives 16, so nothing is drawn when t() also returns true. With
      // changed 17 the result is 17 and the card is drawn.
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(63844095, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:150)");
         }

         // this.$changed is the screen's mask captured at construction, not the parameter of the
         // same name. Shifting right by 12 and masking with 14 moves its bits 13 to 15 down to
         // bits 1 to 3; for example, 0x6000 gives 6.
         DeleteAccountCardKt.deleteAccountCard(this.$onNavigateToDeleteAccount, $composer, this.$changed >> 12 & 14);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeChangePasswordButton((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
