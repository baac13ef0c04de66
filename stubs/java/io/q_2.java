// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function3) under its minified name.
package io;

public interface q_2<P1,P2,P3,R> extends Function3<P1,P2,P3,R> {
}
