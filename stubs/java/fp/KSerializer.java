// Adapter: hands on to the real kotlinx-serialization (kotlinx.serialization.KSerializer) under the name the code uses.
package fp;

public interface KSerializer<T> extends kotlinx.serialization.KSerializer<T> {
}
