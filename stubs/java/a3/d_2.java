// Adapter: androidx.core.util.Pools.Pool under its minified name (a = release, b = acquire).
package a3;

import androidx.core.util.Pools;

public interface d_2<T> extends Pools.Pool<T> {
    boolean a(T instance);

    T b();

    @Override default T acquire() { return b(); }

    @Override default boolean release(T instance) { return a(instance); }
}
