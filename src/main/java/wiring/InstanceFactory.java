package wiring;

/**
 * A generated factory of the dependency graph, see app.di.base.Factory.
 */
public interface InstanceFactory<T> extends app.di.base.Factory<T> {
}
