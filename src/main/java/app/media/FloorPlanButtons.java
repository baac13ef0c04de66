/*
 * Holds the save and cancel button bodies, each wrapped once by c_2.c with its own key when the
 * class initialises. Both getters return those same shared objects on every call.
 */
package app.media;

import u0.c_2;

public final class FloorPlanButtons {

    public static final FloorPlanButtons INSTANCE = new FloorPlanButtons();

    public static io.q_2 saveButtonLambda = c_2.c(1701937935, false, SaveButtonContent.INSTANCE);

    public static io.q_2 cancelButtonLambda = c_2.c(724744568, false, CancelButtonContent.INSTANCE);

    // Save Button
    public final io.q_2 getSaveButtonLambda() {
        return saveButtonLambda;
    }

    // Cancel Button
    public final io.q_2 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

}
