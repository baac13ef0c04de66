// Adapter: hands on to the real RxJava 2 (io.reactivex.functions.Action) under a truncated package name.
package functions;

public interface Action extends an.a_2 {
}
