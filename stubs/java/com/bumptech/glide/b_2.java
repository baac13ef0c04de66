package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import java.io.File;

/** Adapter: minified com.bumptech.glide.Glide (t/v = with); its requests come back as h_2. */
public final class b_2 {
    private b_2() {}

    public static Requests t(Context context) { return new Requests(Glide.with(context)); }
    public static Requests v(Activity activity) { return new Requests(Glide.with(activity)); }

    /** Adapter: the RequestManager that with(..) returns (t/v/w = load). */
    public static final class Requests {
        private final RequestManager real;

        Requests(RequestManager real) { this.real = real; }

        public h_2 t(File file) { return new h_2(real.load(file)); }
        public h_2 v(Object model) { return new h_2(real.load(model)); }
        public h_2 w(String url) { return new h_2(real.load(url)); }
    }
}
