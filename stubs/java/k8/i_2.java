package k8;

import com.bumptech.glide.request.target.Target;

/** Adapter: minified com.bumptech.glide.request.target.Target (wraps the target Glide hands over). */
public final class i_2 {
    public final Target<?> real;

    public i_2(Target<?> real) { this.real = real; }
}
