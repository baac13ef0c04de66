package injection;

/**
 * A generated factory of the dependency graph, see app.di.base.Factory.
 */
public interface Factory<T> extends app.di.base.Factory<T> {
}
