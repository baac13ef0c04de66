/*
 * Shows a success screen: a column on the app background holding a message from the
 * change_password_success string resource and a button that runs onLoginButtonClick. It follows
 * the same steps as ChangePasswordScreen: a change mask decides between z() and building the
 * column, the column node is set up with its measure policy and hash, and a Recompose object that
 * calls this function again is handed to the scope from y(), when that scope is not null.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import e1.q1_2;

import k0.t0_2;

import l2.y_2;

import m0.i2_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import vn.v_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import theme.AppColors;

public abstract class ChangePasswordSuccessScreenKt {
  public static final void ChangePasswordSuccessScreen(final io.a_2 onLoginButtonClick, m0.l_2 composer, final int changed) {
    int i = 0;
    jo.o_2.f(onLoginButtonClick, "onLoginButtonClick");
    m0.l_2 restartComposer = composer.p(-1428733907);
    int dirty = changed;
    // Only one parameter is tracked: if changed has no bits in 14, k(onLoginButtonClick) adds 4 or
    // 2 to dirty.
    if ((changed & 14) == 0) {
      if (restartComposer.k(onLoginButtonClick)) {
          i = 4;
      } else {
          i = 2;
      }
        dirty = changed | i;
    }

    // Example: changed = 0 with k false gives dirty = 2 and 2 & 11 = 2, so z() runs when t() is
    // true; with k true, dirty = 4 and 4 & 11 = 0, so the screen is built.
    if ((dirty & 11) == 2 && restartComposer.t()) {
      restartComposer.z();
    } else {
      if (m0.o_2.G()) {
        m0.o_2.S(-1428733907, dirty, -1, "com.examplecorp.vrsitetour.fragments.user_settings.components.ChangePasswordSuccessScreen (ChangePasswordSuccessScreen.kt:23)");
      }

      y0.h_2.a_2 modifierCompanion = y0.h_2.a_5;
      AppColors colors = AppColors.INSTANCE;
      y0.h_2 screenModifier = SizeKt.d(BackgroundKt.b(modifierCompanion, colors.getBackground(), null, 2, null), 0.0F, 1, null);
      y.a_2.e_2 verticalArrangement = y.a_2.a.b();
      y0.b_2.a_2 alignment = y0.b_2.a;
      y0.b_2.b_3 horizontalAlignment = alignment.b();
      restartComposer.e(-483455358);
      g0_2 columnMeasurePolicy = y.e_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
      restartComposer.e(-1323940314);
      int compositeKeyHash = m0.j_2.a(restartComposer, 0);
      w_2 localMap = restartComposer.E();
      t1.g_2.a_2 nodeCompanion = t1.g_2.o0;
      io.a_2 nodeConstructor = nodeCompanion.a();
      io.q_2 skippableUpdate = r1.w_2.a(screenModifier);
      if (!(restartComposer.w() instanceof m0.f_2)) {
        m0.j_2.c();
      }

      restartComposer.s();
      if (restartComposer.m()) {
        restartComposer.I(nodeConstructor);
      } else {
        restartComposer.G();
      }

      m0.l_2 updater = z3_2.a(restartComposer);
      z3_2.b(updater, columnMeasurePolicy, nodeCompanion.c());
      z3_2.b(updater, localMap, nodeCompanion.e());
      io.p_2 setCompositeKeyHash = nodeCompanion.b();
      if (updater.m() || !jo.o_2.a(updater.f(), compositeKeyHash)) {
        updater.H(compositeKeyHash);
        updater.l(compositeKeyHash, setCompositeKeyHash);
      }

      skippableUpdate.j(u2_2.a(u2_2.b(restartComposer)), restartComposer, 0);
      restartComposer.e(2058660585);
      y.f_2 columnScope = y.g_2.a;
      y0.h_2 textModifier = SizeKt.r(modifierCompanion, null, false, 3, null);
      // The message uses text colour, size 20, the weight from e2.q_2.b.a() and the alignment from
      // k2.j_2.b.a().
      String message = w1.e_2.a(R.string.change_password_success, restartComposer, 0);
      int textAlign = k2.j_2.b.a();
      long fontSize = y_2.f(20);
      e2.q_2 fontWeight = e2.q_2.b.a();
      t0_2.a(message, textModifier, colors.getTextColor(), fontSize, null, fontWeight, null, 0L, null, k2.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer,
              200112, 0, 130512);
      y0.h_2 buttonWidth = SizeKt.f(modifierCompanion, 0.0F, 1, null);
      float topPad = 20;
      float buttonVertical = l2.i_2.f(topPad);
      // The button modifier uses the same values as the submit button on ChangePasswordScreen:
      // SizeKt.f width, PaddingKt.i with 100 and 20, and alignment.b().
      y0.h_2 modifier = columnScope.a(PaddingKt.i(buttonWidth, l2.i_2.f(100), buttonVertical), alignment.b());
      k0.a_2 buttonColors = k0.b_2.a.b(colors.getAccent(), q1_2.b.f(), 0L, 0L, restartComposer, (k0.b_2.o | 0) << 12 | 0x36, 12);
      d0.f_2 buttonShape = d0.g_2.c(l2.i_2.f(26));
      float contentVertical = l2.i_2.f(16);
      // dirty & 0xe passes this call's bits for onLoginButtonClick on to the button, ORed with
      // 0x30000000. Example: changed = 0 with k true gives dirty = 4, so 4 | 0x30000000 is passed.
      k0.d_2.a(onLoginButtonClick, modifier, false, buttonShape, buttonColors, null, null, PaddingKt.b(l2.i_2.f(topPad), contentVertical),
              null, ChangePasswordSuccessComposables.INSTANCE.getLoginButtonLambda(), restartComposer, dirty & 0xe | 0x30000000, 356);
      restartComposer.N();
      restartComposer.O();
      restartComposer.N();
      restartComposer.N();
      if (m0.o_2.G()) {
         m0.o_2.R();
      }
   }

   // Recompose passes the original changed value ORed with 1, not dirty.
   s2_2 scope = restartComposer.y();
   if (scope != null) {
      final class Recompose extends jo.p_2 implements io.p_2 {
         Recompose() {
            super(2);
         }

         public final void invoke(m0.l_2 nextComposer, int ignored) {
            ChangePasswordSuccessScreenKt.ChangePasswordSuccessScreen(onLoginButtonClick, nextComposer, i2_2.a(changed | 1));
         }

         @Override
         public Object p(Object o, Object o1) {
            this.invoke((m0.l_2) o, ((Number) o1).intValue());
            return v_2.a;
         }
      }
      scope.a(new Recompose());
   }
}
}
