// Adapter: hands on to the real RxJava 2 (io.reactivex.CompletableSource) under the name the code uses.
package vm;

public interface CompletableSource extends io.reactivex.CompletableSource {
}
