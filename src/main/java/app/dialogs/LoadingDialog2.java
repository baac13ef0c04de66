/*
 * Builds a full-screen loading dialog that the user cannot cancel by back press or outside touch,
 * with a title, an optional message, a progress bar and a cancel button. It keeps every instance
 * in a static list so all of them can be closed at once. The constructor inflates the layout,
 * binds the views and registers the instance, and the setters then change the text and visibility
 * of those views. dismissAll walks the shared list from the end and empties it. The cancel button
 * cancels this dialog and then calls cancel on the navigator.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import navigation.Navigator;

public class LoadingDialog2 {
    /**
     * Shared by every instance: the constructor appends each new dialog here and only dismissAll
     * removes entries, so a dialog stays listed until the next dismissAll.
     */
    private static ArrayList<LoadingDialog2> openDialogs = new ArrayList<LoadingDialog2>();

    private Dialog dialog;
    private TextView titleView;
    private LinearProgressIndicator progressBar;
    private TextView messageView;
    private MaterialButton cancelButton;
    private String message;

    public LoadingDialog2(Context context, String message) {
        // With cancelable turned off below, the dialog closes only through its cancel button or
        // through a call on getDialog(), such as the one in dismissAll.
        final Dialog localDialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

        // Contents
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.setContentView(R.layout.loading_dialog_with_progress);
        localDialog.setCanceledOnTouchOutside(false);
        localDialog.setCancelable(false);

        // Keeps the display on for as long as this dialog's window is showing.
        localDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleView = localDialog.findViewById(R.id.textViewTitle);
        progressBar = localDialog.findViewById(R.id.loadingProgressbar);
        messageView = localDialog.findViewById(R.id.textViewMessage);
        this.message = message;
        // The constructor's message becomes the title, not the message line; null is turned into
        // an empty string.
        titleView.setText((message == null) ? "" : message);
        cancelButton = localDialog.findViewById(R.id.cancel);

        // The navigator is looked up with the application's context, not the dialog's, and that
        // context is captured for the click handler.
        Context c = App.getInstance().getComponent().getContext();
        cancelButton.setOnClickListener(view -> onCancelClick(localDialog, c, view));

        registerDialog();
        this.dialog = localDialog;
    }

    private synchronized void registerDialog() {
        if (openDialogs == null) {
            openDialogs = new ArrayList<LoadingDialog2>();
            openDialogs.add(this);
        } else {
            openDialogs.add(this);
        }
    }

    /**
     * The outer loop repeats until the list is empty. A dialog whose dismiss throws is still
     * removed, so that dialog cannot keep this loop running.
     */
    public synchronized static void dismissAll() {
        while (!openDialogs.isEmpty()) {
            // Iterates from the last index down, so remove(i) never shifts an element that has not
            // been visited yet.
            for (int i = openDialogs.size() - 1; i >= 0; i--) {
                LoadingDialog2 loadingDialog = openDialogs.get(i);
                try {
                    loadingDialog.getDialog().dismiss();
                    openDialogs.remove(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    openDialogs.remove(i);
                }
            }
        }
    }

    private static void onCancelClick(Dialog dialog, Context c, View view) {
        // cancel() runs the dialog's cancel listeners and closes it; only then is cancel called on
        // the Navigator for the captured context.
        dialog.cancel();
        Navigator.getInstance(c).cancel();
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public void setMessage(String message) {
        // Null or empty text hides the message view with GONE, so it takes no space; any other
        // text shows it.
        if (message != null && !message.isEmpty()) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(message);
        } else {
            this.messageView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        // Exceptions thrown by setProgress are swallowed here, so the caller never sees a failure
        // from this call.
        try {
            progressBar.setProgress(progress);
        } catch (Exception ignore) {
        }
    }
}
