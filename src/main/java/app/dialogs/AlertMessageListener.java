/*
 * Callbacks for the two buttons of an alert, each receiving the dialog that was pressed.
 */
package app.dialogs;

import androidx.fragment.app.DialogFragment;

public interface AlertMessageListener extends DialogCallback {

    void onPositiveClick(DialogFragment dialog);
    void onNegativeClick(DialogFragment dialog);

}
