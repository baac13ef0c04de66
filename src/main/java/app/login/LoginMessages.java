/*
 * Builds the HTML-formatted texts for the login popup, putting a partner name, with known
 * spellings normalised, in place of the %1% placeholder.
 */
package app.login;

import android.text.Html;
import android.text.Spanned;

public abstract class LoginMessages
{
  /**
   * Matches three partner names case-insensitively and returns their display spelling; any other
   * value comes back unchanged, and a null partner throws from equalsIgnoreCase.
   */
  private static String normalizePartnerName(String partner)
  {
    if (partner.equalsIgnoreCase("procore")) {
      partner = "Procore";
    } else if (partner.equalsIgnoreCase("plangrid")) {
      partner = "PlanGrid";
    } else if (partner.equalsIgnoreCase("autodesk")) {
      partner = "Autodesk";
    }
    return partner;
  }

  public static Spanned getActivationMessage(String partner, String url)
  {
    String text = "You must be an Orbitline managed services client in order to log in using your %1% user name and password. We're happy to help you activate your Orbitline account. ".replace(
            "%1%", normalizePartnerName(partner));
    return Html.fromHtml(text);
  }

  public static Spanned getContactLinkMessage(String url)
  {
    String text = "<a style=\"color: #003366\" href=\"" + url + "\">" + "Please contact us at (555)555-0100" + "</a>";
    return Html.fromHtml(text);
  }

  public static Spanned getCredentialsMessage(String partner)
  {
    String text = "Thank you for using your %1% credentials to log in.".replace("%1%", normalizePartnerName(partner));
    // Only the credentials text is wrapped in bold.
    return Html.fromHtml("<b>" + text + "</b>");
  }
}
