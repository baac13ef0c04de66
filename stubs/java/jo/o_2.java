// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.Intrinsics) under its minified name.
package jo;

public class o_2 extends Intrinsics {
    protected o_2() {}
}
