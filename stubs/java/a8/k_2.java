package a8;

import com.bumptech.glide.load.resource.SimpleResource;

/** Adapter: minified com.bumptech.glide.load.resource.SimpleResource. */
public class k_2 extends SimpleResource<Object> implements u7.c_2 {
    public k_2(Object data) { super(data); }
}
