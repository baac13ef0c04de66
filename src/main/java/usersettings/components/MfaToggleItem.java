/*
 * A lazy-list item that draws MfaCard with the captured mfaEnabled value and onMfaToggle callback.
 * The card has 30-unit side insets and 22 units above it. The card's flag word is built from the
 * screen's mask, not from the item's own changed argument.
 */
package usersettings.components;

import vn.v_2;

final class MfaToggleItem extends jo.p_2 implements io.q_2 {
   final boolean $mfaEnabled;
   final io.a_2 $onMfaToggle;
   final int $changed;

   MfaToggleItem(boolean mfaEnabled, io.a_2 onMfaToggle, int changed) {
      super(3);
      this.$mfaEnabled = mfaEnabled;
      this.$onMfaToggle = onMfaToggle;
      this.$changed = changed;
   }

   public final void invokeMfaToggleItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(291065085, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:116)");
         }

         y0.h_2 modifier = androidx.compose.foundation.layout.k_2.p(androidx.compose.foundation.layout.k_2.f(y0.h_2.a_5, 0.0F, 1, null), null, false, 3, null);
         y0.h_2 modifierWithPadding = androidx.compose.foundation.layout.h_2.l(modifier, l2.i_2.f(30), l2.i_2.f(22), l2.i_2.f(30), 0.0F, 8, null);
         // A right shift by 12 moves the screen mask's bits 16 to 18 (mfaEnabled) into bits 4 to 6
         // (mask 112) and bits 19 to 21 (onMfaToggle) into bits 7 to 9 (mask 896). The constant 6
         // fills the first slot. For example, 0x30000 gives 48 | 6 = 54.
         MfaCardKt.MfaCard(modifierWithPadding, this.$mfaEnabled, this.$onMfaToggle, $composer, this.$changed >> 12 & 112 | 6 | this.$changed >> 12 & 896, 0);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeMfaToggleItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
