package np;

import java.io.IOException;
import java.io.InputStream;
import okhttp3.ResponseBody;

/** Adapter: minified okhttp3.ResponseBody (wraps one). */
public final class d0_2 {
    public final ResponseBody real;

    d0_2(ResponseBody real) { this.real = real; }

    public InputStream a() { return real.byteStream(); }
    public String n() throws IOException { return real.string(); }
}
