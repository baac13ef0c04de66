/*
 * Non-cancelable progress dialog with a message, a counter view and an explicit cancel button.
 * Each instance adds itself to a static list so dismissAll can close every one at once, while
 * getDialog exposes a single dialog for showing and dismissing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;

public class LoadingDialog {

    private Dialog dialog;
    private TextView messageView;
    private TextView counterView;
    private TextView cancelButton;
    private String message;

    /* Keep track of every created loading dialog */
    private static ArrayList activeDialogs = new ArrayList();

    public LoadingDialog(final Context context, String message) {
        Dialog progressDialog = new Dialog(context);

        // Hide the title
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Screen content
        progressDialog.setContentView(R.layout.loading_dialog_with_cancel);

        // Cannot be dismissed by touching outside or going back
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        TextView messageView = progressDialog.findViewById(R.id.textViewMessage);
        counterView = progressDialog.findViewById(R.id.textViewCounter);

        this.messageView = messageView;
        this.message = message;
        // A null message shows as empty text.
        messageView.setText((message == null) ? "" : message);

        this.cancelButton = progressDialog.findViewById(R.id.cancel);
        // cancel() still works here because setCancelable(false) only blocks back presses and
        // outside touches.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.cancel(); // cancel() also dismisses the dialog
            }
        });

        // Entries leave the list only through dismissAll, not when a single dialog is dismissed on
        // its own.
        register();

        this.dialog = progressDialog;

    }

    public static synchronized void dismissAll() {

        // Walking backwards lets remove(i) drop the current entry without shifting the ones still
        // to visit. An entry is removed even when its dismiss throws, so the loop always drains
        // the list.
        while (!activeDialogs.isEmpty()) {
            for (int i = activeDialogs.size() - 1; i >= 0; i--) {
                try {
                    ((LoadingDialog) activeDialogs.get(i)).getDialog().dismiss();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                activeDialogs.remove(i);
            }
        }

    }

    private synchronized void register() {
        // Keep a record
        if (activeDialogs == null) {
            activeDialogs = new ArrayList();
            activeDialogs.add(this);
        } else {
            activeDialogs.add(this);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setCancelVisible(boolean visible) {
        if (visible) {
            this.cancelButton.setVisibility(View.VISIBLE);
        } else {
            this.cancelButton.setVisibility(View.GONE);
        }
    }

}
