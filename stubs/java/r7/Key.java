package r7;

/** Adapter: alias of com.bumptech.glide.load.Key. */
public interface Key extends com.bumptech.glide.load.Key {
}
