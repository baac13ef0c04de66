package np;

import okhttp3.HttpUrl;

/** Adapter: minified okhttp3.HttpUrl (final there, so this wraps one). */
public final class u_2 {
    public final HttpUrl real;

    u_2(HttpUrl real) { this.real = real; }

    public static u_2 l(String url) {
        HttpUrl u = HttpUrl.parse(url);
        return u == null ? null : new u_2(u);
    }

    public a_2 j() { return new a_2(real.newBuilder()); }

    /** Adapter: minified okhttp3.HttpUrl.Builder. */
    public static final class a_2 {
        private final HttpUrl.Builder real;

        a_2(HttpUrl.Builder real) { this.real = real; }

        public a_2 a(String name, String value) { real.addQueryParameter(name, value); return this; }
        public u_2 b() { return new u_2(real.build()); }
    }
}
