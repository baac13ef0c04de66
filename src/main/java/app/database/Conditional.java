/*
 * Builds WHERE and ORDER BY fragments as plain SQL text: each static helper formats one predicate
 * and wraps it through of, and withCondition chains predicates with AND.
 */
package app.database;

import app.util2.SqlUtils;

public interface Conditional extends SqlFragment {
  Conditional withCondition(SqlFragment fragment);

  // Values are quoted, with their single quotes doubled.
  static Conditional equalTo(String column, String value) {
    return of(column + " = " + SqlUtils.escape(value));
  }

  static Conditional greaterThan(String column, String value) {
    return of(column + " > " + SqlUtils.escape(value));
  }

  static Conditional isNull(String column) {
    return of(column + " IS NULL");
  }

  static Conditional isNotNull(String column) {
    return of(column + " IS NOT NULL");
  }

  static Sortable sortBy(String column, Sortable.SortDirection direction) {
    return () -> column + " " + direction.name();
  }

  /**
   * Wraps fixed SQL text; withCondition returns a new wrapper and leaves this one as it was, so
   * equalTo("a", "x").withCondition(isNull("b")) renders as a = 'x' AND b IS NULL.
   */
  static Conditional of(String sql) {
    return new Conditional() {
      @Override
      public String toSql() {
        return sql;
      }

      @Override
      public Conditional withCondition(SqlFragment fragment) {
        return of(sql + " AND " + fragment.toSql());
      }
    };
  }
}
