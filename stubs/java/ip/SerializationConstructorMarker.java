// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.internal.SerializationConstructorMarker): a type only, always passed as null.
package ip;

public final class SerializationConstructorMarker {
    private SerializationConstructorMarker() {}
}
