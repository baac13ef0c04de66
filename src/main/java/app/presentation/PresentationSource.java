package app.presentation;

/**
 * Source of the presentation.
 */
public interface PresentationSource {
}
