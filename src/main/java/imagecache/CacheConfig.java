package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How Glide caches the overlay photo: not at all, so a photo replaced under the same path shows anew.
 */
public final class CacheConfig {
    public static final DiskCacheStrategy DISK_CACHE_STRATEGY = DiskCacheStrategy.NONE;

    private CacheConfig() {
    }
}
