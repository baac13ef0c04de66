/*
 * Binds the account data form: back and next buttons plus name, phone and user fields, each with a
 * container and a label. bind looks up each child by resource ID under the given root and fails
 * fast with the resource name of the first view it cannot find. Callers get a binding only when
 * all eleven children exist.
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

public final class AccountDataInputBinding {
    /**
     * Root of the bound layout; bind casts the passed view to LinearLayout to fill it.
     */
    private final LinearLayout rootView;
    public final AppCompatImageButton buttonBack;
    public final AppCompatButton buttonNext;
    public final AppCompatEditText editTextName;

    public final LinearLayout nameContainer;
    public final AppCompatTextView nameLabel;
    public final AppCompatEditText editTextPhone;
    public final LinearLayout phoneContainer;
    public final AppCompatTextView phoneLabel;
    /**
     * The user field is the third edit text, after name and phone, matching the constructor's
     * parameter order.
     */
    public final AppCompatEditText editTextUser;
    public final LinearLayout userContainer;
    public final AppCompatTextView userLabel;

    /**
     * Parameters follow the layout's child order; swapping two with the same type compiles but
     * wires the wrong widgets.
     */
    private AccountDataInputBinding(LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView2, AppCompatEditText appCompatEditText3, LinearLayout linearLayout4, AppCompatTextView appCompatTextView3) {
        this.rootView = linearLayout;
        this.buttonBack = appCompatImageButton;
        this.buttonNext = appCompatButton;
        this.editTextName = appCompatEditText;
        this.nameContainer = linearLayout2;
        this.nameLabel = appCompatTextView;
        this.editTextPhone = appCompatEditText2;
        this.phoneContainer = linearLayout3;
        this.phoneLabel = appCompatTextView2;
        this.editTextUser = appCompatEditText3;
        this.userContainer = linearLayout4;
        this.userLabel = appCompatTextView3;
    }

    /**
     * Lookups are nested so each one runs only after the previous one succeeded. i always holds
     * the ID being searched, so the error names the exact missing view.
     * ViewBindings.findChildViewById searches the root's descendants and returns null when nothing
     * matches.
     */
    public static AccountDataInputBinding bind(View view) {
        int i = R.id.button_back;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.button_next;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (appCompatButton != null) {
                i = R.id.edittext_name;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                if (appCompatEditText != null) {
                    i = R.id.edittext_name_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.edittext_name_label;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.edittext_phone;
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                            if (appCompatEditText2 != null) {
                                i = R.id.edittext_phone_container;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = R.id.edittext_phone_label;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.edittext_user;
                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                        if (appCompatEditText3 != null) {
                                            i = R.id.edittext_user_container;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.edittext_user_label;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView3 != null) {
                                                    // The root cast throws ClassCastException if the
                                                    // bound view is not a LinearLayout.
                                                    return new AccountDataInputBinding((LinearLayout) view, appCompatImageButton, appCompatButton, appCompatEditText, linearLayout, appCompatTextView, appCompatEditText2, linearLayout2, appCompatTextView2, appCompatEditText3, linearLayout3, appCompatTextView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing phone label leaves i at
        // R.id.edittext_phone_label, whose resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
