/*
 * Lays out a row holding the text "Change Password" and an icon button that calls onClick, with
 * the icon content from ChangePasswordButtonComposables.INSTANCE.getIconButtonLambda().
 * ChangePasswordButton first folds onClick's state into $dirty and may skip the whole body through
 * $composer.z(). Otherwise it opens the row, draws both children and closes the row. If
 * $composer.y() returns a scope, ChangePasswordButtonUpdate is registered to call the method
 * again.
 */
package usersettings.components;

import k0.t0_2;

import m0.i2_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import y.v_2;
import y.y_2;

/**
 * Button composable for changing the password
 *
 * @param onClick       function that handles on click action
 */
public abstract class ChangePasswordButtonKt {

    public static final void ChangePasswordButton(final io.a_2 onClick, m0.l_2 $composer, final int $changed) {
        int $dirty = $changed;

        jo.o_2.f(onClick, "onClick");

        $composer = $composer.p(1281796203);
        // When the 0xe bits of $changed are clear, $dirty gets 4 if $composer.k(onClick) is true
        // and 2 otherwise; $changed 0 gives 4 or 2, and the $changed | 1 from the update call
        // gives 5 or 3.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer.k(onClick) ? 4 : 2) | $changed;
        }

        // The body is skipped only when $dirty & 0xb is exactly 2 and $composer.t() is true: a
        // $dirty of 2 can skip, while 3, 4 and 5 always draw.
        if (($dirty & 0xb) == 2 && $composer.t()) {
            $composer.z();
        } else {
            if (m0.o_2.G()) {
                m0.o_2.S(1281796203, $dirty, -1, "com.example.app.fragments.user_settings.components.ChangePasswordButton (ChangePasswordButton.kt:20)");
            }

            final y0.h_2.a_2 modifier = y0.h_2.a_5;
            final y0.h_2 fillWidth = androidx.compose.foundation.layout.k_2.f(modifier, 0.0F, 1, null);
            final float horizontalPadding = 30;
            // The row's width-filled modifier gets 30 as its first padding value and 0.0F as its
            // second.
            final y0.h_2 rowModifier = androidx.compose.foundation.layout.h_2.j(fillWidth, l2.i_2.f(horizontalPadding), 0.0F, 2, null);
            final y0.b_2.c_2 verticalAlignment = y0.b_2.a.d();
            $composer.e(693286680);
            final g0_2 maybeCachedBoxMeasurePolicy$iv = v_2.a(y.a_2.a.d(), verticalAlignment, $composer, 48);
            $composer.e(-1323940314);
            final int compositeKeyHash$iv = m0.j_2.a($composer, 0);
            final w_2 localMap$iv$iv = $composer.E();
            final t1.g_2.a_2 factory$iv$iv = t1.g_2.o0;
            final io.a_2 factory$iv$iv2 = factory$iv$iv.a();
            final io.q_2 materializerOf$iv$iv = r1.w_2.a(rowModifier);
            if (!($composer.w() instanceof m0.f_2)) {
                m0.j_2.c();
            }
            $composer.s();
            if ($composer.m()) {
                $composer.I(factory$iv$iv2);
            } else {
                $composer.G();
            }

            final m0.l_2 setModifier$iv$iv = z3_2.a($composer);
            z3_2.b(setModifier$iv$iv, maybeCachedBoxMeasurePolicy$iv, factory$iv$iv.c());
            z3_2.b(setModifier$iv$iv, localMap$iv$iv, factory$iv$iv.e());
            final io.p_2 block$iv$iv = factory$iv$iv.b();
            if (setModifier$iv$iv.m() || !jo.o_2.a(setModifier$iv$iv.f(), compositeKeyHash$iv)) {
                setModifier$iv$iv.H(compositeKeyHash$iv);
                setModifier$iv$iv.l(compositeKeyHash$iv, block$iv$iv);
            }

            materializerOf$iv$iv.j(u2_2.a(u2_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            final y_2 rowScope = y_2.a;

            t0_2.a("Change Password", null, 0L, l2.y_2.f(12), null, e2.q_2.b.a(), null, 0L, null, k2.j_2.h(k2.j_2.b.f()), 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 130518);

            // The icon button takes onClick directly, a modifier from k_2.m with 30 and 20 and
            // then h_2.l with 6 as its first value, and flags $dirty & 0xe | 0x30000, so onClick's
            // bits of $dirty are passed on.
            k0.q_2.a(onClick, modifier.i(androidx.compose.foundation.layout.h_2.l(androidx.compose.foundation.layout.k_2.m(modifier, l2.i_2.f(30), l2.i_2.f(20)), l2.i_2.f(6), 0.0F, 0.0F, 0.0F, 14, null)), false, null, null, ChangePasswordButtonComposables.INSTANCE.getIconButtonLambda(), $composer, $dirty & 0xe | 0x30000, 28);

            // These four closing calls, N, O, N, N, answer the three e calls and one s call made
            // when the row was opened.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();

            if (m0.o_2.G()) {
                m0.o_2.R();
            }
        }

        final s2_2 scopeUpdate = $composer.y();
        if (scopeUpdate != null) {
            final class ChangePasswordButtonUpdate extends jo.p_2 implements io.p_2 {
                ChangePasswordButtonUpdate() {
                    super(2);
                }

                public final void invoke(m0.l_2 composer, int changed) {
                    // The changed argument is ignored and $changed | 1 goes through i2_2.a, so
                    // when the original 0xe bits were clear the nested call checks onClick again.
                    ChangePasswordButtonKt.ChangePasswordButton(onClick, composer, i2_2.a($changed | 1));
                }

                @Override
                public Object p(Object o, Object o1) {
                    invoke((m0.l_2) o, ((Number) o1).intValue());
                    return vn.v_2.a;
                }
            }
            final ChangePasswordButtonUpdate changePasswordButtonUpdate = new ChangePasswordButtonUpdate();
            scopeUpdate.a((io.p_2) changePasswordButtonUpdate);
        }
    }
}
