// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function3); j() is the minified invoke. Implement either one.
package io;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    @Override default R invoke(P1 p1, P2 p2, P3 p3) { return j(p1, p2, p3); }
    default R j(P1 p1, P2 p2, P3 p3) { return invoke(p1, p2, p3); }
}
