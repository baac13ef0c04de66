/*
 * Exposes one shared io.q_2, built by u0.c_2.c around ChangePasswordScreenButtonContent.INSTANCE
 * with key -1790626952, through getChangeButtonLambda.
 */
package usersettings.components;

public final class ChangePasswordScreenComposables {

    public static final ChangePasswordScreenComposables INSTANCE =
            new ChangePasswordScreenComposables();

    public static io.q_2 changeButtonLambda =
            u0.c_2.c(
                    -1790626952,
                    false,
                    ChangePasswordScreenButtonContent.INSTANCE);

    public final io.q_2
    getChangeButtonLambda() {
        return changeButtonLambda;
    }
}
