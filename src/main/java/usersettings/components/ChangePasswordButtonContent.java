/*
 * Draws the ic_gold_arrow drawable, described as "Go to change password.", through s_2.a whenever
 * render takes its drawing branch, while p turns two untyped arguments into a render call.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import v.s_2;

import vn.v_2;

final class ChangePasswordButtonContent extends
        jo.p_2 implements io.p_2 {

    public static final ChangePasswordButtonContent INSTANCE =
            new ChangePasswordButtonContent();

    ChangePasswordButtonContent() {
        super(2);
    }

    public final void render(m0.l_2 composer, int changed) {
        // The drawing branch runs when changed & 11 differs from 2 or composer.t() returns false;
        // for example, changed 2 with t() returning true goes straight to composer.z() and draws
        // nothing.
        if (((changed & 11) != 2) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        -1025814996,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$ChangePasswordButtonKt.lambda-1.<anonymous> (ChangePasswordButton.kt:43)");
            }

            s_2.a(
                    w1.c_2.d(
                            R.drawable.ic_gold_arrow,
                            composer,
                            0),
                    "Go to change password.",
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
        // A composer that is not an m0.l_2 throws ClassCastException, and a null changed throws
        // NullPointerException at intValue, before render is reached.
        render((m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
