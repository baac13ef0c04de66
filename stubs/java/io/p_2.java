// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function2) under its minified name.
package io;

public interface p_2<P1,P2,R> extends Function2<P1,P2,R> {
}
