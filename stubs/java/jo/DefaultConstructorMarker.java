// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.DefaultConstructorMarker): a type only, always passed as null.
package jo;

public class DefaultConstructorMarker {
    protected DefaultConstructorMarker() {}
}
