// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function5) under its minified name; r() is the minified invoke. Implement either one.
package io;

public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
    @Override default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) { return r(p1, p2, p3, p4, p5); }
    default R r(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) { return invoke(p1, p2, p3, p4, p5); }
}
