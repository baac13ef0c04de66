/*
 * Result of trying to open a camera stream, holding the stream, the tick it came from and a
 * streaming flag. fromStream sets the timestamp to 0L and streaming to true, withTimestamp keeps
 * the tick with no stream, and of sets only the flag.
 */
package camera;

import a9.Result;

import java.io.InputStream;

public class StreamResult extends Result {
  private final InputStream stream;
  private final Long timestamp;
  private final boolean streaming;

  /**
   * Each factory passes true for success, so results differ only in stream, timestamp and flag.
   */
  private StreamResult(boolean success, InputStream stream, Long timestamp, boolean streaming) {
    super(success);
    this.stream = stream;
    this.timestamp = timestamp;
    this.streaming = streaming;
  }

  public static StreamResult withTimestamp(Long timestamp) {
    return new StreamResult(true, null, timestamp, false);
  }

  public static StreamResult fromStream(InputStream stream) {
    return new StreamResult(true, stream, 0L, true);
  }

  public static StreamResult of(boolean streaming) {
    return new StreamResult(true, null, 0L, streaming);
  }

  public InputStream getStream() {
    return stream;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public boolean isStreaming() {
    return streaming;
  }
}
