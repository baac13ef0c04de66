package app.stream;

/**
 * Stream source bound by app/inject.
 */
public interface StreamSource {
}
