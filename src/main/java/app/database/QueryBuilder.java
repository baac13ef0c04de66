/*
 * Assembles a SELECT statement string from small clause objects: each fluent setter replaces its
 * clause and returns this, and build concatenates select, from and where, then the optional order
 * and limit clauses in that fixed order.
 */
package app.database;

import java.util.List;

public class QueryBuilder {
  private SelectClause select;
  private FromClause from;
  private WhereClause where;
  private OrderClause orderBy;
  private LimitClause limit;

  /**
   * selectAll, from and where must all have been called first, or a NullPointerException is thrown
   * here. For example, selectAll().from("t").where(isNull("a")).limit(5) gives "SELECT *  FROM t
   * WHERE a IS NULL LIMIT 5".
   */
  public String build() {
    String query = this.select.toSql() + this.from.toSql();
    query += this.where.toSql();
    if (this.orderBy != null) {
      query += this.orderBy.toSql();
    }
    // SQL needs LIMIT after ORDER BY, so it is appended last.
    if (this.limit != null) {
      return query + this.limit.toSql();
    }
    return query;
  }

  public QueryBuilder from(String tableName) {
    this.from = new FromClause(tableName);
    return this;
  }

  public QueryBuilder selectAll() {
    this.select = new SelectClause();
    return this;
  }

  public QueryBuilder limit(int count) {
    this.limit = new LimitClause(count);
    return this;
  }

  public QueryBuilder orderBy(Sortable column) {
    this.orderBy = new OrderClause(column.toSql());
    return this;
  }

  /**
   * A second call replaces the earlier condition; combine predicates with
   * Conditional.withCondition before passing them in.
   */
  public QueryBuilder where(SqlFragment whereClause) {
    this.where = new WhereClause(whereClause.toSql());
    return this;
  }

  private static class LimitClause {
    int count;

    LimitClause(int count) {
      this.count = count;
    }

    public String toSql() {
      return " LIMIT " + this.count;
    }
  }

  private static class OrderClause {
    String column;

    OrderClause(String column) {
      this.column = column;
    }

    public String toSql() {
      return " ORDER BY " + this.column;
    }
  }

  private static class FromClause {
    private String table;

    private FromClause(String tableName) {
      this.table = tableName;
    }

    String toSql() {
      return " FROM " + this.table + " ";
    }
  }

  private static class SelectClause {
    private List columns = null;

    public SelectClause() {}

    /**
     * With no columns the result is "SELECT * "; otherwise the names are joined with ", " and
     * removed from the list as they are written.
     */
    public String toSql() {
      String query;
      if (this.columns == null || this.columns.isEmpty()) {
        query = new StringBuilder().append("SELECT ").append("* ").toString();
      } else {
        query = "SELECT " + ((String) this.columns.remove(0));
        while (!this.columns.isEmpty()) {
          query = query + ", " + ((String) this.columns.remove(0));
        }
        query = query + " ";
      }
      return query;
    }
  }

  private static class WhereClause {
    private String condition;

    private WhereClause(String whereClause) {
      this.condition = whereClause;
    }

    String toSql() {
      return " WHERE " + this.condition;
    }
  }
}
