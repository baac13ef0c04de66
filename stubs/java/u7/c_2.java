package u7;

import com.bumptech.glide.load.engine.Resource;

/** Adapter: minified com.bumptech.glide.load.engine.Resource. */
public interface c_2 extends Resource<Object> {
}
