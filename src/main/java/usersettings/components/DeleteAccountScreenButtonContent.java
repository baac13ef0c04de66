/*
 * Renders the single text "Delete" through t0_2.a in the scope given to render, with the size
 * value l2.y_2.f(16) and the value from e2.q_2.b.a(), while j is the untyped three-argument entry
 * that casts its arguments, forwards them to render and returns v_2.a.
 */
package usersettings.components;

import k0.t0_2;

import l2.y_2;

import vn.v_2;

import y.x_2;

final class DeleteAccountScreenButtonContent extends jo.p_2 implements
        io.q_2 {
    public static final DeleteAccountScreenButtonContent INSTANCE =
            new DeleteAccountScreenButtonContent();

    DeleteAccountScreenButtonContent() {
        super(3);
    }

    public final void render(x_2 $this$Button,
                             m0.l_2 composer,
                             int changed) {
        jo.o_2.f(
                $this$Button,
                "$this$Button");
        // With mask 81, changed 16 together with composer.t() returning true takes the
        // composer.z() branch; changed 0 or 32 (32 & 81 = 0) renders the text.
        if (((changed & 81) != 16) || !composer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        1917359434,
                        changed,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.ComposableSingletons$DeleteAccountScreenKt.lambda-1.<anonymous> (DeleteAccountScreen.kt:107)");
            }

            t0_2.a(
                    "Delete",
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
        // A null changed throws NullPointerException at intValue, and a value that is not a Number
        // throws ClassCastException.
        render((x_2) scope, (m0.l_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }
}
