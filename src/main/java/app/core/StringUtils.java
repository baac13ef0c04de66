/*
 * Tests values for presence, flattens newlines to spaces and checks connectivity. A value counts
 * as present when it is non-null and, for strings, not exactly "" or a single space. allPresent
 * applies the same rule to every list item and returns false at the first one that fails.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;

public abstract class StringUtils {

    public static boolean isPresent(Object data) {
        if (data != null) {
            if (data instanceof String) {
                // Only "" and " " count as blank; two spaces or a tab count as present.
                return isNotBlank((String) data);
            } else {
                return true;
            }
        }

        return false;
    }

    public static boolean allPresent(List data) {

        // An empty list returns true; a null list throws NullPointerException at the loop.
        for (Object item : data) {
            if (item == null) {
                return false;
            } else if (item instanceof String) {
                if (!isNotBlank((String) item)) {
                    return false;
                }
            }
        }

        return true;
    }


    private static boolean isNotBlank(String data) {
        return !data.equals("") && !data.equals(" ");

    }

    public static String replaceNewlines(String str) {
        if (str == null) {
            return "";
        }

        String result = "";
        // Only '\n' is replaced, so "a\r\nb" becomes "a\r b".
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '\n') {
                result += " "; // Replace newline with a space
            } else {
                result += c; // Append character to result
            }
        }
        return result;

    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; otherwise it reports whether that network
        // is connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


}
