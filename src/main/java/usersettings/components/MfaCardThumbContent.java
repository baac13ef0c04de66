/*
 * Draws the ec_switch_thumb drawable, described as "Thumb drawable", through s_2.a with the same
 * null slots and flag values 56 and 124 as the gold arrow in ChangePasswordButtonContent.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import v.s_2;

import vn.v_2;

final class MfaCardThumbContent extends jo.p_2 implements
        io.p_2 {
    public static final MfaCardThumbContent INSTANCE =
            new MfaCardThumbContent();

    MfaCardThumbContent() {
        super(2);
    }

    public final void render(m0.l_2 composer, int changed) {
        // Tracing the test: changed 6 gives 6 & 11 = 2, so drawing depends on composer.t(), while
        // changed 1 gives 1, so the thumb is drawn.
        if (((changed & 11) != 2) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        -1377399434,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$MfaCardKt.lambda-1.<anonymous> (MfaCard.kt:66)");
            }

            s_2.a(
                    w1.c_2.d(
                            R.drawable.ec_switch_thumb,
                            composer,
                            0),
                    "Thumb drawable",
                    null,
                    null,
                    null,
                    0.0F,
                    null,
                    composer,
                    56,
                    124);
            if (m0.o_2.G()) {
                m0.o_2.R();
            }

        } else {
            composer.z();
        }
    }

    @Override
    public Object p(Object composer,
                    Object changed) {
        // A composer that is not an m0.l_2 throws ClassCastException; otherwise v_2.a is returned
        // once render finishes.
        render((m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
