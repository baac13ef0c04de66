package sources;

import app.stream.StreamSource;

/**
 * Photo source; bound as the StreamSource.
 */
public interface PhotoSource extends StreamSource {
}
