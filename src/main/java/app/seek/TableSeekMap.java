/*
 * Maps between playback time and position using SeekTable's 100-entry table, whose entries are on
 * a 0 to 256 scale, together with a start position and a span. create takes firstSegmentIndex and
 * periodIndex from format.c and format.f, not from the table's own indices. When the total size or
 * the table is missing, the map has no table: isSeekable is false, every seek point is
 * startPosition plus firstSegmentIndex, and getPosition returns 0.
 */
package app.seek;

import a5.m0_2;
import a5.n0_2;

import e4.a_2;
import e4.l0_2;

/* package */ final class TableSeekMap implements Seeker {

  private final int firstSegmentIndex;
  private final long durationUs;
  private final int periodIndex;
  private final long segmentDuration;
  private final long[] sizes;
  private final long startPosition;
  private final long endPosition;

  private TableSeekMap(
      long startPosition, int firstSegmentIndex, long durationUs, int periodIndex) {
    this(
        startPosition,
        firstSegmentIndex,
        durationUs,
        periodIndex,
        -1L,
        /* sizes= */ null);
  }

  private TableSeekMap(
      long startPosition,
      int firstSegmentIndex,
      long durationUs,
      int periodIndex,
      long segmentDuration,
      long[] sizes) {
    this.startPosition = startPosition;
    this.firstSegmentIndex = firstSegmentIndex;
    this.durationUs = durationUs;
    this.periodIndex = periodIndex;
    this.segmentDuration = segmentDuration;
    this.sizes = sizes;
    // endPosition is the start plus the span, or -1 when no span is known. getStartPosition
    // returns this value.
    endPosition = segmentDuration != -1L ? startPosition + segmentDuration : -1L;
  }

  /** Creates an instance from a {@link SeekTable}, or returns {@code null} if its duration is unknown. */
  public static TableSeekMap create(SeekTable seekTable, long startPosition) {
    long durationUs = seekTable.getDurationUs();
    if (durationUs == -9223372036854775807L) {
      return null;
    } else if (seekTable.totalSize == -1L || seekTable.sizes == null) {
      return new TableSeekMap(startPosition, seekTable.format.c, durationUs, seekTable.format.f);
    } else {
      // The table's totalSize becomes this map's segmentDuration, the span that positions are
      // scaled across.
      return new TableSeekMap(startPosition, seekTable.format.c, durationUs, seekTable.format.f, seekTable.totalSize,
              seekTable.sizes);
    }
  }

  @Override
  public boolean isSeekable() {
    return sizes != null;
  }

  @Override
  public m0_2.a_2 getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      return new m0_2.a_2(new n0_2(0, startPosition + (long) firstSegmentIndex));
    }
    long clampedTimeUs = l0_2.p(timeUs, 0, durationUs);
    // Example: durationUs 10,000,000 and timeUs 2,550,000 give percent 25.5 and index 25. With
    // sizes[25] = 60 and sizes[26] = 70, the offset is 60 + 0.5 × 10 = 65. With a span of 1,024,
    // the position is round(65 / 256 × 1,024) = 260 past startPosition.
    double percent = (clampedTimeUs * 100D) / durationUs;
    double offset;
    // At the ends the table is not read: 0 percent gives offset 0 and 100 percent gives the full
    // 256. Index 99 has no next entry, so 256 serves as its upper end.
    if (percent <= 0) {
      offset = 0;
    } else if (percent >= 100) {
      offset = 256D;
    } else {
      int index = (int) percent;
      long[] sizes = a_2.i(this.sizes);
      double scalePercent = sizes[index];
      // Interpolate between this table entry and the next one.
      offset = scalePercent + (percent - index) * ((index == 99 ? 256D : sizes[index + 1]) - scalePercent);
    }
    long position = l0_2.p(Math.round((offset / 256D) * segmentDuration), (long) firstSegmentIndex, segmentDuration - 1);
    return new m0_2.a_2(new n0_2(clampedTimeUs, startPosition + position));
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public int getPeriodIndex() {
    return periodIndex;
  }

  @Override
  public long getPosition(long timeUs) {
    long position = timeUs - startPosition;
    // Positions at or before firstSegmentIndex give 0, and so does any position when there is no
    // table.
    if (!isSeekable() || position <= (long) firstSegmentIndex) {
      return 0;
    }
    long[] sizes = a_2.i(this.sizes);
    // Inverts getSeekPoints. The offset from the start is scaled to 0 to 256 of the span, and
    // l0_2.g picks an index in the table. The result is interpolated between the times of entries
    // index and index + 1. Example: position 260 with a span of 1,024 gives 65. If index is 25
    // with entries 60 and 70, the fraction is 0.5, so the result is halfway between 2,500,000 and
    // 2,600,000, that is 2,550,000.
    double percent = (256.0 * position) / segmentDuration;
    int index =
        l0_2.g(sizes, (long) percent, true, true);
    long segmentStartByte = percentToBytes(index);
    long segmentStartSize = sizes[index];
    long segmentEndByte = percentToBytes(index + 1);
    long segmentEndSize = index == 99 ? 256 : sizes[index + 1];
    // Equal neighbouring entries would divide by zero, so the fraction is 0 and the entry's own
    // time is used.
    double segmentFractionSize =
        segmentStartSize == segmentEndSize
            ? 0
            : ((percent - segmentStartSize) / (segmentEndSize - segmentStartSize));
    return segmentStartByte + Math.round(segmentFractionSize * (segmentEndByte - segmentStartByte));
  }

  private long percentToBytes(int number) {
    // Returns a time, not a byte count. Example: durationUs 10,000,000 and number 25 give
    // 2,500,000; number 100 gives the full duration.
    return (durationUs * number) / 100;
  }

  @Override
  public long getStartPosition() {
    return endPosition;
  }
}
