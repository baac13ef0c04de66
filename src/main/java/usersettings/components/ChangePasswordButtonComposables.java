/*
 * Holds one shared io.p_2 value, built by u0.c_2.c from ChangePasswordButtonContent.INSTANCE under
 * key -1025814996, which is the same key that content passes to m0.o_2.S.
 */
package usersettings.components;

public final class ChangePasswordButtonComposables {
    public static final ChangePasswordButtonComposables INSTANCE =
            new ChangePasswordButtonComposables();

    public static io.p_2 iconButtonLambda =
            u0.c_2.c(
                    -1025814996,
                    false,
                    ChangePasswordButtonContent.INSTANCE);

    public final io.p_2 getIconButtonLambda() {
        return iconButtonLambda;
    }
}
