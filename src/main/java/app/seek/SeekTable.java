/*
 * Reads optional seek fields from the x_2 data, chosen by the bits of a leading flags value, and
 * keeps them with a copy of the format. Bit 1 gates the segment duration, bit 2 the total size and
 * bit 4 a 100-entry size table; bit 8 gates a call to V(4). A field that is not read stays -1 or
 * null. TableSeekMap builds its seek map from the result.
 */
package app.seek;

import a5.i0_2;

import e4.l0_2;
import e4.x_2;

/** Represents a seek point table. */
final class SeekTable {

  public final i0_2.a_2 format;
  public final long totalSize;
  public final long segmentDuration;
  public final long[] sizes;
  public final int firstSegmentIndex;
  public final int periodIndex;

  private SeekTable(
      i0_2.a_2 format,
      long segmentDuration,
      long totalSize,
      long[] sizes,
      int firstSegmentIndex,
      int periodIndex) {
    this.format = new i0_2.a_2(format);
    this.segmentDuration = segmentDuration;
    this.totalSize = totalSize;
    this.sizes = sizes;
    this.firstSegmentIndex = firstSegmentIndex;
    this.periodIndex = periodIndex;
  }

  public static SeekTable parse(i0_2.a_2 format, x_2 data) {
    int flags = data.q();
    int segmentDuration = -1;
    long totalSize = -1;
    long[] sizes = null;
    if ((flags & 1) != 0) {
      segmentDuration = data.L();
    }
    if ((flags & SLICE_WIDTH_FLAG) != 0) {
      totalSize = data.J();
    }
    if ((flags & VECTOR_SIZE_FLAG) == VECTOR_SIZE_FLAG) {
      sizes = new long[100];
      for (int i = 0; i < 100; i++) {
        sizes[i] = data.H();
      }
    }
    if ((flags & PPS_FLAG) != 0) {
      data.V(4);
    }
    int firstSegmentIndex = -1, periodIndex = -1;
    // The two indices are read only when a() reports at least 24; otherwise both stay -1. Example:
    // a packed value of 0x00A005 gives firstSegmentIndex 10 and periodIndex 5.
    if (data.a() >= 24) {
      data.V(21);
      // Two 12-bit values packed into 24 bits.
      int indices = data.K();
      firstSegmentIndex = (indices & 0xFFF000) >> 12;
      periodIndex = indices & 0x000FFF;
    }
    return new SeekTable(
        format, segmentDuration, totalSize, sizes, firstSegmentIndex, periodIndex);
  }

  public long getDurationUs() {
    // A duration of -1 or 0 returns the unknown value, and TableSeekMap.create answers that value
    // with null.
    return segmentDuration == -1 || segmentDuration == 0
        ? -9223372036854775807L
        : l0_2.X0(
            (segmentDuration * format.g) - 1, format.d);
  }

  private static final int SLICE_WIDTH_FLAG = 2;
  private static final int VECTOR_SIZE_FLAG = 4;
  private static final int PPS_FLAG = 8;
}
