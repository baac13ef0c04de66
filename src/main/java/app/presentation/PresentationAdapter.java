package app.presentation;

/**
 * Adapter of the presentation.
 */
public interface PresentationAdapter {
}
