package app.callback;

/**
 * Where the server list's presenter takes its session from.
 */
public interface SessionSource {
}
