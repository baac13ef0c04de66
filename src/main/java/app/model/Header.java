/*
 * Holds one TimeRange, built through a nested builder whose range starts as null, so a header
 * built without setRange returns null from getRange.
 */
package app.model;

public final class Header {

  private static final Header EMPTY = builder().build();


  private final TimeRange range;

  Header(TimeRange prop) {
    this.range = prop;
  }

  public static HeaderBuilder builder() {
    return new HeaderBuilder();
  }

  public TimeRange getRange() {
    return range;
  }


  public static final class HeaderBuilder {
    private TimeRange range = null;

    HeaderBuilder() {
      super();
    }

    public Header build() {
      return new Header(range);
    }


    public HeaderBuilder setRange(TimeRange range) {
      // Each call replaces the previous range, and null is accepted.
      this.range = range;
      return this;
    }
  }
}
