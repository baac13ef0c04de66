package app.callback;

/**
 * Where the server list's presenter takes its tours from.
 */
public interface TourSource {
}
