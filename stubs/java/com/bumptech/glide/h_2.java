package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter: minified com.bumptech.glide.RequestBuilder (wraps one, so the code's casts to h_2 hold:
 * every load and option returns this type).
 */
public final class h_2 {
    public final RequestBuilder<Drawable> real;

    h_2(RequestBuilder<Drawable> real) { this.real = real; }

    public h_2 a0(int width, int height) { return new h_2(real.override(width, height)); }
    public h_2 b0(int resourceId) { return new h_2(real.placeholder(resourceId)); }
    public h_2 c() { return new h_2(real.centerCrop()); }
    public h_2 f(DiskCacheStrategy strategy) { return new h_2(real.diskCacheStrategy(strategy)); }
    public h_2 i() { return new h_2(real.dontAnimate()); }
    public h_2 k0(boolean skip) { return new h_2(real.skipMemoryCache(skip)); }
    public h_2 K0(TransitionOptions<?, ? super Drawable> options) { return new h_2(real.transition(options)); }
    public void B0(ImageView view) { real.into(view); }
}
