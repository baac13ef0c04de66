/*
 * Renders the text "Change" through t0_2.a inside the scope given to render, with the size value
 * l2.y_2.f(16) and the value from e2.q_2.b.a(), while j casts three untyped arguments into that
 * render call and returns v_2.a.
 */
package usersettings.components;

import k0.t0_2;

import l2.y_2;

import vn.v_2;

import y.x_2;

final class ChangePasswordScreenButtonContent extends jo.p_2 implements
        io.q_2 {
    public static final ChangePasswordScreenButtonContent INSTANCE =
            new ChangePasswordScreenButtonContent();

    ChangePasswordScreenButtonContent() {
        super(3);
    }

    public final void render(x_2 $this$Button,
                             m0.l_2 composer,
                             int changed) {
        jo.o_2.f(
                $this$Button,
                "$this$Button");
        // Three-argument contents test mask 81 against 16, where the two-argument ones use 11 and
        // 2; for example, changed 16 with composer.t() returning true skips to composer.z(), while
        // changed 0 renders the text.
        if (((changed & 81) != 16) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        -1790626952,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$ChangePasswordScreenKt.lambda-1.<anonymous> (ChangePasswordScreen.kt:163)");
            }

            t0_2.a(
                    "Change",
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
        // A scope that is not an x_2 fails with ClassCastException here, so jo.o_2.f inside render
        // only ever receives an x_2 or null.
        render((x_2) scope, (m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
