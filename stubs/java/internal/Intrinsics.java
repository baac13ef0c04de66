// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.Intrinsics) under a truncated package name.
package internal;

public final class Intrinsics extends jo.Intrinsics {
    private Intrinsics() {}
}
