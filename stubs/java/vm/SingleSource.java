// Adapter: hands on to the real RxJava 2 (io.reactivex.SingleSource) under the name the code uses.
package vm;

public interface SingleSource<T> extends io.reactivex.SingleSource<T> {
}
