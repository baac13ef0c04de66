/*
 * Keeps one io.q_2, made by u0.c_2.c from ChangePasswordSuccessButtonContent.INSTANCE with key
 * 795791251, in a public static field that is not final, and getLoginButtonLambda returns the
 * field's current value.
 */
package usersettings.components;

public final class ChangePasswordSuccessComposables {
    public static final ChangePasswordSuccessComposables INSTANCE =
            new ChangePasswordSuccessComposables();

    public static io.q_2 loginButtonLambda =
            u0.c_2.c(
                    795791251,
                    false,
                    ChangePasswordSuccessButtonContent.INSTANCE);

    public final io.q_2 getLoginButtonLambda() {
        return loginButtonLambda;
    }
}
