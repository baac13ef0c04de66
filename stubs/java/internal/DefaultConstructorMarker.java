// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.DefaultConstructorMarker) under a truncated package name: a type only.
package internal;

public final class DefaultConstructorMarker extends jo.DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
