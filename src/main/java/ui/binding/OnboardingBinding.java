/*
 * Binds the onboarding layout: from its root view, it finds the continue button, the description,
 * help-guide and title texts and the logo by resource id, and exposes them as final fields. bind
 * looks the children up in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names that view's resource.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class OnboardingBinding {
    private final LinearLayout rootView;

    public final AppCompatImageButton buttonContinue;

    public final TextView descriptionTv;

    public final TextView helpGuideTv;

    public final TextView titleTv;

    public final ImageView vrLogo;

    private OnboardingBinding(LinearLayout linearLayout, AppCompatImageButton button, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = linearLayout;
        this.buttonContinue = button;
        this.descriptionTv = textView;
        this.helpGuideTv = textView2;
        this.titleTv = textView3;
        this.vrLogo = imageView;
    }

    public static OnboardingBinding bind(View view) {
        int i;
        // i2 is reset to each id before its lookup, so when the nested checks fall through, it
        // holds the id of the first view that was not found.
        int i2 = R.id.button_continue;
        AppCompatImageButton buttonContinue = (AppCompatImageButton) ViewBindings.findChildViewById(view, i2);
        if (buttonContinue != null) {
            i2 = R.id.description_tv;
            TextView descriptionTv = (TextView) ViewBindings.findChildViewById(view, i2);
            if (descriptionTv != null) {
                i2 = R.id.help_guide_tv;
                TextView helpGuideTv = (TextView) ViewBindings.findChildViewById(view, i2);
                if (helpGuideTv != null) {
                    i2 = R.id.title_tv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (titleTv != null) {
                        i2 = R.id.vr_logo;
                        ImageView vrLogo = (ImageView) ViewBindings.findChildViewById(view, i2);
                        if (vrLogo != null) {
                            // The root is cast to LinearLayout only after every child is found, so
                            // a root of another type fails here with ClassCastException.
                            return new OnboardingBinding((LinearLayout)view, buttonContinue, descriptionTv, helpGuideTv, titleTv, vrLogo);
                        }
                    }
                }
            }
        }
        i = i2;
        // getResourceName turns the id into its package:type/name form, so a missing title gives a
        // message ending in id/title_tv.
        throw new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(i)));
    }
}
