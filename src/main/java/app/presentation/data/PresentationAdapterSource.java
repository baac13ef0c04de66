package app.presentation.data;

import app.presentation.PresentationAdapter;

/**
 * Data side of the presentation adapter.
 */
public interface PresentationAdapterSource extends PresentationAdapter {
}
