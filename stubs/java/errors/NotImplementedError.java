// Adapter for kotlin.NotImplementedError (final in kotlin-stdlib, so an Error of the same shape).
package errors;

public class NotImplementedError extends Error {
    public NotImplementedError(String message) { super(message); }
}
