// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) under the name the code uses.
package ip;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements gp.SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
