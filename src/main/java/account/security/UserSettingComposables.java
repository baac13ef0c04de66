/*
 * Holds one shared Function4 built by ComposableLambdaKt.c around UserSettingComposable.INSTANCE,
 * using the same integer that its render passes to ComposerKt.S.
 */
package account.security;

import io.Function4;

import u0.ComposableLambdaKt;

public final class UserSettingComposables {

    public static final UserSettingComposables INSTANCE = new UserSettingComposables();

    public static Function4 lambda1 = ComposableLambdaKt.c(-765564493, false, UserSettingComposable.INSTANCE);

    public final Function4 getComposable() {
        return lambda1;
    }

}
