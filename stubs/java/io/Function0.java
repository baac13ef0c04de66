// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function0); f() is the minified invoke. Implement either one.
package io;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    @Override default R invoke() { return f(); }
    default R f() { return invoke(); }
}
