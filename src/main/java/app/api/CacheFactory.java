/*
 * Supplies a KeyStoreSource: get() casts the value from diskCacheProvider to KeyStoreBuilder, and
 * ApiModule.bindCache returns that same object typed as KeyStoreSource before um.b_2.d receives
 * it.
 */
package app.api;

import app.tls.KeyStoreBuilder;
import app.tls.KeyStoreSource;

public final class CacheFactory implements um.c_2 {
    private final ApiModule module;
    private final un.a_2 diskCacheProvider;

    public CacheFactory(ApiModule module, un.a_2 diskCacheProvider) {
        this.module = module;
        this.diskCacheProvider = diskCacheProvider;
    }

    @Override
    public KeyStoreSource get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // KeyStoreBuilder.
        return provideCache(this.module, (KeyStoreBuilder) this.diskCacheProvider.get());
    }

    public static KeyStoreSource provideCache(ApiModule instance, KeyStoreBuilder diskCache) {
        return (KeyStoreSource) um.b_2.d(instance.bindCache(diskCache));
    }

    public static CacheFactory create(ApiModule module, un.a_2 diskCacheProvider) {
        return new CacheFactory(module, diskCacheProvider);
    }
}
