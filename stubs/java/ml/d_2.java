package ml;

/** Stand-in for cz.msebera.android.httpclient.Header (minified): one response header. */
public final class d_2 {
    private final String name;
    private final String value;

    public d_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }
}
