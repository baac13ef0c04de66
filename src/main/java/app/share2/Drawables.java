package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Icons, field backgrounds and placeholders (the R.drawable values).
 */
public final class Drawables {
    public static final int autodeskIcon = R.drawable.ic_autodesk;
    public static final int facebookIcon = R.drawable.ic_facebook;
    public static final int fieldError = R.drawable.field_error;
    public static final int fieldNormal = R.drawable.field_normal;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int instagramIcon = R.drawable.ic_instagram;
    public static final int loadingAnimation = R.drawable.loading_animation;
    public static final int placeholder = R.drawable.placeholder;
    public static final int plangridIcon = R.drawable.ic_plangrid;
    public static final int procoreIcon = R.drawable.ic_procore;
    public static final int twitterIcon = R.drawable.ic_twitter;

    private Drawables() {
    }
}
