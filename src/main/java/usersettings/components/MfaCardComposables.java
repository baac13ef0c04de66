/*
 * Builds one io.p_2 from MfaCardThumbContent.INSTANCE under key -1377399434 at class load and
 * returns it through getThumbDrawableLambda.
 */
package usersettings.components;

public final class MfaCardComposables {
    public static final MfaCardComposables INSTANCE =
            new MfaCardComposables();

    public static io.p_2
            thumbDrawableLambda =
            u0.c_2.c(
                    -1377399434,
                    false, MfaCardThumbContent.INSTANCE);

    public final io.p_2 getThumbDrawableLambda() {
        return thumbDrawableLambda;
    }
}
