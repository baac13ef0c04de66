package np;

import okhttp3.Headers;

/** Adapter: minified okhttp3.Headers (final there, so this wraps one). */
public final class t_2 {
    public final Headers real;

    t_2(Headers real) { this.real = real; }

    public String d(int index) { return real.name(index); }
    public String l(int index) { return real.value(index); }
    public int size() { return real.size(); }

    /** Adapter: minified okhttp3.Headers.Builder. */
    public static final class a_2 {
        private final Headers.Builder real = new Headers.Builder();

        public a_2 a(String name, String value) { real.add(name, value); return this; }
        public t_2 e() { return new t_2(real.build()); }
    }
}
