/*
 * Receives, through onError, an exception reported by an operation that takes the callback.
 */
package app.event;

public interface ErrorCallback {
    void onError(Exception e);
}
