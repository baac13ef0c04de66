package coding;

/** Adapter: com.bumptech.glide.load.Encoder under the name of the vendored Glide registry copies (app/registry). */
public interface DataEncoder<T> extends com.bumptech.glide.load.Encoder<T> {
}
