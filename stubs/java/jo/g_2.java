// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.DefaultConstructorMarker) under its minified name.
package jo;

public final class g_2 extends DefaultConstructorMarker {
    private g_2() {}
}
