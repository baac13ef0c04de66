package app.stream;

/**
 * Stream pair bound by app/inject.
 */
public interface StreamPair {
}
