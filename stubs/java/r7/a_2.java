package r7;

import com.bumptech.glide.load.DataSource;

/** Adapter: minified com.bumptech.glide.load.DataSource (an enum there, so this wraps one). */
public final class a_2 {
    public final DataSource real;

    public a_2(DataSource real) { this.real = real; }
}
