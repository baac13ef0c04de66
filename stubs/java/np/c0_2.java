package np;

import okhttp3.Response;

/** Adapter: minified okhttp3.Response (final there, so this wraps one). */
public final class c0_2 {
    public final Response real;

    c0_2(Response real) { this.real = real; }

    public d0_2 a() { return real.body() == null ? null : new d0_2(real.body()); }
    public int l() { return real.code(); }
    public t_2 z() { return new t_2(real.headers()); }
    public boolean G() { return real.isSuccessful(); }
    public String H() { return real.message(); }
}
