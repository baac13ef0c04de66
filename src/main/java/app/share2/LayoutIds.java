package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Layouts of the screens, dialogs and rows (the R.layout values).
 */
public final class LayoutIds {
    public static final int activitySubmission = R.layout.activity_submission;
    public static final int activity_generic_settings = R.layout.activity_generic_settings;
    public static final int activity_new_user = R.layout.activity_new_user;
    public static final int dateLayout = R.layout.dialog_date_picker;
    public static final int dateTimeLayout = R.layout.dialog_date_time;
    public static final int dialog_login_popup = R.layout.dialog_login_popup;
    public static final int dialog_login_web = R.layout.dialog_login_web;
    public static final int fingerprintDialog = R.layout.dialog_fingerprint;
    public static final int fragment_mfa_verification = R.layout.fragment_mfa_verification;
    public static final int loadingDialog = R.layout.dialog_loading;
    public static final int loadingLayout = R.layout.layout_loading;
    public static final int promptLayout = R.layout.dialog_prompt;
    public static final int shareItemLayout = R.layout.item_share_header;
    public static final int shareModalLayout = R.layout.fragment_share_modal;
    public static final int shareOptionLayout = R.layout.item_share_option;
    public static final int submissionDialog = R.layout.dialog_submission;
    public static final int timeLayout = R.layout.dialog_time_picker;
    public static final int web_dialog = R.layout.web_dialog;

    private LayoutIds() {
    }
}
