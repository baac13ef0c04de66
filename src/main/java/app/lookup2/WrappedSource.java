package app.lookup2;

/**
 * A remote lookup wrapped for the sync coordinator.
 */
public interface WrappedSource {
}
