package app.presentation.data;

import app.presentation.PresentationSource;

/**
 * Data side of the presentation source.
 */
public interface PresentationSourceInput extends PresentationSource {
}
