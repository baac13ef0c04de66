package app.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A progress dialog with a message that can change while it shows.
 */
public class MessageDialogFragment extends androidx.fragment.app.DialogFragment {
    private String message;

    public static MessageDialogFragment newInstance(String message, boolean cancellable) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.message = message;
        fragment.setCancelable(cancellable);
        return fragment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        if (getDialog() != null) {
            ((ProgressDialog) getDialog()).setMessage(message);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }
}
