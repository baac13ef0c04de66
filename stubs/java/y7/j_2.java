package y7;

import com.bumptech.glide.load.model.LazyHeaders;

/** Adapter: minified com.bumptech.glide.load.model.LazyHeaders. */
public final class j_2 {
    private j_2() {}

    /** Adapter: minified LazyHeaders.Builder (a = addHeader, c = build). */
    public static final class a_2 {
        private final LazyHeaders.Builder real = new LazyHeaders.Builder();

        public a_2 a(String key, String value) { real.addHeader(key, value); return this; }
        public LazyHeaders c() { return real.build(); }
    }
}
