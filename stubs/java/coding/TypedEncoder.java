package coding;

/** Adapter: com.bumptech.glide.load.ResourceEncoder under the name of the vendored Glide registry copies (app/registry). */
public interface TypedEncoder<T> extends com.bumptech.glide.load.ResourceEncoder<T> {
}
