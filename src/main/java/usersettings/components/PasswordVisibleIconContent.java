/*
 * Shows the icon from i0.a_2.a(h0.a_2.a), described as "Password is visible", through k0.r_2.b,
 * and UserSettingsTextFieldComposables wraps it as passwordVisibleLambda under key 2031299459.
 */
package usersettings.components;

import vn.v_2;

final class PasswordVisibleIconContent extends jo.p_2 implements io.p_2 {
    public static final PasswordVisibleIconContent INSTANCE =
            new PasswordVisibleIconContent();

    PasswordVisibleIconContent() {
        super(2);
    }

    public final void render(m0.l_2 composer, int changed) {
        // The icon is drawn unless changed & 11 equals 2 while composer.t() returns true; for
        // example, changed 2 with t() returning true leaves it to composer.z().
        if (((changed & 11) != 2) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        2031299459,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$UserSettingsTextFieldKt.lambda-1.<anonymous> (UserSettingsTextField.kt:80)");
            }

            k0.r_2.b(
                    i0.a_2.a(h0.a_2.a),
                    "Password is visible",
                    null,
                    0L,
                    composer,
                    48,
                    12);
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
        render((m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
