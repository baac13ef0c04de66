// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function1) under its minified name.
package io;

public interface l_2<P1,R> extends Function1<P1,R> {
}
