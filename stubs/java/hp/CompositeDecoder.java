// Adapter: hands on to the real kotlinx-serialization: wraps the real kotlinx.serialization.encoding.CompositeDecoder with the members the code calls.
package hp;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CompositeDecoder {
    private final kotlinx.serialization.encoding.CompositeDecoder decoder;

    CompositeDecoder(kotlinx.serialization.encoding.CompositeDecoder decoder) { this.decoder = decoder; }

    public boolean decodeSequentially() { return decoder.decodeSequentially(); }
    public int decodeElementIndex(SerialDescriptor descriptor) { return decoder.decodeElementIndex(descriptor); }
    public String decodeStringElement(SerialDescriptor descriptor, int index) { return decoder.decodeStringElement(descriptor, index); }
    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> strategy, T previous) {
        return decoder.decodeSerializableElement(descriptor, index, strategy, previous);
    }
    public void endStructure(SerialDescriptor descriptor) { decoder.endStructure(descriptor); }
}
