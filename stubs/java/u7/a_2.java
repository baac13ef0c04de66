package u7;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Adapter: minified com.bumptech.glide.load.engine.DiskCacheStrategy constants (a = ALL, b = NONE). */
public final class a_2 {
    private a_2() {}

    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
