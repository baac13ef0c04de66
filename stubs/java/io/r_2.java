// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.functions.Function4) under its minified name.
package io;

public interface r_2<P1,P2,P3,P4,R> extends Function4<P1,P2,P3,P4,R> {
}
