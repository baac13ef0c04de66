/*
 * Hosts a partner login page in a WebView inside a dialog fragment and passes the result to the
 * host activity's LoginListener. The page's script calls close on the JsBridge registered as
 * "Android" with a JSON string. That result is used only when the most recently started page has
 * the same scheme, host and port as the login URL. A result with user.email and access_token is
 * reported as "type:token", and unparseable JSON dismisses the dialog.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

import org.json.JSONObject;

public class LoginWebDialog
        extends androidx.fragment.app.DialogFragment
{
  private LoginListener loginListener;
  private ProgressBar progressBar;
  private boolean progressShown = false;
  private String loginUrl;
  /**
   * Volatile because onPageStarted writes it on the UI thread while JsBridge.close reads it on the
   * WebView's JavaScript bridge thread.
   */
  private volatile String pageUrl;

  private boolean isLoginOrigin(String url)
  {
    if ((url == null) || (this.loginUrl == null)) {
      return false;
    }
    Uri page = Uri.parse(url);
    Uri login = Uri.parse(this.loginUrl);
    // Uri.getPort returns -1 when no port is written, so a URL with no port and one naming the
    // default port explicitly count as different origins.
    return (page.getScheme() != null) && page.getScheme().equalsIgnoreCase(login.getScheme()) &&
           (page.getHost() != null) && page.getHost().equalsIgnoreCase(login.getHost()) &&
           (page.getPort() == login.getPort());
  }

  private void handleAuthResult(JSONObject result)
  {
    // A null result comes from JSON that failed to parse in JsBridge.close.
    if (result == null)
    {
      dismiss();
      return;
    }
    String username = null;
    String type = null;
    String token = null;
    try
    {
      username = result.getJSONObject("user").getString("email");
      token = result.getString("access_token");
      type = result.getString("type");
    }
    catch (Exception localException) {}
    // If email or access_token is missing, the listener is not called and the dialog stays open.
    if ((this.loginListener != null) && (username != null) && (token != null))
    {
      String usedAuthToken = type + ":" + token;
      this.loginListener.onLoginSucceeded(username, usedAuthToken, type);
    }
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    // onLoginCancelled runs whenever a listener is still set at detach; handleAuthResult does not
    // clear it, so this call also follows a success.
    if (this.loginListener != null) {
      this.loginListener.onLoginCancelled();
    }
    this.loginListener = null;
  }

  /**
   * Needs onCreateDialog to have run, since progressBar is null before then. progressShown records
   * a forced-visible state that onPageFinished respects.
   */
  public void setProgressVisible(boolean visible)
  {
    if (visible) {
      this.progressBar.setVisibility(View.VISIBLE);
    } else {
      this.progressBar.setVisibility(View.GONE);
    }
    this.progressShown = visible;
  }

  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    this.loginListener = ((LoginListener) paramContext);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(1);
    dialog.setContentView(LayoutIds.dialog_login_web);

    this.progressBar = ((ProgressBar) dialog.findViewById(ResourceIds.login_progress));

    String url = getArguments().getString("partner_login_url_key");
    this.loginUrl = url;

    WebView wv = (WebView) dialog.findViewById(ResourceIds.login_web_view);

    wv.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView view, String url)
      {
        // After a load the bar is hidden only when setProgressVisible(true) is not in effect.
        if (!LoginWebDialog.this.progressShown) {
          LoginWebDialog.this.progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        LoginWebDialog.this.pageUrl = url;
        LoginWebDialog.this.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
      {
        super.onReceivedError(view, request, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // A navigation whose URL contains access_denied closes the dialog; loading still goes on,
        // since the super result, false, is returned.
        if (url.contains("access_denied")) {
          try
          {
            dialog.dismiss();
          }
          catch (Exception localException1) {}
        }
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
    wv.getSettings().setJavaScriptEnabled(true);
    wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    wv.setVisibility(WebView.VISIBLE);
    wv.setBackgroundColor(0);
    wv.getSettings().setMixedContentMode(2);

    // The origin check runs before handleAuthResult, so a call from any other page, including one
    // with unreadable JSON, is ignored.
    wv.addJavascriptInterface(new JsBridge(object -> {
      if (isLoginOrigin(this.pageUrl)) {
        handleAuthResult(object);
      }
    }), "Android");
    wv.loadUrl(url);

    return dialog;
  }

  // Receives the login result posted by the page's script
  private static class JsBridge
  {
    private final ResultCallback resultCallback;

    private JsBridge(ResultCallback resultCallback)
    {
      this.resultCallback = resultCallback;
    }

    @JavascriptInterface
    public void close(String jsonStr)
    {
      JSONObject json = null;
      try
      {
        json = new JSONObject(jsonStr);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      // The callback is invoked even when parsing failed, with null.
      this.resultCallback.onResult(json);
    }

    interface ResultCallback
    {
      void onResult(JSONObject paramJSONObject);
    }
  }

  public static class Builder
  {
    private final androidx.appcompat.app.AppCompatActivity activity;
    private String url;

    public Builder(androidx.appcompat.app.AppCompatActivity activity)
    {
      this.activity = activity;
    }

    public androidx.fragment.app.DialogFragment build()
    {
      Bundle args = new Bundle();
      args.putString("partner_login_url_key", this.url);

      LoginWebDialog fragment = new LoginWebDialog();
      fragment.setArguments(args);
      // Shows the fragment right away under an empty tag.
      fragment.show(this.activity.getSupportFragmentManager(), "");

      return fragment;
    }

    public Builder setUrl(String url)
    {
      this.url = url;
      return this;
    }
  }
}
