/*
 * Shows the delete-account confirmation as a full-size column on the AppColors background
 * containing one text from R.string.delete_account_confirmation. The caller's returnToLoginScreen
 * content is run after the column's closing calls. A closure registered at the end can call the
 * function again with the same callback.
 */
package usersettings.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;

import com.cysatro.sitemapcamcontrolcenter.R;

import e1.q1_2;

import theme.AppColors;

import k0.t0_2;

import l2.y_2;

import app.frame.i2_2;
import app.frame.s2_2;
import app.frame.u2_2;
import app.frame.w_2;
import app.frame.z3_2;

import r1.g0_2;

import vn.v_2;

public abstract class DeleteAccountSuccessScreenKt {
    public static final void DeleteAccountSuccessScreen(final io.p_2 returnToLoginScreen, m0.l_2 composer, final int i) {
        final int i2;
        jo.o_2.f(returnToLoginScreen, "returnToLoginScreen");
        m0.l_2 restartComposer = composer.p(1275416139);
        // Bits 1 to 3 (mask 14) of i belong to returnToLoginScreen; when they are zero, k decides
        // between 4 and 2.
        if ((i & 14) == 0) {
            i2 = (restartComposer.k(returnToLoginScreen) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 11 keeps bits 0, 1 and 3; e.g. i2 = 4 gives 0 and builds the screen, while i2 = 2
        // matches and t() decides whether z() runs instead.
        if ((i2 & 11) == 2 && restartComposer.t()) {
            restartComposer.z();
        } else {
            if (m0.o_2.G()) {
                m0.o_2.S(1275416139, i2, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.DeleteAccountSuccessScreen (DeleteAccountSuccessScreen.kt:19)");
            }
            y0.h_2 fillModifier = SizeKt.d(BackgroundKt.b(y0.h_2.a_5, AppColors.Instance.getBackground(), null, 2, null), 0.0f, 1, null);
            y.a_2.e_2 arrangement = y.a_2.a.b();
            y0.b_2.b_3 horizontalAlignment = y0.b_2.a.b();
            restartComposer.e(-483455358);
            g0_2 measurePolicy = y.e_2.a(arrangement, horizontalAlignment, restartComposer, 54);
            restartComposer.e(-1323940314);
            int compositeKeyHash = m0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            t1.g_2.a_2 companion = t1.g_2.o0;
            io.a_2 nodeFactory = companion.a();
            io.q_2 skippableContent = r1.w_2.a(fillModifier);
            if (!(restartComposer.w() instanceof m0.f_2)) {
                m0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.I(nodeFactory);
            } else {
                restartComposer.G();
            }
            m0.l_2 updater = z3_2.a(restartComposer);
            z3_2.b(updater, measurePolicy, companion.c());
            z3_2.b(updater, localMap, companion.e());
            io.p_2 setKeyHash = companion.b();
            if (updater.m() || !jo.o_2.a(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.H(Integer.valueOf(compositeKeyHash));
                updater.l(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            skippableContent.j(u2_2.a(u2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            y.g_2 columnScopeInstance = y.g_2.a;
            // Confirmation text with colour q1_2.b.a(), size value 16 and an alignment argument
            // built from k2.j_2.
            t0_2.a(w1.e_2.a(R.string.delete_account_confirmation, restartComposer, 0), null, q1_2.b.a(), y_2.f(16), null, e2.q_2.b.a(), null, 0L, null, k2.j_2.h(k2.j_2.b.a()), 0L, 0, false, 0, 0, null, null, restartComposer, 200064, 0, 130514);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // Runs outside the column's content, after its closing calls; only bits 1 to 3 of i2
            // are forwarded, e.g. i2 = 4 passes 4.
            returnToLoginScreen.p(restartComposer, i2 & 14);
            if (m0.o_2.G()) {
                m0.o_2.R();
            }
        }
        s2_2 scope = restartComposer.y();
        if (scope != null) {
            scope.a(new io.p_2() {
                @Override
                public Object p(Object o, Object o2) {
                    invoke((m0.l_2) o, ((Number) o2).intValue());
                    return v_2.a;
                }

                public final void invoke(m0.l_2 composer2, int i3) {
                    // i | 1 sets bit 0 before i2_2.a transforms it, e.g. i = 2 becomes 3.
                    DeleteAccountSuccessScreenKt.DeleteAccountSuccessScreen(returnToLoginScreen, composer2, i2_2.a(i | 1));
                }
            });
        }
    }
}
