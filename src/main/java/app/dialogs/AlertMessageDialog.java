/*
 * Shows an alert with an optional title, message and up to two buttons, built from strings that a
 * fluent Builder packs into the fragment arguments and shows at once. The host activity must
 * implement AlertMessageListener. The listener is captured on attach and told of each positive or
 * negative press. It is also called with onDialogAction once when the fragment detaches. Any text
 * left blank or unset simply leaves that part out of the alert.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.util2.TextUtils2;

import com.cysatro.sitemapcamcontrolcenter.R;

public class AlertMessageDialog extends DialogFragment {

    /**
     * Host activity cast in onAttach; it is null again after detach, which silences both button
     * handlers.
     */
    private AlertMessageListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        // Reports the final action before the fragment loses its host; clearListener then nulls
        // the field, so the call happens at most once per attach.
        clearListener();
    }

    private void clearListener() {
        if (listener != null) {
            listener.onDialogAction(this);
            listener = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AlertMessageListener fails here with a
        // ClassCastException.
        listener = (AlertMessageListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            throw new IllegalStateException("Context cannot be null");
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.VrAlertDialogTheme);

        Bundle arguments = getArguments();
        // Without arguments the alert is created empty, with no title, message or buttons.
        if (arguments != null) {

            String title = arguments.getString("title_text_key");
            String message = arguments.getString("message_text_key");
            String positiveText = arguments.getString("positive_option_text_key");
            String negativeText = arguments.getString("negative_option_text_key");

            // isNotBlank gates each part, so a null or whitespace-only string leaves that part
            // out; an unset negative text, for example, means no negative button.
            if (TextUtils2.isNotBlank(title)) {
                builder.setTitle(title);
            }
            if (TextUtils2.isNotBlank(message)) {
                builder.setMessage(message);
            }
            if (TextUtils2.isNotBlank(positiveText)) {
                builder.setPositiveButton(positiveText, (dialog, which) -> onPositiveClick(dialog, which));
            }
            if (TextUtils2.isNotBlank(negativeText)) {
                builder.setNegativeButton(negativeText, (dialog, which) -> onNegativeClick(dialog, which));
            }

        }

        return builder.create();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // Once detached, a press does nothing here: neither the listener call nor the explicit
        // dismiss runs.
        if (listener != null) {
            listener.onPositiveClick(this);
            dismiss();
        }
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onNegativeClick(this);
            dismiss();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public enum Style {
        GREEN, BLUE
    }

    public static class Builder {

        private androidx.fragment.app.FragmentManager fragmentManager;
        private Style style;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        private Builder() {
            // Used when no style is chosen.
            this.style = Style.BLUE; // default style
        }

        /**
         * Packs the fields into arguments and shows the dialog right away with an empty tag, so
         * setFragmentManager must be called before build; the returned instance has already been
         * handed to show.
         */
        public AlertMessageDialog build() {
            Bundle arguments = new Bundle();
            arguments.putSerializable("style_key", style);
            arguments.putSerializable("title_text_key", title);
            arguments.putString("message_text_key", message);
            arguments.putString("positive_option_text_key", positiveText);
            arguments.putString("negative_option_text_key", negativeText);
            AlertMessageDialog dialog = new AlertMessageDialog();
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

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
