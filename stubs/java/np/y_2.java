package np;

import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Adapter: minified okhttp3.OkHttpClient (wraps one). */
public class y_2 {
    public final OkHttpClient real;

    public y_2() { this(new OkHttpClient()); }
    y_2(OkHttpClient real) { this.real = real; }

    public e_2 B(a0_2 request) { return new e_2(real.newCall(request.real)); }
    public a_2 A() { return new a_2(real.newBuilder()); }
    public Cache n() { return new Cache(real.cache()); }

    /** Adapter: okhttp3.Cache as n() hands it out (a = evictAll; no cache set means nothing to clear). */
    public static final class Cache {
        private final okhttp3.Cache real;

        Cache(okhttp3.Cache real) { this.real = real; }

        public void a() {
            try {
                if (real != null) real.evictAll();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    /** Adapter: minified okhttp3.OkHttpClient.Builder. */
    public static class a_2 {
        final okhttp3.OkHttpClient.Builder real;

        public a_2() { this(new okhttp3.OkHttpClient.Builder()); }
        a_2(okhttp3.OkHttpClient.Builder real) { this.real = real; }

        public a_2 a(v_2 interceptor) { real.addInterceptor(wrap(interceptor)); return this; }
        public a_2 b(v_2 interceptor) { real.addNetworkInterceptor(wrap(interceptor)); return this; }
        public a_2 d(long timeout, TimeUnit unit) { real.callTimeout(timeout, unit); return this; }
        public a_2 e(long timeout, TimeUnit unit) { real.connectTimeout(timeout, unit); return this; }
        public a_2 J(long timeout, TimeUnit unit) { real.readTimeout(timeout, unit); return this; }
        public a_2 U(long timeout, TimeUnit unit) { real.writeTimeout(timeout, unit); return this; }
        public a_2 T(SSLSocketFactory factory, X509TrustManager trustManager) { real.sslSocketFactory(factory, trustManager); return this; }
        public y_2 c() { return new y_2(real.build()); }

        private static Interceptor wrap(final v_2 interceptor) {
            return chain -> interceptor.a(new v_2.a_2(chain)).real;
        }
    }
}
