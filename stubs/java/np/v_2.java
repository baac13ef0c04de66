package np;

import java.io.IOException;
import okhttp3.Interceptor;

/** Adapter: minified okhttp3.Interceptor (a = intercept). */
public interface v_2 {
    c0_2 a(a_2 chain) throws IOException;

    /** Adapter: minified okhttp3.Interceptor.Chain (a = proceed, b = request). */
    final class a_2 {
        private final Interceptor.Chain real;

        a_2(Interceptor.Chain real) { this.real = real; }

        public c0_2 a(a0_2 request) throws IOException { return new c0_2(real.proceed(request.real)); }
        public a0_2 b() { return new a0_2(real.request()); }
    }
}
