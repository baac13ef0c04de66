// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.internal.StringSerializer, a final object): INSTANCE hands on to it.
package ip;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements fp.KSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();
    private static final kotlinx.serialization.internal.StringSerializer REAL = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {}

    @Override public SerialDescriptor getDescriptor() { return REAL.getDescriptor(); }
    @Override public String deserialize(Decoder decoder) { return REAL.deserialize(decoder); }
    @Override public void serialize(Encoder encoder, String value) { REAL.serialize(encoder, value); }
}
