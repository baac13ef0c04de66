/*
 * Binds the password step of account creation: a LinearLayout root with back and create-account
 * buttons plus password and confirm fields, each with a container and a label. bind searches the
 * children one by one and returns a binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class PasswordInputBinding {
    /**
     * Root view; bind fills it by casting the passed view to LinearLayout.
     */
    private final LinearLayout rootView;
    public final AppCompatImageButton buttonBack;
    public final AppCompatButton buttonCreateAccount;
    /**
     * The confirm field comes before the password field in both the constructor and bind order.
     */
    public final AppCompatEditText editTextConfirm;
    public final LinearLayout confirmContainer;
    public final AppCompatTextView confirmLabel;
    public final AppCompatEditText editTextPassword;
    public final LinearLayout passwordContainer;
    public final AppCompatTextView passwordLabel;

    /**
     * Parameter order must match the call in bind; several parameters share a type, so a swap
     * would compile and bind the wrong widgets.
     */
    private PasswordInputBinding(LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.buttonBack = appCompatImageButton;
        this.buttonCreateAccount = appCompatButton;
        this.editTextConfirm = appCompatEditText;
        this.confirmContainer = linearLayout2;
        this.confirmLabel = appCompatTextView;
        this.editTextPassword = appCompatEditText2;
        this.passwordContainer = linearLayout3;
        this.passwordLabel = appCompatTextView2;
    }

    /**
     * Nested checks make each lookup depend on the previous one, and i keeps the ID under search.
     * The back button uses the same ID name as the account data form, so each binding must be
     * given its own section's root.
     */
    public static PasswordInputBinding bind(View view) {
        int i = R.id.button_back;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.button_create_account;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (appCompatButton != null) {
                i = R.id.edittext_confirm;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                if (appCompatEditText != null) {
                    i = R.id.edittext_confirm_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.edittext_confirm_label;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.edittext_password;
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                            if (appCompatEditText2 != null) {
                                i = R.id.edittext_password_container;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = R.id.edittext_password_label;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView2 != null) {
                                        // The root cast throws ClassCastException if the bound
                                        // view is not a LinearLayout.
                                        return new PasswordInputBinding((LinearLayout) view, appCompatImageButton, appCompatButton, appCompatEditText, linearLayout, appCompatTextView, appCompatEditText2, linearLayout2, appCompatTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for a missing confirm label the message names
        // R.id.edittext_confirm_label.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
