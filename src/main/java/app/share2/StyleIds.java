package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Dialog themes and the dialog window animation (the R.style values).
 */
public final class StyleIds {
    public static final int dialogAnimation = R.style.DialogAnimation;
    public static final int dialogTheme = R.style.DialogTheme;
    public static final int popup_dialog_theme = R.style.PopupDialogTheme;

    private StyleIds() {
    }
}
