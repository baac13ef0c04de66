// Adapter: hands on to the real kotlin-stdlib (kotlin.Unit) under its minified name.
package vn;

public final class v_2 extends Unit {
    private v_2() {}
}
