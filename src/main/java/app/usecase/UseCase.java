package app.usecase;

/**
 * Use case that app/di2 binds.
 */
public interface UseCase {
}
