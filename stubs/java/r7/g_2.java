package r7;

import com.bumptech.glide.load.Options;

/** Adapter: minified com.bumptech.glide.load.Options (final there, so this wraps one). */
public final class g_2 {
    public final Options real;

    public g_2(Options real) { this.real = real; }
}
