package app.dialog;

import presenter.PresenterActivity;

/**
 * A Dialog Helper Fragment starter class that holds simple operations for Fragment Dialog.
 */
public abstract class DialogHelperFragment extends PresenterActivity {

    /**
     * Owned per activity; only one dialog at a time is tracked.
     */
    private final DialogHelper dialogHelper = new DialogHelper();

    protected void dismissDialog() {
        dialogHelper.dismiss();
    }

    protected void showDialog(String tag) {
        // Dialogs shown through this method can never be cancelled.
        showDialogOrUpdate(tag, false);
    }

    /**
     * A second call while a dialog is showing only changes its message; isCancellable is ignored
     * then.
     */
    protected void showDialogOrUpdate(String tag, boolean isCancellable) {
        dialogHelper.show(getSupportFragmentManager(), tag, isCancellable);
    }
}
