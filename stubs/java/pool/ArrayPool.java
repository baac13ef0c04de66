package pool;

/** Adapter: truncated-package alias of com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
