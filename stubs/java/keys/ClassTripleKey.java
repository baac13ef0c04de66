package keys;

import com.bumptech.glide.util.MultiClassKey;

/** Adapter: com.bumptech.glide.util.MultiClassKey under the name of the vendored Glide class caches (app/registry). */
public class ClassTripleKey extends MultiClassKey {
    public ClassTripleKey() {}

    public ClassTripleKey(Class<?> first, Class<?> second, Class<?> third) { super(first, second, third); }
}
