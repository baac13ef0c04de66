// Adapter: hands on to the real kotlin-stdlib (kotlin.text.StringsKt) under its minified name; y() is replace$default.
package so;

public final class g_2 extends StringsKt {
    private g_2() {}

    public static String y(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return replace(s, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }
}
