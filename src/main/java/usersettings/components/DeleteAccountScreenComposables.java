/*
 * Creates at class load the io.q_2 for key 1917359434 around
 * DeleteAccountScreenButtonContent.INSTANCE, and getDeleteButtonLambda returns the current
 * deleteButtonLambda.
 */
package usersettings.components;

public final class DeleteAccountScreenComposables {
    public static final DeleteAccountScreenComposables INSTANCE =
            new DeleteAccountScreenComposables();

    public static io.q_2
            deleteButtonLambda =
            u0.c_2.c(1917359434, false,
                    DeleteAccountScreenButtonContent.INSTANCE);

    public final io.q_2
    getDeleteButtonLambda() {
        return deleteButtonLambda;
    }
}
