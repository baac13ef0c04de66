/*
 * A lazy-list item that shows getMobileNumber() in a UserSettingsTextField with a custom colour
 * set. It sits 60 units below the previous item with 30-unit side insets. Typed changes are passed
 * to MobileNumberChangeIgnore and discarded.
 */
package usersettings.components;

import e1.q1_2;

import k0.l0_2;
import k0.m0_2;

import account.security.UserData;

import vn.v_2;

final class MobileNumberItem extends jo.p_2 implements io.q_2 {
   final UserData $userData;

   MobileNumberItem(UserData userData) {
      super(3);
      this.$userData = userData;
   }

   public final void invokeMobileNumberItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(404675580, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:95)");
         }

         // Only the left, top and right offsets are given; the 8 flag leaves the fourth at its
         // default.
         y0.h_2 modifier = androidx.compose.foundation.layout.h_2.l(y0.h_2.a_5, l2.i_2.f(30), l2.i_2.f(60), l2.i_2.f(30), 0.0F, 8, null);
         String mobileNumber = this.$userData.getMobileNumber();
         m0_2 textFieldDefaults = m0_2.a;
         q1_2.a_2 colorCompanion = q1_2.b;
         // Colours from q1_2.b fill only the third slot, with a(), and the fifth to eighth slots,
         // with f(). Every other slot passes 0L or null, and the trailing masks must match that
         // choice if a slot is changed.
         l0_2 colors = textFieldDefaults.a(0L, 0L, colorCompanion.a(), 0L, colorCompanion.f(), colorCompanion.f(), colorCompanion.f(), colorCompanion.f(), 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
               0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer,
               14377344, 0, 0, 0, 3072, 2147483403, 4095);
         // The mask 880 is 1008 minus 128, the bit for the eighth argument, which is the only
         // argument here given a real colours object instead of null.
         UserSettingsTextField.userSettingsTextField(modifier, "Mobile Number", mobileNumber, MobileNumberChangeIgnore.INSTANCE, false, false, null, colors, false, false, $composer, 3120, 880);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeMobileNumberItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
