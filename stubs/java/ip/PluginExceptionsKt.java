// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.internal.PluginExceptionsKt) under the name the code uses.
package ip;

public final class PluginExceptionsKt {
    private PluginExceptionsKt() {}

    public static void throwMissingFieldException(int seen, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
