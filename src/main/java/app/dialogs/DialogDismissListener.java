/*
 * Callback that receives a dialog's interface when that dialog is dismissed.
 */
package app.dialogs;

import android.content.DialogInterface;

public interface DialogDismissListener {
    public void onDismiss(DialogInterface dialog);
}
