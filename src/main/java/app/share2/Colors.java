package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Text, button and status colours (the R.color values).
 */
public final class Colors {
    public static final int accent = R.color.accent;
    public static final int button_background = R.color.button_background;
    public static final int disabledBackground = R.color.disabled_background;
    public static final int disabledText = R.color.disabled_text;
    public static final int error = R.color.fingerprint_error;
    public static final int errorText = R.color.error_text;
    public static final int normal = R.color.fingerprint_normal;
    public static final int status_disabled = R.color.status_disabled;
    public static final int status_enabled = R.color.status_enabled;
    public static final int success = R.color.fingerprint_success;

    private Colors() {
    }
}
