/*
 * Dialog that asks for an email and passes it to a presenter for a password-reset request.
 * newInstance stores the reset URL in the arguments. onCreateDialog reads that URL back, builds a
 * RemoteEmailVerifier and an EmailPresenterImpl, and attaches this fragment as the presenter's
 * view. The fragment lifecycle creates the dialog before onResume and onPause, so the presenter
 * exists when those methods refresh or release it. Both closing the dialog and cancelling it
 * finish the host activity as well.
 */
package app.forgotpassword;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.api.ApiService;

import app.email.EmailPresenter;
import app.email.EmailPresenterImpl;

import app.auth2.RemoteEmailVerifier;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;

import java.util.Objects;

public class ForgotPasswordFragment extends androidx.fragment.app.DialogFragment implements ForgotPasswordView, View.OnClickListener {
    /**
     * Set in onAttach; showError and the dialog builder rely on it, so both run only after the
     * fragment is attached.
     */
    private Context context;
    private EmailPresenter presenter;
    private EditText emailField;

    /**
     * These argument keys must match the strings that onCreateDialog reads, or the URL comes back
     * as null.
     */
    public static DialogFragment newInstance(String reset_password_url, String authorizationHeader) {

        Bundle args = new Bundle();
        args.putString("forgot_password_url_key", reset_password_url);
        args.putString("auth_header_key", authorizationHeader);

        DialogFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void showError(String error_message) {

        Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
    }

    @Override public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
    }

    /**
     * The presenter calls this to end the flow: it dismisses the dialog and then finishes the
     * activity.
     */
    @Override public void close() {

        dismiss();
        // requireNonNull throws NullPointerException at once if getActivity() returns null.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override public void onPause() {
        // Releasing the presenter in onPause pairs with refreshView in onResume, so the view is
        // handed back each time the fragment returns to the foreground.
        presenter.release();
        super.onPause();
    }

    @Override public String getEmail() {

        String email = emailField.getText().toString();
        return email;
    }

    @Override public void onCancel(DialogInterface dialog) {

        super.onCancel(dialog);
        // Cancelling the dialog finishes the activity too, so the user does not land on an empty
        // host screen.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override public void onClick(View v) {

        // Only the submit button registers this listener; the id check ignores clicks from any
        // other view.
        if (v.getId() == R.id.buttonSubmit) {

            presenter.submit();
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater =  getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_forgot_password_fragment, null);
        builder.setView(view);

        this.emailField = (EditText) view.findViewById(R.id.editTextEmail);
        FrameLayout sendEmailButton = (FrameLayout) view.findViewById(R.id.buttonSubmit);

        // The authorization header argument is read but not used.
        getArguments().getString("auth_header_key");
        String email_url = getArguments().getString("forgot_password_url_key");

        sendEmailButton.setOnClickListener(this);

        // The ApiService comes from the application component and is passed, together with the URL
        // from the arguments, to the verifier that the presenter uses.
        ApiService apiService = App.getInstance().getComponent().getApiService();
        RemoteEmailVerifier emailVerifier =
                new RemoteEmailVerifier(apiService, email_url);
        presenter = new EmailPresenterImpl(emailVerifier);
        presenter.attachView(this);

        Dialog dialog = builder.create();

        int color = Objects.requireNonNull(getContext()).getResources().getColor(R.color.vrst_6_accent_color);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // A dim amount of 0 leaves the screen behind the dialog undimmed, and the accent color
        // fills the window background.
        dialog.getWindow().setDimAmount(0);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);

        return dialog;
    }

    @Override public void onResume() {
        super.onResume();
        presenter.refreshView(this);
    }
}
