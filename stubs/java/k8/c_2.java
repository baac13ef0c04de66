package k8;

import android.graphics.drawable.Drawable;
import app.transition.d_2;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Adapter: minified com.bumptech.glide.request.target.CustomTarget (b = onResourceReady, m = onLoadCleared). */
public abstract class c_2 extends CustomTarget<Object> {
    public abstract void b(Object resource, d_2 transition);

    public abstract void m(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        b(resource, transition == null ? null : new d_2(transition));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { m(placeholder); }
}
