package x6;

/**
 * Stand-in for a minified library type whose identity the code does not show: app/listen's Sink and
 * Listener only pass it along, call nothing on it, and nothing else names it.
 */
public interface g_2 {
}
