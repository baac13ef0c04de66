/*
 * Callbacks for a dialog's confirm and cancel buttons, each given the dialog's type name.
 */
package app.dialog2;

public interface DialogActionListener
{
    void onConfirm(String dialogType);
    void onCancel(String dialogType);
}
