/*
 * Marks SQL fragments usable in ORDER BY; SortDirection's name becomes the keyword.
 */
package app.database;

public interface Sortable extends SqlFragment {

  public enum SortDirection {
    ASC,
    DESC
  }
}
