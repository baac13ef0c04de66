package aq;

import java.io.IOException;
import okio.BufferedSink;

/** Adapter: minified okio.BufferedSink (an interface there; this wraps the sink OkHttp hands over). */
public final class c_2 {
    public final BufferedSink real;

    public c_2(BufferedSink real) { this.real = real; }

    public c_2 g(byte[] source, int offset, int byteCount) throws IOException {
        real.write(source, offset, byteCount);
        return this;
    }
}
