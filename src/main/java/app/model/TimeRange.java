/*
 * Immutable pair of start and end longs created through a nested builder; unset values stay 0, so
 * builder().setStart(5).build() gives start 5 and end 0.
 */
package app.model;

  public final class TimeRange {

    private static final TimeRange EMPTY = builder().build();


      private final long end;
      private final long start;

      /**
       * Parameters come as start then end, the reverse of the field order, so callers must pass
       * them in that order.
       */
      TimeRange(long start, long end) {
          this.start = start;
          this.end = end;

      }


      public static TimeRangeBuilder builder() {
        return new TimeRangeBuilder();
      }

      public long getStart() {
          return start;
      }

    public long getEnd() {
        return end;
      }


      public static final class TimeRangeBuilder {

        private long start = 0L;
        private long end = 0L;


        TimeRangeBuilder() {
          super();
        }

        public TimeRange build() {
          // Values pass through unchanged; nothing here requires start to be at or before end.
          return new TimeRange(start, end);
        }

          public TimeRangeBuilder setStart(long start) {
              this.start = start;
              return this;
          }

          /**
         * Sets the value of {@link TimeRange#getEnd()}.
         *
         * @param prop The desired value for the {@link TimeRange#getEnd()}.
         * @return This builder object
         */
        public TimeRangeBuilder setEnd(long prop) {
          this.end = prop;
          return this;
        }


      }
    }
