// Adapter: hands on to the real kotlin-stdlib (kotlin.text.StringsKt) under the name the code uses; s() is isBlank().
package so;

import java.util.List;

public class StringsKt {
    protected StringsKt() {}

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(s, other, ignoreCase); }
    public static boolean isBlank(CharSequence s) { return kotlin.text.StringsKt.isBlank(s); }
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) { return kotlin.text.StringsKt.replace(s, oldValue, newValue, ignoreCase); }
    public static List<String> split(CharSequence s, String[] delimiters, boolean ignoreCase, int limit) { return kotlin.text.StringsKt.split(s, delimiters, ignoreCase, limit); }
    public static CharSequence trim(CharSequence s) { return kotlin.text.StringsKt.trim(s); }
    public static boolean s(CharSequence s) { return isBlank(s); }
}
