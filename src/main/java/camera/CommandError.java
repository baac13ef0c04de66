/*
 * Result of a camera command reply, built only through its Builder. ofReason records a CameraError
 * with the handled flag false. withDetails records a detail string, an HTTP status and an extra
 * string with the handled flag true. The handled flag becomes the base Result's success value.
 */
package camera;

import a9.Result;

public class CommandError extends Result {

  private final CameraError reason;
  private final String detail;
  private final int httpStatus;
  private final String extra;

  public static CommandError ofReason(CameraError reason) {
    return new Builder()
        .reason(reason)
        .handled(false)
        .build();
  }

  public static CommandError withDetails(String detail, int status, String extra) {
    return new Builder()
        .handled(true)
        .detail(detail)
        .httpStatus(status)
        .extra(extra)
        .build();
  }

  // The callers poll while this holds: a handled reply (a job id or its progress) is "in progress".
  @Override
  public boolean isError() {
    return isSuccess();
  }

  public String getDetail() {
    return detail;
  }

  public String getExtra() {
    return extra;
  }

  public int getHttpStatus() {
    return httpStatus;
  }

  /**
   * Copies every builder field. Fields that were never set stay null, or 0 for httpStatus, so an
   * error from ofReason has status 0 and no detail or extra.
   */
  private CommandError(Builder builder) {
    super(builder.handled);

    this.reason = builder.reason;
    this.detail = builder.detail;
    this.httpStatus = builder.httpStatus;
    this.extra = builder.extra;
  }

  /**
   * Mutable builder whose setters return it for chaining. build() may be called more than once,
   * and each call gives a new CommandError from the current values.
   */
  public static final class Builder {
    private CameraError reason;
    private String detail;

    private String extra;
    private int httpStatus;
    private boolean handled;

    public Builder() {
    }

    public CommandError build() {
      return new CommandError(this);
    }

    public Builder reason(CameraError reason) {
      this.reason = reason;
      return this;
    }

    public Builder detail(String detail) {
      this.detail = detail;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder httpStatus(int status) {
      this.httpStatus = status;
      return this;
    }

    public Builder handled(boolean handled) {
      this.handled = handled;
      return this;
    }
  }
}
