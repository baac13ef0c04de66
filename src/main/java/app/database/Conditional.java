package app.database;

/**
 * Returns a fragment combining this condition with the given one.
 */
public interface Conditional extends SqlFragment {
  Conditional withCondition(SqlFragment fragment);
}
