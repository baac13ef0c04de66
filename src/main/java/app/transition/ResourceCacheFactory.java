/*
 * Chooses a transition by where a resource came from. Loads from the memory cache get the no-op
 * transition. All other sources share one CrossFadeFactory that is created on first use.
 */
package app.transition;

import app.load.DataSource;

public class ResourceCacheFactory implements TransitionFactory {

    private final int diskCacheSize;
    private final boolean isCacheEnabled;

    private CrossFadeFactory diskCache;

    protected ResourceCacheFactory(int width, boolean isCacheEnabled) {
        // The stored width becomes the cross-fade duration, and isCacheEnabled becomes its
        // cross-fade flag.
        this.diskCacheSize = width;
        this.isCacheEnabled = isCacheEnabled;
    }

    /**
     * Created lazily once and then reused for every later non-memory-cache build.
     */
    private Transition getDiskCache() {
        if (diskCache == null) {
            diskCache = new CrossFadeFactory(diskCacheSize, isCacheEnabled);
        }
        return diskCache;
    }

    @Override
    public Transition build(DataSource dataSource, boolean isFirstImage) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.getNoOpTransition() : getDiskCache();
    }

    /**
     * A builder for {@link ResourceCacheFactory}.
     */
    public static class Builder {

        private final int diskCacheSize;
        private boolean isCacheEnabled = false;

        /**
         * Defaults to 300, which becomes a 300 ms fade. The flag stays false unless changed.
         */
        public Builder() {
            this(300);
        }

        public Builder(int width) {
            diskCacheSize = width;
        }

        public ResourceCacheFactory build() {
            return new ResourceCacheFactory(diskCacheSize, isCacheEnabled);
        }
    }
}
