package np;

import java.io.IOException;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Adapter: minified okhttp3.MultipartBody (final there, so this wraps one as a b0_2 body). */
public final class x_2 extends b0_2 {
    public static final w_2 l = new w_2(MultipartBody.FORM);

    private final MultipartBody real;

    x_2(MultipartBody real) { this.real = real; }

    @Override public long a() throws IOException { return real.contentLength(); }
    @Override public w_2 b() { return new w_2(real.contentType()); }
    @Override public void f(aq.c_2 sink) throws IOException { real.writeTo(sink.real); }
    @Override RequestBody toOkHttp() { return real; }

    /** Adapter: minified okhttp3.MultipartBody.Builder. */
    public static final class a_2 {
        private final MultipartBody.Builder real = new MultipartBody.Builder();

        public a_2 e(w_2 type) { real.setType(type.real); return this; }
        public a_2 a(String name, String value) { real.addFormDataPart(name, value); return this; }
        public a_2 b(String name, String filename, b0_2 body) { real.addFormDataPart(name, filename, body.toOkHttp()); return this; }
        public x_2 d() { return new x_2(real.build()); }
    }
}
