// Adapter: hands on to the real kotlinx-serialization: wraps the real kotlinx.serialization.encoding.Decoder with the member the code calls.
package hp;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class Decoder {
    private final kotlinx.serialization.encoding.Decoder decoder;

    public Decoder(kotlinx.serialization.encoding.Decoder decoder) { this.decoder = decoder; }

    public static kotlinx.serialization.encoding.Decoder unwrap(Decoder d) { return d.decoder; }

    public CompositeDecoder beginStructure(SerialDescriptor descriptor) { return new CompositeDecoder(decoder.beginStructure(descriptor)); }
}
