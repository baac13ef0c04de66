// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.Lambda) under the name the code uses.
package jo;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) { super(arity); }
}
