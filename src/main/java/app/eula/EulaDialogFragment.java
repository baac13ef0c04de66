/*
 * Shows an agreement page in a WebView inside an AlertDialog and reports the user's choice to the
 * host. The page loads with request headers taken from the fragment arguments. A progress bar
 * shows while the page loads, and half a second after it finishes the buttons appear if the
 * WebView is on screen. Accept sends the tour URL argument to a TourPresenter and decline calls
 * its hideLoading. setLoading dismisses the dialog and tells the host listener which way it went.
 * The presenter is created in onAttach and follows the fragment through resume, pause and destroy.
 */
package app.eula;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.HashMap;
import java.util.Map;

import app.tour.presenter.TourContract;
import app.tour.presenter.TourPresenter;

public class EulaDialogFragment extends androidx.fragment.app.DialogFragment implements EulaView, View.OnClickListener {

  private Button acceptButton;
  private Button declineButton;
  private EulaListener listener;
  private ProgressBar progressBar;
  private TourContract presenter;
  /**
   * Holds this fragment so the page-finished Runnable can attach it to the presenter, because
   * inside the WebViewClient the name view means the WebView parameter.
   */
  private EulaView view;
  private Context context;

  @Override
  public void onClick(View v) {
    // Accept passes the "eula_url_key" argument to presenter.loadTour; newInstance fills that key
    // from tourUrl, not from the page URL. Decline only calls presenter.hideLoading, and neither
    // branch dismisses the dialog here.
    switch (v.getId()) {
      case R.id.buttonAccept:

        String url = getArguments().getString("eula_url_key");
        presenter.loadTour(url);

        break;

      case R.id.buttonDecline:

        presenter.hideLoading();
        break;
    }
  }

  /**
   * Build the fragment only through this method: onClick and onCreateDialog read these four keys
   * from getArguments(), which is null for a fragment made with the bare constructor. The url
   * parameter is the page the WebView loads.
   */
  public static EulaDialogFragment newInstance(String url, String tourUrl, String naviAuthHeader, String xAuthToken) {
    EulaDialogFragment fragment = new EulaDialogFragment();

    Bundle args = new Bundle();
    args.putString("eula_copy_url_key", url);
    args.putString("eula_url_key", tourUrl);
    args.putString("auth_header_key", naviAuthHeader);
    args.putString("xauth_token_key", xAuthToken);

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.resume(this);
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host context must implement EulaView.EulaListener, or this cast throws
    // ClassCastException during attach. The presenter is created here, so onResume, onPause and
    // onDestroy find one.
    listener = (EulaView.EulaListener) context;
    this.context = context;
    presenter = new TourPresenter();
    view = this;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // context is set in onAttach, which the fragment lifecycle runs before onCreateDialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View view = getActivity().getLayoutInflater()
        .inflate(R.layout.dialog_eula, null);

    builder.setView(view);

    String url = getArguments().getString("eula_copy_url_key");
    String tourUrl = getArguments().getString("eula_url_key");

    String naviAuthHeader = getArguments().getString("auth_header_key");
    String xAuthToken = getArguments().getString("xauth_token_key");

    final String COMPATIBILITY_STRING = "YOUR_API_KEY";

    acceptButton = (Button) view.findViewById(R.id.buttonAccept);
    declineButton = (Button) view.findViewById(R.id.buttonDecline);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

    final WebView webView = (WebView) view.findViewById(R.id.webViewEULA);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);

        // The Handler posts to the looper of the thread that built it, which is the UI thread for
        // WebViewClient callbacks. It waits 500 ms before revealing the page.
        new Handler().postDelayed(
            new Runnable() {
              @Override
              public void run() {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // isShown is false if the WebView or any ancestor is not visible, for example when
                // the dialog was dismissed during the delay. In that case the buttons are left as
                // they are and only loading is cleared.
                if (view.isShown()) {

                  acceptButton.setVisibility(View.VISIBLE);
                  declineButton.setVisibility(View.VISIBLE);
                  presenter.attach(EulaDialogFragment.this.view);

                } else {
                  presenter.hideLoading();
                  progressBar.setVisibility(View.GONE);
                }
              }
            }, 500 /* delay */);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Runs for every page start, including each redirect, so the bar reappears for each one.
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        super.onReceivedError(view, request, error);
        presenter.hideLoading();
      }
    });

    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setSupportZoom(true);
    // Text zoom is a percentage, so 275 draws text at 2.75 times its default size.
    webView.getSettings().setTextZoom(275);
    webView.getSettings().setDefaultTextEncodingName("utf-8");

    Map<String, String> headers = new HashMap<>();
    // The header name comes from the arguments. If naviAuthHeader is "Authorization", the next put
    // replaces this value with xAuthToken, because a HashMap keeps one value per key.
    headers.put(naviAuthHeader, COMPATIBILITY_STRING);
    headers.put("Authorization", xAuthToken);

    webView.loadUrl(url, headers);

    acceptButton.setOnClickListener(this);
    declineButton.setOnClickListener(this);

    // The presenter is attached here, before the page loads, and attached again once the page is
    // shown.
    presenter.attach(this);

    Dialog dialog = builder.create();
    return dialog;
  }

  @Override
  public void setLoading(boolean value) {
    // Dismisses first, then reports true to the host listener as accepted and false as declined.
    dismiss();

    if (listener != null) {

      if (value) {
        listener.onAccepted();
      } else {
        listener.onDeclined();
      }
    }
  }
}
