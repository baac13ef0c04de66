package repository;

/**
 * Repository bound by injection/AppModule.
 */
public interface Repository {
}
