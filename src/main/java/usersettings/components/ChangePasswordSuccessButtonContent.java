/*
 * Renders the text "Login" and then a ic_right_arrow image inside the scope handed to render, both
 * under one skip test, while j unpacks three untyped arguments into render under the key 795791251
 * that the holder class also uses.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import k0.t0_2;

import l2.y_2;

import v.s_2;

import vn.v_2;

import y.x_2;

final class ChangePasswordSuccessButtonContent
        extends jo.p_2 implements io.q_2 {

    public static final ChangePasswordSuccessButtonContent INSTANCE =
            new ChangePasswordSuccessButtonContent();

    ChangePasswordSuccessButtonContent() {
        super(3);
    }

    public final void render(x_2 $this$Button,
                             m0.l_2 composer,
                             int changed) {
        jo.o_2.f(
                $this$Button,
                "$this$Button");
        // The text and the arrow share this single test, so both are drawn together or both are
        // skipped: with changed 16 and composer.t() true neither is emitted, while any value where
        // changed & 81 is not 16 emits both.
        if (((changed & 81) != 16) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        795791251,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$ChangePasswordSuccessScreenKt.lambda-1.<anonymous> (ChangePasswordSuccessScreen.kt:56)");
            }

            t0_2.a(
                    "Login",
                    null,
                    0L,
                    y_2.f(16),
                    null,
                    e2.q_2.b.a(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199686,
                    0,
                    131030);

            // Only the first of the four float slots gets a value, l2.i_2.f(8), and the other
            // three are 0.0F; the result goes only to the arrow, so the text keeps no such
            // modifier.
            y0.h_2 arrowModifier = androidx.compose.foundation.layout
                    .h_2.l(
                            y0.h_2.a_5,
                            l2.i_2.f(8),
                            0.0F,
                            0.0F,
                            0.0F,
                            14,
                            null);
            // Unlike the gold arrow and the switch thumb, this call fills the third slot with
            // arrowModifier, and its flag values 440 and 120 differ from the 56 and 124 those
            // calls pass with that slot null.
            s_2.a(
                    w1.c_2.d(
                            R.drawable.ic_right_arrow,
                            composer,
                            0),
                    "Right Arrow",
                    arrowModifier,
                    null,
                    null,
                    0.0F,
                    null,
                    composer,
                    440,
                    120);
            if (m0.o_2.G()) {
                m0.o_2.R();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object j(Object scope,
                    Object composer,
                    Object changed) {
        render((x_2) scope, (m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
