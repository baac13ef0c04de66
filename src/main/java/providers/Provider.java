package providers;

/**
 * A provider of the dependency graph, see app.di.inject.Provider.
 */
public interface Provider<T> extends app.di.inject.Provider<T> {
}
