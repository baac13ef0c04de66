// Adapter: hands on to the real kotlin-stdlib (kotlin.TuplesKt) under its minified name; a() is to().
package vn;

public final class r_2 {
    private r_2() {}

    public static <A, B> kotlin.Pair<A, B> a(A first, B second) { return kotlin.TuplesKt.to(first, second); }
}
