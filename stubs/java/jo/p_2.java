// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.Lambda) under its minified name.
package jo;

public abstract class p_2<R> extends Lambda<R> {
    public p_2(int arity) { super(arity); }
}
