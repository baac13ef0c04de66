/*
 * Keeps one process-wide loading dialog in a static field, reached through the Companion instance.
 * show dismisses any earlier dialog, builds a new one from the loading layout with a transparent
 * window and the given message, and shows it. dismiss closes the current dialog but keeps the
 * reference.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

/*
Holds one shared loading dialog with a transparent background and a message.
 */
public abstract class LoadingDialog
{
    /**
     * One dialog shared by the whole process; each show dismisses the one before and replaces it.
     */
    private static Dialog dialog;

    public static final Companion Companion = new Companion();

    public static final class Companion
    {
        public Dialog getDialog()
        {
            return LoadingDialog.dialog;
        }
        public void setDialog(Dialog dialog)
        {
            LoadingDialog.dialog = dialog;
        }
        private Companion() {

        }

        public void show(Context context, String message, boolean cancel)
        {
            // A new dialog is made on every call, so the one shown before is dismissed first.
            this.dismiss();
            // The new dialog replaces the field before setup, so each later step reads it back
            // through getDialog.
            this.setDialog(new Dialog(context));
            Dialog current = this.getDialog();
            Window window;
            if (current != null)
            {
                // A window feature must be requested before setContentView, which is why this step
                // comes first.
                current.requestWindowFeature(1);
            }

            current = this.getDialog();
            if (current != null)
            {
                current.setContentView(LayoutIds.loadingLayout);
            }

            current = this.getDialog();
            if (current != null)
            {
                window = current.getWindow();
                if (window != null)
                {
                    // Color 0 has zero alpha, so only the layout's own views are visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            current = this.getDialog();
            if (current != null)
            {
                // When false, back presses do not close the dialog; only dismiss does.
                current.setCancelable(cancel);
            }

            current = this.getDialog();
            // The text view exists only after setContentView above, and the cast needs it to be an
            // AppCompatTextView.
            if (current != null)
            {
                ((AppCompatTextView) current.findViewById(ResourceIds.loadingText)).setText(message);
            }
            current = this.getDialog();
            if (current != null)
            {
                current.show();
            }

        }
        public void dismiss()
        {
            Dialog current = this.getDialog();
            if (current != null)
            {
                current.dismiss();
            }
        }
    }



}
