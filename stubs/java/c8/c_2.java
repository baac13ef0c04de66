package c8;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Adapter: minified DrawableTransitionOptions (h = withCrossFade). */
public final class c_2 {
    private c_2() {}

    public static DrawableTransitionOptions h() { return DrawableTransitionOptions.withCrossFade(); }
}
