// Stand-in: media3's mp3 Seeker (package-private in androidx.media3.extractor.mp3, so not reachable), as the
// vendored app/seek copy implements it: SeekMap's members (seek points as a5.m0_2.a_2) plus a byte position.
package app.seek;

import a5.m0_2;

interface Seeker {
    boolean isSeekable();

    m0_2.a_2 getSeekPoints(long timeUs);

    long getDurationUs();

    int getPeriodIndex();

    long getPosition(long timeUs);

    long getStartPosition();
}
