package app.share2;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * View ids of the screens, dialogs and rows (the R.id values).
 */
public final class ResourceIds {
    public static final int backButton = R.id.backButton;
    public static final int background = R.id.background;
    public static final int btn_text = R.id.btn_text;
    public static final int cancelButton = R.id.cancelButton;
    public static final int cancelText = R.id.cancelText;
    public static final int checkBox = R.id.checkBox;
    public static final int clear_dialog = R.id.clear_dialog;
    public static final int datePicker = R.id.datePicker;
    public static final int dateTypeLabel = R.id.dateTypeLabel;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_web_view = R.id.dialog_web_view;
    public static final int dueDateText = R.id.dueDateText;
    public static final int errorLayout = R.id.errorLayout;
    public static final int eula_checkbox = R.id.eula_checkbox;
    public static final int eula_text = R.id.eula_text;
    public static final int extraLabel = R.id.extraLabel;
    public static final int footer_view = R.id.footer_view;
    public static final int fragment_container = R.id.fragment_container;
    public static final int frameContainer = R.id.frameContainer;
    public static final int image = R.id.image;
    public static final int instructions_text = R.id.instructions_text;
    public static final int itemBadge = R.id.itemBadge;
    public static final int itemCheck = R.id.itemCheck;
    public static final int itemTitle = R.id.itemTitle;
    public static final int loadingImage = R.id.loadingImage;
    public static final int loadingText = R.id.loadingText;
    public static final int loadingTitle = R.id.loadingTitle;
    public static final int login_progress = R.id.login_progress;
    public static final int login_web_view = R.id.login_web_view;
    public static final int mainLayout = R.id.mainLayout;
    public static final int main_message = R.id.main_message;
    public static final int messageInput = R.id.messageInput;
    public static final int messageLabel = R.id.messageLabel;
    public static final int mfa_status_text = R.id.mfa_status_text;
    public static final int mobile_input = R.id.mobile_input;
    public static final int more_info_message = R.id.more_info_message;
    public static final int next_btn = R.id.next_btn;
    public static final int okButton = R.id.okButton;
    public static final int password_input = R.id.password_input;
    public static final int popup_contact = R.id.popup_contact;
    public static final int popup_message = R.id.popup_message;
    public static final int popup_ok = R.id.popup_ok;
    public static final int popup_title = R.id.popup_title;
    public static final int primaryButton = R.id.primaryButton;
    public static final int product_logo = R.id.product_logo;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_bar = R.id.progress_bar;
    public static final int projectText = R.id.projectText;
    public static final int promptButton = R.id.promptButton;
    public static final int promptCancel = R.id.promptCancel;
    public static final int promptMessage = R.id.promptMessage;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshButton = R.id.refreshButton;
    public static final int resend_code = R.id.resend_code;
    public static final int resend_code_container = R.id.resend_code_container;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int settingsIcon = R.id.settingsIcon;
    public static final int settings_list = R.id.settings_list;
    public static final int sourceText = R.id.sourceText;
    public static final int statusText = R.id.statusText;
    public static final int subjectInput = R.id.subjectInput;
    public static final int subjectLabel = R.id.subjectLabel;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int tabLayout = R.id.tabLayout;
    public static final int thumbnail = R.id.thumbnail;
    public static final int timePicker = R.id.timePicker;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int title_text = R.id.title_text;
    public static final int toolSelectorText = R.id.toolSelectorText;
    public static final int toolText = R.id.toolText;
    public static final int username_input = R.id.username_input;
    public static final int username_layout = R.id.username_layout;
    public static final int viewPager = R.id.viewPager;
    public static final int webView = R.id.webView;

    private ResourceIds() {
    }
}
