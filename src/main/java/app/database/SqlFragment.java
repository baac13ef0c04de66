package app.database;

/**
 * A piece of SQL text: a condition or an ORDER BY term.
 */
public interface SqlFragment {
  String toSql();
}
