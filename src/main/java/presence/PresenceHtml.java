/*
 * Builds a styled Spanned summary of who is online for an Android text view. Guest names go on a
 * grey "Users Online" line. When the user list is non-empty, a second line follows in which each
 * user is blue if isEc is true and green otherwise. Every name is HTML-escaped before it is
 * inserted.
 */
package presence;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.List;

public abstract class PresenceHtml {

  public static class UserEntry {

    private final String name;
    private final boolean ec;

    public UserEntry(String name, boolean ec) {
      this.name = name;
      this.ec = ec;
    }

    public String getName() {
      return name;
    }

    public boolean isEc() {
      return ec;
    }
  }

  public static Spanned buildOnlineHtml(List<UserEntry> users, List<String> guests) {
    StringBuilder html = new StringBuilder();

    html.append("<font color='#59595a'>Users Online:&nbsp;");

    // Names are separated by ", " after every entry except the last, so ["ann","bo"] gives "ann,
    // bo"; an empty guest list prints "none" instead.
    if (!guests.isEmpty()) {
      for (String guest : guests) {
        html.append(escapeName(guest));
        if (guests.indexOf(guest) < guests.size() - 1) {
          html.append(", ");
        }
      }
      html.append("</font>");
    } else {
      html.append("none").append("</font>");
    }

    if (!users.isEmpty()) {
      // The second line and its heading appear only for a non-empty user list; each comma sits
      // inside that name's font tag, so it takes the name's colour.
      html.append("<br/>");
      html.append("<font color='#5cb85c'>EC Users:&nbsp;</font>");
      for (UserEntry entry : users) {
        if (entry.isEc()) {
          html.append("<font color='#3498db'>");
          html.append(escapeName(entry.getName()));
          if (users.indexOf(entry) < users.size() - 1) {
            html.append(", ");
          }
          html.append("</font>");
        } else {
          html.append("<font color='#5cb85c'>");
          html.append(escapeName(entry.getName()));
          if (users.indexOf(entry) < users.size() - 1) {
            html.append(", ");
          }
          html.append("</font>");
        }
      }
    }

    // Html.fromHtml turns the markup into spans; the &nbsp; entities keep each label on the same
    // line as the first name.
    return Html.fromHtml(html.toString());
  }

  // Escapes markup characters in a user name; null stays null.
  private static String escapeName(String name) {
    return name == null ? null : TextUtils.htmlEncode(name);
  }
}
