/*
 * Binds a delete confirmation layout: a LinearLayout root with cancel and OK buttons and a message
 * text. bind requires all three children and names the first missing one in a
 * NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class DeleteConfirmationBinding {
    private final LinearLayout rootView;
    public final Button cancelButton;
    public final TextView messageText;
    public final Button okButton;

    private DeleteConfirmationBinding(LinearLayout linearLayout, Button button, TextView textView, Button button2) {
        this.rootView = linearLayout;
        this.cancelButton = button;
        this.messageText = textView;
        this.okButton = button2;
    }

    /**
     * Lookups run cancel, message, ok; the first null stops the chain with i still set to that ID.
     */
    public static DeleteConfirmationBinding bind(View view) {
        int i = R.id.cancel;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.ok;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    // The root cast throws ClassCastException if the view is not a LinearLayout.
                    return new DeleteConfirmationBinding((LinearLayout) view, button, textView, button2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
