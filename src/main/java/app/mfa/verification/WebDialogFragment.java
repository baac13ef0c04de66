/*
 * Shows a web page inside an AlertDialog with a title, a progress bar and a close button.
 * FACTORY.newInstance stores the URL and title in the fragment arguments. onCreateDialog reads
 * them back, inflates the layout, binds the four view fields and wires the page callbacks. The
 * progress bar appears when a page starts loading and is hidden when it finishes, and the web view
 * is made visible at that point. The view fields are set only inside onCreateDialog, so they are
 * null before it runs.
 */
package app.mfa.verification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

public final class WebDialogFragment extends androidx.fragment.app.DialogFragment {
    private TextView dialogTitle;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageButton clearDialogButton;

    public static final class Companion {
        private Companion() {}

        /**
         * The values go into a Bundle instead of constructor parameters because the framework
         * recreates fragments through the no-argument constructor and restores only the arguments.
         * Either value may be null, and a null URL leaves the web view unloaded.
         */
        public final WebDialogFragment newInstance(String url, String title) {
            WebDialogFragment fragment = new WebDialogFragment();
            Bundle args = new Bundle();
            args.putString("url_key", url);
            args.putString("title_key", title);
            fragment.setArguments(args);
            return fragment;
        }

    }

    /**
     * Companion's constructor is private, so this field is its only instance.
     */
    public static final Companion FACTORY = new Companion();

    /**
     * Static target of the close button's click listener; it dismisses the whole dialog.
     */
    private static final void onClearClicked(WebDialogFragment webDialogFragment, View view) {
        webDialogFragment.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        String url = null;
        Context context = getContext();
        // Falls back to requireContext() when getContext() returns null so the builder always gets a context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context == null ? requireContext() : context);
        Context layoutContext = getContext();
        // The layout is inflated with the same context fallback and no parent view, because the
        // AlertDialog becomes its container through setView.
        View view = View.inflate(layoutContext == null ? requireContext() : layoutContext, LayoutIds.web_dialog, null);
        View viewById = view.findViewById(ResourceIds.dialog_title);
        this.dialogTitle = (TextView) viewById;
        View viewById2 = view.findViewById(ResourceIds.dialog_web_view);
        this.webView = (WebView) viewById2;
        View viewById3 = view.findViewById(ResourceIds.progress_bar);
        this.progressBar = (ProgressBar) viewById3;
        View viewById4 = view.findViewById(ResourceIds.clear_dialog);
        this.clearDialogButton = (ImageButton) viewById4;
        String string = null;
        Bundle titleArguments = getArguments();
        if (titleArguments != null) {
            string = titleArguments.getString("title_key");
        }
        Bundle urlArguments = getArguments();
        if (urlArguments != null) {
            url = urlArguments.getString("url_key");
        }
        TextView textView = this.dialogTitle;
        textView.setText(string);
        // JavaScript is enabled only when there is a URL to load.
        if (url != null) {
            WebView webView2 = this.webView;
            webView2.getSettings().setJavaScriptEnabled(true);
            WebView webView3 = this.webView;
            webView3.loadUrl(url);
        }
        ImageButton imageButton = this.clearDialogButton;
        imageButton.setOnClickListener(clicked -> onClearClicked(this, clicked));
        WebView webView4 = this.webView;
        webView4.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView5, String str, Bitmap bitmap) {
                ProgressBar bar = progressBar;
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView5, String str) {
                if (webView5 != null) {
                    webView5.setVisibility(View.VISIBLE);
                }
                ProgressBar bar = progressBar;
                bar.setVisibility(View.GONE);
            }
        });
        builder.setView(view);
        AlertDialog create = builder.create();
        return create;
    }
}
