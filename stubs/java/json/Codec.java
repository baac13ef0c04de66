package json;

/** Stand-in for Jackson's ObjectCodec under the name the vendored json/ and jsonbase/ copies use: the generator is only handed one. */
public interface Codec {
}
