/*
 * Binds the verification-code section: a LinearLayout root with a verify button, a code input and
 * a resend hint. bind requires all three and names the first missing one in a
 * NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class VerifyCodeBinding {
    private final LinearLayout rootView;
    public final AppCompatButton verifyButton;
    public final AppCompatEditText verifyCodeInput;
    public final AppCompatTextView resendCodeHint;

    private VerifyCodeBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.verifyButton = appCompatButton;
        this.verifyCodeInput = appCompatEditText;
        this.resendCodeHint = appCompatTextView;
    }

    /**
     * Lookups run button, input, hint; i keeps the current ID so the error message points to the
     * view that was not found.
     */
    public static VerifyCodeBinding bind(View view) {
        int i = R.id.button_verify;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.edittext_verify_code;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
            if (appCompatEditText != null) {
                i = R.id.resend_code_hint;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    // The root cast throws ClassCastException if the view is not a LinearLayout.
                    return new VerifyCodeBinding((LinearLayout) view, appCompatButton, appCompatEditText, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
