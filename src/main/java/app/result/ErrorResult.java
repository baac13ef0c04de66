/*
 * Result carrying a text detail, made only through success, which sets the error flag false with
 * an empty detail, or failure, which sets it true with the given detail.
 */
package app.result;

import app.base.Result;

public class ErrorResult extends Result {

  private final String message;

  private ErrorResult(boolean isError, String detail) {
    super(isError);
    message = detail;
  }

  private static ErrorResult build(boolean isError, String detail) {
    return new ErrorResult(isError, detail);
  }

  public static ErrorResult success() {
    return build(false, "");
  }

  public static ErrorResult failure(String detail) {
    return build(true, detail);
  }

  public String getDetail() {
    return message;
  }
}
