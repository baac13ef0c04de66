// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function0) under its minified name.
package io;

public interface a_2<R> extends Function0<R> {
}
