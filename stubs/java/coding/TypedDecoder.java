package coding;

/** Adapter: com.bumptech.glide.load.ResourceDecoder under the name of the vendored Glide registry copies (app/registry). */
public interface TypedDecoder<T, Z> extends com.bumptech.glide.load.ResourceDecoder<T, Z> {
}
