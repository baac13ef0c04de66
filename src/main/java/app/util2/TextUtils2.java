package app.util2;

import java.util.Arrays;
import java.util.Collection;

/**
 * Text checks used before building requests and queries: blank means null, empty or only
 * whitespace.
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean notBlank(String value) {
        return isNotBlank(value);
    }

    public static boolean allNotBlank(String... values) {
        return allNotBlank(Arrays.asList(values));
    }

    public static boolean allNotBlank(Collection<String> values) {
        for (String value : values) {
            if (!isNotBlank(value)) return false;
        }
        return true;
    }

    public static boolean isNumeric(String value) {
        return isNotBlank(value) && value.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isHttpUrl(String value) {
        return isNotBlank(value) && (value.startsWith("http://") || value.startsWith("https://"));
    }
}
