/*
 * Appends an image size marker to a URL string and chooses the separator by whether a query part
 * is already present.
 */
package app.util;

public abstract class ImageUrlUtils {

  public enum ImageSize {
    TINY("tiny"),
    THUMBNAIL("thumbnail"),
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");
    
    private final String value;

    private ImageSize(String value) {
      this.value = value;
    }

    static String getValue(ImageSize size) {
      return size.value;
    }
  }

  public static String addSizeToUrl(String str, ImageSize size) {
    if (str == null || size == null) {
      return str;
    }
    // For example, "img/1" with SMALL gives "img/1?Size:small", and "img/1?a" gives
    // "img/1?a,Size:small".
    if (str.contains("?")) {
      return str + ",Size:" + ImageSize.getValue(size);
    }
    return str + "?Size:" + ImageSize.getValue(size);
  }
}
