// Adapter: androidx.work.impl.utils.futures.SettableFuture (final there) under its minified name (p = set).
package androidx.work.impl.utils.futures;

public final class c_2<V> extends AbstractFuture<V> {
    public boolean p(V value) { return set(value); }
}
