/*
 * Holds the io.p_2 built at class load from DeleteAccountCardIconContent.INSTANCE with key
 * 218435872; DeleteAccountCardKt hands it to the card's icon button.
 */
package usersettings.components;

public final class DeleteAccountCardComposables {
    public static final DeleteAccountCardComposables INSTANCE =
            new DeleteAccountCardComposables();

    public static io.p_2 goToDeleteIconLambda =
            u0.c_2.c(218435872, false,
                    DeleteAccountCardIconContent.INSTANCE);

    public final io.p_2 getGoToDeleteIconLambda() {
        return goToDeleteIconLambda;
    }
}
