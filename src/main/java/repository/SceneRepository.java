package repository;

/**
 * Scene repository bound by injection/AppModule.
 */
public interface SceneRepository {
}
