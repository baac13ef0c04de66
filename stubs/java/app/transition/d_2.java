package app.transition;

import com.bumptech.glide.request.transition.Transition;

/** Adapter: minified com.bumptech.glide.request.transition.Transition (wraps the one Glide hands over). */
public final class d_2 {
    public final Transition<?> real;

    public d_2(Transition<?> real) { this.real = real; }
}
