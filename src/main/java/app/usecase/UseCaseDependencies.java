package app.usecase;

/**
 * Dependencies of the use case that app/di2 binds.
 */
public interface UseCaseDependencies {
}
