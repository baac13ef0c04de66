package j8;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import k8.i_2;

/** Adapter: minified com.bumptech.glide.request.RequestListener (a = onLoadFailed, b = onResourceReady). */
public abstract class e_2 implements RequestListener<Object> {
    public abstract boolean a(GlideException e, Object model, i_2 target, boolean isFirstResource);

    public abstract boolean b(Object resource, Object model, i_2 target, r7.a_2 dataSource, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return a(e, model, new i_2(target), isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
            boolean isFirstResource) {
        return b(resource, model, new i_2(target), new r7.a_2(dataSource), isFirstResource);
    }
}
