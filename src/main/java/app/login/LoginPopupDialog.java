/*
 * Shows a popup dialog fragment with partner login messages, a tappable contact link and an OK
 * button. Builder stores the URL and partner type in the fragment's arguments and shows the
 * fragment at once, and onCreateDialog reads them back under the same keys. The host activity must
 * implement DismissListener, which is told when the fragment detaches.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.share2.LayoutIds;
import app.share2.ResourceIds;
import app.share2.StyleIds;

public class LoginPopupDialog
        extends androidx.fragment.app.DialogFragment
{
  /**
   * Set from the host context in onAttach and cleared in onDetach, so onDismiss fires at most once
   * per attach.
   */
  private DismissListener dismissListener;

  @Override
  public void onDetach()
  {
    super.onDetach();
    if (this.dismissListener != null) {
      this.dismissListener.onDismiss();
    }
    this.dismissListener = null;
  }

  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    // The cast throws ClassCastException if the host activity does not implement DismissListener.
    this.dismissListener = ((DismissListener) paramContext);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog dialog = new Dialog(getActivity(), StyleIds.popup_dialog_theme);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    dialog.requestWindowFeature(1);
    dialog.setContentView(LayoutIds.dialog_login_popup);

    DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
    int width = dm.widthPixels;

    TextView message1 = (TextView) dialog.findViewById(ResourceIds.popup_title);
    TextView message2 = (TextView) dialog.findViewById(ResourceIds.popup_message);
    TextView contactLink = (TextView) dialog.findViewById(ResourceIds.popup_contact);
    TextView ok = (TextView) dialog.findViewById(ResourceIds.popup_ok);

    // The keys must match those written by Builder.build. A missing value comes back null, and a
    // null partner makes normalizePartnerName throw.
    Bundle args = getArguments();
    String url = args.getString("pop_up_url_key");
    String partner = args.getString("partner_type_key");

    message1.setText(LoginMessages.getCredentialsMessage(partner));
    message2.setText(LoginMessages.getActivationMessage(partner, url));
    contactLink.setText(LoginMessages.getContactLinkMessage(url));
    // Without LinkMovementMethod the anchor in the contact text would render but not respond to
    // taps.
    contactLink.setMovementMethod(LinkMovementMethod.getInstance());
    ok.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Dialog dialog = LoginPopupDialog.this.getDialog();
        if (dialog != null) {
          dialog.dismiss();
        }
      }
    });
    return dialog;
  }

  public static class Builder
  {
    private final androidx.appcompat.app.AppCompatActivity activity;
    private String partnerType;
    private String url;

    public Builder(androidx.appcompat.app.AppCompatActivity activity)
    {
      this.activity = activity;
    }

    public androidx.fragment.app.DialogFragment build()
    {
      Bundle args = new Bundle();
      args.putString("pop_up_url_key", this.url);
      args.putString("partner_type_key", this.partnerType);

      LoginPopupDialog fragment = new LoginPopupDialog();
      fragment.setArguments(args);
      // build also shows the fragment, with an empty tag, so callers get back a fragment that is
      // already being added.
      fragment.show(this.activity.getSupportFragmentManager(), "");

      return fragment;
    }

    public Builder setPartnerType(String partnerType)
    {
      this.partnerType = partnerType;
      return this;
    }

    public Builder setUrl(String url)
    {
      this.url = url;
      return this;
    }
  }
}
