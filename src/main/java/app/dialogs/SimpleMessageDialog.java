/*
 * Shows a title and message in a custom layout with no buttons, filled from arguments that the
 * nested Builder stores and shows in one step. The host activity must implement DialogCallback and
 * gets onDialogAction each time the dialog is dismissed.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

public class SimpleMessageDialog extends DialogFragment {

    DialogCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without DialogCallback fails here with a ClassCastException.
        listener = (DialogCallback) context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies the host before the base dismissal runs.
        if (listener != null) {
            listener.onDialogAction(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom content replaces the standard alert layout, so titleTextView and
        // messageTextView must exist in that layout.
        Dialog dialog = new Dialog(getContext(), R.style.AlertDialogTheme);
        dialog.setContentView(R.layout.green_title_message_dialog);

        TextView titleTextView = dialog.findViewById(R.id.titleTextView);
        TextView messageTextView = dialog.findViewById(R.id.messageTextView);

        Bundle arguments = getArguments();
        // Arguments are set only by Builder.build; an unset title or message arrives as null, and
        // TextView shows null as empty text.
        String title = arguments.getString("title_key");
        String message = arguments.getString("message_key");

        titleTextView.setText(title);
        messageTextView.setText(message);

        return dialog;
    }

    public static class Builder {

        private androidx.fragment.app.FragmentManager fragmentManager;
        private String title;
        private String message;

        /**
         * Shows the dialog immediately with an empty tag, so setFragmentManager must be called
         * before build.
         */
        public SimpleMessageDialog build() {
            SimpleMessageDialog dialog = new SimpleMessageDialog();
            Bundle arguments = new Bundle();
            arguments.putString("title_key", title);
            arguments.putString("message_key", message);
            dialog.setArguments(arguments);
            dialog.show(fragmentManager, "");
            return dialog;
        }

        public Builder setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
