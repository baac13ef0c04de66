package sources;

import app.stream.StreamPair;

/**
 * Image source; bound as the StreamPair.
 */
public interface ImageSource extends StreamPair {
}
