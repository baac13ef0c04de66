package y7;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/** Adapter: minified com.bumptech.glide.load.model.GlideUrl. */
public class g_2 extends GlideUrl {
    public g_2(String url, Headers headers) { super(url, headers); }
}
