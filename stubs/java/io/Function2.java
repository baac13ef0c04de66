// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function2); p() is the minified invoke. Implement either one.
package io;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    @Override default R invoke(P1 p1, P2 p2) { return p(p1, p2); }
    default R p(P1 p1, P2 p2) { return invoke(p1, p2); }
}
