package nd;

/**
 * The login screen's terms prompt: what it shows and whom it tells when the user cancels.
 */
public interface TermsView {

    interface TermsListener {
        void onCancelClicked();

        void showTermsDialog(TermsInfo info);
    }

    interface TermsInfo {
        String getTitle();

        String getMessage();
    }
}
