/*
 * Builds two io.p_2 values at class load with u0.c_2.c, one from PasswordVisibleIconContent under
 * key 2031299459 and one from PasswordHiddenIconContent under 1298703500, and each getter returns
 * its field's current value.
 */
package usersettings.components;

public final class UserSettingsTextFieldComposables {
    public static final UserSettingsTextFieldComposables INSTANCE =
            new UserSettingsTextFieldComposables();

    public static io.p_2
            passwordVisibleLambda =
            u0.c_2.c(2031299459, false,
                    PasswordVisibleIconContent.INSTANCE);

    public static io.p_2
            passwordHiddenLambda =
            u0.c_2.c(1298703500, false,
                    PasswordHiddenIconContent.INSTANCE);

    public final io.p_2 getPasswordVisibleLambda() {
        return passwordVisibleLambda;
    }

    public final io.p_2 getPasswordHiddenLambda() {
        return passwordHiddenLambda;
    }
}
