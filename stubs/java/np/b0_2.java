package np;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Adapter: minified okhttp3.RequestBody (a = contentLength, b = contentType, f = writeTo, c = create). */
public abstract class b0_2 {
    public abstract long a() throws IOException;
    public abstract w_2 b();
    public abstract void f(aq.c_2 sink) throws IOException;

    public static b0_2 c(final w_2 type, String content) {
        final RequestBody body = RequestBody.create(type == null ? null : type.real, content);
        return new b0_2() {
            @Override public long a() throws IOException { return body.contentLength(); }
            @Override public w_2 b() { return type; }
            @Override public void f(aq.c_2 sink) throws IOException { body.writeTo(sink.real); }
            @Override RequestBody toOkHttp() { return body; }
        };
    }

    /** The real body that OkHttp sends. */
    RequestBody toOkHttp() {
        return new RequestBody() {
            @Override public MediaType contentType() { w_2 t = b(); return t == null ? null : t.real; }
            @Override public long contentLength() throws IOException { return a(); }
            @Override public void writeTo(BufferedSink sink) throws IOException { f(new aq.c_2(sink)); }
        };
    }
}
