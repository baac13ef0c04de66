package np;

import okhttp3.Request;

/** Adapter: minified okhttp3.Request (final there, so this wraps one). */
public final class a0_2 {
    public final Request real;

    a0_2(Request real) { this.real = real; }

    public a_2 h() { return new a_2(real.newBuilder()); }

    /** Adapter: minified okhttp3.Request.Builder. */
    public static final class a_2 {
        private final Request.Builder real;

        public a_2() { this(new Request.Builder()); }
        a_2(Request.Builder real) { this.real = real; }

        public a_2 a(String name, String value) { real.addHeader(name, value); return this; }
        public a_2 d(String name, String value) { real.header(name, value); return this; }
        public a_2 e(t_2 headers) { real.headers(headers.real); return this; }
        public a_2 g(b0_2 body) { real.post(body.toOkHttp()); return this; }
        public a_2 m(String url) { real.url(url); return this; }
        public a_2 n(u_2 url) { real.url(url.real); return this; }
        public a0_2 b() { return new a0_2(real.build()); }
    }
}
