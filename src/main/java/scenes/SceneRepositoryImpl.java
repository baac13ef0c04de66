package scenes;

import repository.SceneRepository;

/**
 * The SceneRepository of injection/AppModule.
 */
public class SceneRepositoryImpl implements SceneRepository {
}
