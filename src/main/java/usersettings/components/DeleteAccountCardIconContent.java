/*
 * Draws the ic_arrow_right_alt drawable, described as "Go to delete screen", through k0.r_2.a with
 * theme.AppColors.INSTANCE.getAccent() as the fourth argument, for use inside
 * DeleteAccountCardKt's icon button.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import vn.v_2;

final class DeleteAccountCardIconContent extends jo.p_2 implements io.p_2 {
    public static final DeleteAccountCardIconContent INSTANCE =
            new DeleteAccountCardIconContent();

    DeleteAccountCardIconContent() {
        super(2);
    }

    public final void render(m0.l_2 composer, int changed) {
        // Changed 2 with composer.t() returning true leaves the icon to composer.z(); other low
        // values such as 0 or 4 give 0 or 4 after & 11, so the icon is drawn.
        if (((changed & 11) != 2) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        218435872,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$DeleteAccountCardKt.lambda-1.<anonymous> (DeleteAccountCard.kt:61)");
            }

            k0.r_2.a(
                    w1.c_2.d(
                            R.drawable.ic_arrow_right_alt,
                            composer,
                            0),
                    "Go to delete screen",
                    null,
                    theme.AppColors.INSTANCE.getAccent(),
                    composer,
                    3128,
                    4);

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
        // Wrong argument types fail with ClassCastException, and a null changed fails at intValue.
        render((m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
