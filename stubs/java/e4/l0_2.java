// Adapter: androidx.media3.common.util.Util (final there) under its minified name.
package e4;

import androidx.media3.common.util.Util;

public final class l0_2 {
    private l0_2() {}

    public static long p(long value, long min, long max) { return Util.constrainValue(value, min, max); }

    public static int g(long[] array, long value, boolean inclusive, boolean stayInBounds) { return Util.binarySearchFloor(array, value, inclusive, stayInBounds); }

    public static long X0(long sampleCount, int sampleRate) { return Util.sampleCountToDurationUs(sampleCount, sampleRate); }
}
