/*
 * Callback through which a dialog fragment passes itself back on a user action.
 */
package app.dialogs;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
         void onDialogAction(DialogFragment dialog);
}
