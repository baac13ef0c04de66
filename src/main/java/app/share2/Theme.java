package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Theme of the alert dialogs (an R.style value).
 */
public final class Theme {
    public static final int alertDialog = R.style.AlertDialogTheme;

    private Theme() {
    }
}
