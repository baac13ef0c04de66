package provision;

/**
 * A provider of the dependency graph, see app.di.inject.Provider.
 */
public interface ValueProvider<T> extends app.di.inject.Provider<T> {
}
