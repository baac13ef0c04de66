// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.descriptors.SerialDescriptor) under the name the code uses.
package gp;

public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
