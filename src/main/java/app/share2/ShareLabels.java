package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Labels of the share sheet entries (the R.string values).
 */
public final class ShareLabels {
    public static final int autodeskLabel = R.string.share_autodesk;
    public static final int facebookLabel = R.string.share_facebook;
    public static final int instagramLabel = R.string.share_instagram;
    public static final int moreLabel = R.string.share_more;
    public static final int plangridLabel = R.string.share_plangrid;
    public static final int procoreLabel = R.string.share_procore;
    public static final int twitterLabel = R.string.share_twitter;

    private ShareLabels() {
    }
}
