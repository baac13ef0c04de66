/*
 * Shows a web sign-in page in a dialog and turns the page's reply into a submission screen. It
 * loads the URL held by the current account's session and exposes a script bridge named Android.
 * When the page calls close with JSON, the hosting activity starts the submission activity with
 * that JSON, the image info and the server bundle. Any other reply just closes the dialog.
 */
package app.submission;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cysatro.sharing.views.activities.AutoDeskSubmissionAct;

import org.json.JSONObject;

import app.session.AccountHolder;
import app.share2.ImageInfo;
import app.share2.IntentBuilder;
import app.share2.LayoutIds;
import app.share2.ResourceIds;

public class AutoDeskSubmissionDialog extends DialogFragment {

    /**
     * Shared with the page callbacks below, which show it while a page loads and hide it when the
     * page finishes or fails.
     */
    ProgressBar progressBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        final Bundle arguments = getArguments();
        // The arguments come from SubmissionBuilder; without them getArguments returns null and
        // this line throws. The image info is null if the builder's setter was not called.
        final ImageInfo imageInfo = arguments.getParcelable("image_info_key");
        String autodeskUrl = AccountHolder.getAccount().getSession().getAutodeskUrl();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.submissionDialog);
        WebView webView = (WebView) dialog.findViewById(ResourceIds.webView);
        progressBar = (ProgressBar) dialog.findViewById(ResourceIds.progressBar);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A redirect whose URL contains access_denied closes the dialog, and any exception
                // from dismissing is ignored. The default return still lets the WebView load that
                // URL.
                if (url.contains("access_denied")) {

                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(0x00000000);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // A null result only closes the dialog, while a JSON object is forwarded with the image
        // info and server bundle to the submission activity.
        JsBridge jsBridge = new JsBridge(new JsBridge.ResultListener() {
            @Override
            public void onResult(JSONObject result) {
                if (result == null) {
                    dismiss();
                } else {
                    Intent intent = new IntentBuilder()
                            .from(getActivity())
                            .withJson(result.toString())
                            .withImageInfo(imageInfo)
                            .withBundle(arguments.getBundle("bundle_server_info_key"))
                            .to(AutoDeskSubmissionAct.class);

                    // Started from the hosting activity, so the result arrives in that activity's
                    // onActivityResult with request code 300, not in this fragment.
                    getActivity().startActivityForResult(intent, 300);
                    dismiss();
                }
            }
        });
        // Registered before loadUrl because an added interface is only visible to pages loaded
        // afterwards; the page reaches it as window.Android.
        webView.addJavascriptInterface(jsBridge, "Android");

        webView.loadUrl(autodeskUrl);
        return dialog;
    }

    private static class JsBridge {
        interface ResultListener {
            void onResult(JSONObject jsonObject);
        }

        private final ResultListener listener;

        private JsBridge(ResultListener listener) {
            this.listener = listener;
        }

        // Called by the page's script; a null result is passed on when the content is not valid JSON.
        @JavascriptInterface
        public void close(String content) {
            JSONObject json = null;
            try {
                json = new JSONObject(content);
                // Reached only after parsing succeeds, so invalid content never marks the session
                // logged in. If this call throws, json is already set and the listener still gets
                // the object.
                AccountHolder.getAccount().getSession().setAutodeskLoggedIn(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onResult(json);
        }
    }

    /**
     * Stores the image info and server bundle under the keys onCreateDialog reads; a value that
     * was never set is stored as null.
     */
    public static class SubmissionBuilder {
        private ImageInfo imageInfo;
        private Bundle serverInfo;

        public SubmissionBuilder setServerInfo(Bundle serverInfo) {
            this.serverInfo = serverInfo;
            return this;
        }

        public AutoDeskSubmissionDialog build() {
            Bundle args = new Bundle();

            args.putParcelable("image_info_key", imageInfo);
            args.putBundle("bundle_server_info_key", serverInfo);
            AutoDeskSubmissionDialog dialog = new AutoDeskSubmissionDialog();
            dialog.setArguments(args);

            return dialog;
        }

        public SubmissionBuilder setImageInfo(ImageInfo imageInfo) {
            this.imageInfo = imageInfo;
            return this;
        }
    }
}
