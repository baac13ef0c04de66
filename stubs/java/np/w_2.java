package np;

import okhttp3.MediaType;

/** Adapter: minified okhttp3.MediaType (final there, so this wraps one). */
public final class w_2 {
    public final MediaType real;

    w_2(MediaType real) { this.real = real; }

    public static w_2 f(String value) {
        MediaType t = MediaType.parse(value);
        return t == null ? null : new w_2(t);
    }
}
