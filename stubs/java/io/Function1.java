// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function1); e() is the minified invoke. Implement either one.
package io;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override default R invoke(P1 p1) { return e(p1); }
    default R e(P1 p1) { return invoke(p1); }
}
