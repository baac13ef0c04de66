package app.functions;

/**
 * A subscriber callback (RxJava's Consumer), implemented by accept(); see functions.Consumer.
 */
public interface Consumer<T> extends functions.Consumer<T> {
}
