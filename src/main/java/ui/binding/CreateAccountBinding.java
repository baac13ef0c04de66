/*
 * Binds the create-account screen: a FrameLayout root holding a title, logo, check image, progress
 * bar, form layout, and four included sections bound through their own binding classes. bind
 * checks each child in turn and binds an included section right after finding it, so a section's
 * own missing views fail before later top-level lookups. inflate builds the layout without
 * attaching it, optionally adds it to a parent, then binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class CreateAccountBinding {
    /**
     * Included section bound by AccountDataInputBinding, whose bind also requires every child of
     * that section.
     */
    public final AccountDataInputBinding accountDataInputFields;
    public final AppCompatImageView checkedImage;
    public final LinearLayout createAccountFormLayout;
    public final AppCompatImageView logoVrst;
    private final FrameLayout rootView;

    /**
     * Included section bound by OnboardingBinding.
     */
    public final OnboardingBinding newUserTrialLayout;
    public final PasswordInputBinding passwordInputFields;
    public final ProgressBar progressBar;
    public final AppCompatTextView textTitle;
    public final VerifyCodeBinding verifyCodeView;

    private CreateAccountBinding(FrameLayout frameLayout, AccountDataInputBinding accountDataInputBinding, AppCompatImageView checkedImage, LinearLayout linearLayout, AppCompatImageView imageView, OnboardingBinding onboardingBinding, PasswordInputBinding passwordInputBinding, ProgressBar progressBar, AppCompatTextView textView, VerifyCodeBinding verifyCodeBinding) {
        this.rootView = frameLayout;
        this.accountDataInputFields = accountDataInputBinding;
        this.checkedImage = checkedImage;
        this.createAccountFormLayout = linearLayout;
        this.logoVrst = imageView;
        this.newUserTrialLayout = onboardingBinding;
        this.passwordInputFields = passwordInputBinding;
        this.progressBar = progressBar;
        this.textTitle = textView;
        this.verifyCodeView = verifyCodeBinding;
    }

    /**
     * Returns the FrameLayout the binding was built from, the view to set as content or add to a
     * parent.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * Included sections are found as plain Views and passed to their own bind methods. An error
     * raised there names an ID from that section, not from this screen.
     */
    public static CreateAccountBinding bind(View view) {
        int i = R.id.account_data_input_fields;
        View accountDataInputView = ViewBindings.findChildViewById(view, i);
        if (accountDataInputView != null) {
            AccountDataInputBinding accountDataInputBindingBind = AccountDataInputBinding.bind(accountDataInputView);
            i = R.id.checked_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.create_account_form_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.logo_vrst;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.new_user_trial_layout;
                        View newUserTrialView = ViewBindings.findChildViewById(view, i);
                        if (newUserTrialView != null) {
                            OnboardingBinding view2 = OnboardingBinding.bind(newUserTrialView);
                            i = R.id.password_input_fields;
                            View passwordInputView = ViewBindings.findChildViewById(view, i);
                            if (passwordInputView != null) {
                                PasswordInputBinding passwordInputBindingBind = PasswordInputBinding.bind(passwordInputView);
                                i = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    i = R.id.text_title;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView != null) {
                                        i = R.id.verify_code_view;
                                        View verifyCodeView = ViewBindings.findChildViewById(view, i);
                                        if (verifyCodeView != null) {
                                            // The verify-code section is the last one bound, here
                                            // as part of the constructor call, so its errors
                                            // surface only after all other lookups have passed.
                                            return new CreateAccountBinding((FrameLayout) view, accountDataInputBindingBind, appCompatImageView, linearLayout, appCompatImageView2, view2, passwordInputBindingBind, progressBar, appCompatTextView, VerifyCodeBinding.bind(verifyCodeView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the top-level lookup that returned null, so the message names the
        // first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, so layout params from a parent are not applied.
     */
    public static CreateAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CreateAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater is always called with attachToRoot false; attachment is done by hand below,
        // so the returned view is always the layout root, never the parent.
        View viewInflate = layoutInflater.inflate(R.layout.activity_create_account, viewGroup, false);
        if (z) {
            // With z true a non-null viewGroup is required; null throws NullPointerException here.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
