/*
 * Immutable pair of a Spannable text and a DialogDismissListener kept as its style; of is a
 * factory that does the same as the constructor.
 */
package app.dialogs;

import android.text.Spannable;

public class StyledText {

    private final DialogDismissListener style;
    private final Spannable text;

    public StyledText(Spannable text, DialogDismissListener style) {
        this.text = text;
        this.style = style;
    }

    public static StyledText of(Spannable text, DialogDismissListener style) {
        return new StyledText(text, style);
    }

    public Spannable getText() {
        return text;
    }

    public DialogDismissListener getStyle() {
        return style;
    }
}
