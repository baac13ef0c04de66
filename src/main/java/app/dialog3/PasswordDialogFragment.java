/*
 * Shows a non-cancelable alert with a password field and a remember checkbox, titled from the
 * "title_key" argument. The host context must implement PasswordListener. OK reports the typed
 * text and the checkbox state, and every dismissal, by either button, then reports onDialogAction.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

public class PasswordDialogFragment extends DialogFragment {

    private PasswordListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context is cast directly, so a host that does not implement
        // PasswordListener fails here with ClassCastException.
        this.listener = ((PasswordListener) ((Object) context));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on each dismissal, after onPasswordEntered when OK was pressed, and before the
        // framework's own dismissal handling.
        if (this.listener != null) {
            this.listener.onDialogAction(this);
        }
        super.onDismiss(dialog);
    }

    private void onConfirm(EditText password, CheckBox remember, DialogInterface dialog, int which) {
        if (this.listener == null) return;
        // An absent Editable yields an empty string rather than null, so the listener always
        // receives a non-null password.
        String pwValue = "";
        if (password.getText() != null)
            pwValue = password.getText().toString();

        boolean rememberValue = remember.isChecked();
        listener.onPasswordEntered(pwValue, rememberValue);
    }

    private static void onCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
            new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);

        // Without arguments the title is empty; with arguments that lack a "title_key" entry, the
        // title is null.
        builder.setTitle(this.getArguments() != null ?
            this.getArguments().getString("title_key") : "");
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.password_field_layout, null, false);
        final EditText password = (EditText) view.findViewById(R.id.passwordEditText);
        final CheckBox remember = (CheckBox) view.findViewById(R.id.rememberPasswordCheckBox);

        builder.setView(view);
        // setCancelable(false) makes the dialog non-cancelable, so it closes only through its buttons.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", (dialog, id) -> {
                onConfirm(password, remember, dialog, id);
            }
        );
        builder.setNegativeButton("Cancel", (dialog, which) -> PasswordDialogFragment.onCancel(dialog, which));

        return builder.create();
    }
}
