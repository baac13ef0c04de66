package source;

/**
 * Source of the auth token of the floor plans.
 */
public interface TokenSource {
}
