// Adapter: androidx.media3.extractor.SeekMap under its minified name; a_2 wraps the real SeekMap.SeekPoints.
package a5;

import androidx.media3.extractor.SeekMap;

public interface m0_2 {
    final class a_2 {
        public final SeekMap.SeekPoints points;

        public a_2(n0_2 point) { points = new SeekMap.SeekPoints(point.point); }
    }
}
