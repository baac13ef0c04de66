// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Predicate) under the name the code uses; a() is test(). Implement either one.
package an;

public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
    @Override default boolean test(T t) throws Exception { return a(t); }
    default boolean a(T t) throws Exception { return test(t); }
}
