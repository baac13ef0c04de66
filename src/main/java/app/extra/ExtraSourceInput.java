package app.extra;

import app.presentation.ExtraSource;

/**
 * Input of the presentation extras.
 */
public interface ExtraSourceInput extends ExtraSource {
}
