/*
 * Function4 callback whose render step takes a composable scope, a back-stack entry, a Composer
 * and an int, and adds no content between its paired ComposerKt calls.
 */
package account.security;

import io.Function4;

import jo.Intrinsics;
import jo.Lambda;

import l6.NavBackStackEntry;

import m0.Composer;
import m0.ComposerKt;

import vn.Unit;

final class UserSettingComposable extends Lambda implements Function4 {

    public static final UserSettingComposable INSTANCE = new UserSettingComposable();

    UserSettingComposable() {
        super(4);
    }

    @Override
    public Object n(Object receiver, Object receiver2, Object receiver3,
        Object receiver4) {
        // Casts each argument to its expected type, reads the int from a Number, and returns
        // Unit.a because the callback yields no value.
        render((t.b_2) receiver, (NavBackStackEntry) receiver2, (Composer) receiver3, ((Number) receiver4).intValue());
        return Unit.a;
    }

    public final void render(t.b_2 $this$composable, NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.f($this$composable, "$this$composable");
        Intrinsics.f(it, "it");
        // The same ComposerKt.G check guards both calls, so S and R run as a pair or not at all.
        if (ComposerKt.G()) {
            ComposerKt.S(-765564493, i, -1, "com.cysatro.vrsitetour.fragments.user_settings.ComposableSingletons$UserSettingFragmentKt.lambda-1.<anonymous> (UserSettingFragment.kt:166)");
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

}
