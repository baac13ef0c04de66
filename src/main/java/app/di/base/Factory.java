package app.di.base;

/**
 * A generated factory of the dependency graph (a Dagger factory). wiring.InstanceFactory and
 * factory.Factory are this type.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
