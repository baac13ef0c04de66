// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.internal.GeneratedSerializer) under the name the code uses.
// The code's serializers decode only: they implement deserialize with either decoder type (each default calls the other).
package ip;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Encoder;

public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, fp.KSerializer<T> {
    default T deserialize(hp.Decoder decoder) { return deserialize(hp.Decoder.unwrap(decoder)); }

    @Override
    default T deserialize(kotlinx.serialization.encoding.Decoder decoder) { return deserialize(new hp.Decoder(decoder)); }

    @Override
    default void serialize(Encoder encoder, T value) { throw new SerializationException(getClass().getName() + " only decodes"); }

    final class DefaultImpls {
        private DefaultImpls() {}

        public static fp.KSerializer[] typeParametersSerializers(GeneratedSerializer<?> serializer) { return new fp.KSerializer[0]; }
    }
}
