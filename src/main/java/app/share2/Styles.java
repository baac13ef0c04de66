package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Theme of the fingerprint dialog (an R.style value).
 */
public final class Styles {
    public static final int dialogTheme = R.style.DialogTheme;

    private Styles() {
    }
}
