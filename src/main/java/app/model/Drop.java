package app.model;

import xj.c_2;

  public final class Drop {

    private static final Drop EMPTY = builder().build();

    private final long timestamp;
    private final DropReason reason;

    Drop(long prop, DropReason reason) {
      this.timestamp = prop;
      this.reason = reason;
    }

    public static DropBuilder builder() {
      return new DropBuilder();
    }

    public long getTimestamp() {
      return timestamp;
    }

    public DropReason getReason() {
      return reason;
    }


    /**
     * Each constant has an explicit code instead of relying on ordinal(), so reordering the
     * constants leaves k() unchanged, while editing a number changes what k() reports.
     */
    public enum DropReason implements c_2 {
      REASON_UNKNOWN(0),
      MESSAGE_TOO_OLD(1),
      CACHE_FULL(2),
      PAYLOAD_TOO_BIG(3),
      MAX_RETRIES_REACHED(4),
      INVALID_PAYLOD(5),
      SERVER_ERROR(6);

      private final int code;
      DropReason(int code) {
        this.code = code;
      }

      // Numeric code of this reason.
      @Override
      public int k() {
        return code;
      }

    }

    public static final class DropBuilder {

      /**
       * The defaults are timestamp 0 and REASON_UNKNOWN, so a drop built with no setters reports
       * code 0 from its reason.
       */
      private long timestamp = 0L;
      private Drop.DropReason reason = Drop.DropReason.REASON_UNKNOWN;


      DropBuilder() {
        super();
      }

      public Drop build() {
        return new Drop(timestamp, reason);
      }

      /**
       * Sets the value of {@link Drop#getTimestamp()}.
       *
       * @param prop The desired value for the {@link Drop#getTimestamp()}.
       * @return This builder object
       */
      public DropBuilder setTimestamp(long prop) {
        this.timestamp = prop;
        return this;
      }

      /**
       * Sets the value of {@link Drop#getReason()}.
       *
       * @param reason The desired value for the {@link Drop#getReason()}.
       * @return This builder object
       */
      public DropBuilder setReason(Drop.DropReason reason) {
        // Null is stored as given, and getReason() then returns null rather than REASON_UNKNOWN.
        this.reason = reason;
        return this;
      }
    }
  }
