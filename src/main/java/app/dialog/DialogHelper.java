package app.dialog;

import androidx.fragment.app.FragmentManager;

import app.dialogs.MessageDialogFragment;

/**
 * Helper class that shows, updates and dismisses a single dialog fragment.
 */
class DialogHelper {

    private MessageDialogFragment dialogFragment = null;

    void dismiss() {
        if (dialogFragment != null) {
            // Cleared after closing so the next show creates a new fragment.
            dialogFragment.dismiss();
            dialogFragment = null;
        }
    }

    void show(FragmentManager supportFragmentManager, String tag, boolean isCancellable) {

        if (dialogFragment != null && (dialogFragment.isRemoving() || dialogFragment.getTag() == null)) {
            // Closed by the user; a new fragment is created below.
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            // Only the message is changed, and only when it differs, so the dialog is not re-shown
            // or re-created.
            if (dialogFragment.getMessage() == null || !dialogFragment.getMessage().equals(tag)) {
                // Update existing dialog
                dialogFragment.setMessage(tag);
            }
        } else {
            // Create and show a new dialog.
            dialogFragment = MessageDialogFragment.newInstance(tag, isCancellable);
            // Shown with an empty fragment tag; the tag argument is used as the message text.
            dialogFragment.show(supportFragmentManager, "");
        }
    }
}
