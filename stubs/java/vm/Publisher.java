// Adapter: hands on to the real RxJava 2's org.reactivestreams.Publisher under the name the code uses.
package vm;

public interface Publisher<T> extends org.reactivestreams.Publisher<T> {
}
