// Adapter: androidx.media3.extractor.SeekPoint (final there) under its minified name; wraps the real one.
package a5;

import androidx.media3.extractor.SeekPoint;

public final class n0_2 {
    public final SeekPoint point;

    public n0_2(long timeUs, long position) { point = new SeekPoint(timeUs, position); }
}
