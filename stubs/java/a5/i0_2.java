// Adapter: androidx.media3.extractor.MpegAudioUtil under its minified name; a_2 holds a real Header's
// frameSize (c), sampleRate (d), bitrate (f) and samplesPerFrame (g).
package a5;

import androidx.media3.extractor.MpegAudioUtil;

public final class i0_2 {
    private i0_2() {}

    public static final class a_2 {
        public final int c;
        public final int d;
        public final int f;
        public final int g;

        public a_2(MpegAudioUtil.Header header) { this(header.frameSize, header.sampleRate, header.bitrate, header.samplesPerFrame); }

        public a_2(a_2 other) { this(other.c, other.d, other.f, other.g); }

        private a_2(int frameSize, int sampleRate, int bitrate, int samplesPerFrame) {
            c = frameSize;
            d = sampleRate;
            f = bitrate;
            g = samplesPerFrame;
        }
    }
}
