/*
 * A lazy-list item that lays out the first-name and last-name fields side by side in a single row
 * node. The row takes its measure policy from v_2.a and is inset 30 units on each side. Both
 * fields get the same 1.0F share, with a 6-unit gap on each side of the split. Each field discards
 * edits through its own Ignore handler.
 */
package usersettings.components;

import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import y.v_2;
import y.y_2;

import account.security.UserData;

final class NameFieldsItem extends jo.p_2 implements io.q_2 {
   final UserData $userData;

   NameFieldsItem(UserData userData) {
      super(3);
      this.$userData = userData;
   }

   public final void invokeNameFields(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(745507065, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:56)");
         }

         y0.h_2 rowModifier = androidx.compose.foundation.layout.h_2.j(androidx.compose.foundation.layout.k_2.f(y0.h_2.a_5, 0.0F, 1, null), l2.i_2.f(30), 0.0F, 2, null);
         final UserData user = this.$userData;
         // Inlined row layout holding the first and last name fields
         $composer.e(693286680);
         // It is computed from fixed arguments, so each pass gets an equivalent policy that the
         // updater below can compare.
         g0_2 measurePolicy = v_2.a(y.a_2.a.d(), y0.b_2.a.f(), $composer, 0);
         $composer.e(-1323940314);
         int compositeKeyHash = m0.j_2.a($composer, 0);
         w_2 compositionLocalMap = $composer.E();
         t1.g_2.a_2 uiNode = t1.g_2.o0;
         io.a_2 constructor = uiNode.a();
         io.q_2 content = r1.w_2.a(rowModifier);
         // If the composer's w() is not an m0.f_2, m0.j_2.c() is called before the node is opened.
         if (!($composer.w() instanceof m0.f_2)) {
            m0.j_2.c();
         }

         $composer.s();
         // When m() is true, a new node is created from the constructor; otherwise G() reuses the
         // existing one, so the node is only built once per position.
         if ($composer.m()) {
            $composer.I(constructor);
         } else {
            $composer.G();
         }

         m0.l_2 updater = z3_2.a($composer);
         // The measure policy and composition-local map are handed to z3_2.b with their setters
         // from uiNode. The key hash is written only on creation, or when the stored value differs
         // from compositeKeyHash.
         z3_2.b(updater, measurePolicy, uiNode.c());
         z3_2.b(updater, compositionLocalMap, uiNode.e());
         io.p_2 setCompositeKeyHash = uiNode.b();
         if (updater.m() || !jo.o_2.a(updater.f(), compositeKeyHash)) {
            updater.H(compositeKeyHash);
            updater.l(compositeKeyHash, setCompositeKeyHash);
         }

         // Applies the row modifier to the node before the children are added, using the
         // composer's current state from u2_2.
         content.j(u2_2.a(u2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         y_2 rowScope = y_2.a;
         // The first field gets 6 units on its trailing side and the second 6 on its leading side,
         // so the two fields are separated by 12 units in all.
         UserSettingsTextField.userSettingsTextField(androidx.compose.foundation.layout.h_2.l(y.w_2.a(rowScope, y0.h_2.a_5, 1.0F, false, 2, null), 0.0F, 0.0F, l2.i_2.f(6), 0.0F, 11, null), "First Name", user.getFirstName(), FirstNameChangeIgnore.INSTANCE, false, false, null, null, false, false, $composer, 3120, 1008);
         UserSettingsTextField.userSettingsTextField(androidx.compose.foundation.layout.h_2.l(y.w_2.a(rowScope, y0.h_2.a_5, 1.0F, false, 2, null), l2.i_2.f(6), 0.0F, 0.0F, 0.0F, 14, null), "Last Name", user.getLastName(), LastNameChangeIgnore.INSTANCE, false, false, null, null, false, false, $composer, 3120, 1008);
         // These four closing calls mirror the opening calls in reverse: N for the 2058660585
         // group, O for the node opened by s(), then N for -1323940314 and for 693286680. Removing
         // or reordering any of them leaves the groups unbalanced.
         $composer.N();
         $composer.O();
         $composer.N();
         $composer.N();
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeNameFields((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return vn.v_2.a;
   }
}
