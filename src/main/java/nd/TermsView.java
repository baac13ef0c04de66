package nd;

import terms.TermsContract;

/**
 * The login screen's terms prompt: the view that TermsPresenter answers. It hands the terms it read
 * (the copy's address as the title, the acceptance address as the message) to a TermsListener,
 * which shows them; a failed read counts as a cancel.
 */
public class TermsView implements TermsContract.View {

    private final TermsListener listener;

    public TermsView(TermsListener listener) {
        this.listener = listener;
    }

    @Override
    public void showTerms(final TermsContract.TermsInfo info) {
        listener.showTermsDialog(new TermsInfo() {
            @Override
            public String getTitle() {
                return info.getCopy();
            }

            @Override
            public String getMessage() {
                return info.getEula();
            }
        });
    }

    @Override
    public void showError() {
        listener.onCancelClicked();
    }

    public interface TermsListener {
        void onCancelClicked();

        void showTermsDialog(TermsInfo info);
    }

    public interface TermsInfo {
        String getTitle();

        String getMessage();
    }
}
