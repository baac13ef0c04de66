package app.presentation;

/**
 * Extras of the presentation.
 */
public interface ExtraSource {
}
