/*
 * Supplies a SceneRepository. It fetches a SceneRepositoryImpl from sceneProvider and passes it
 * through AppModule.bindSceneRepo and b_2.d, with get() delegating to the static provide().
 */
package injection;

import repository.SceneRepository;

import scenes.SceneRepositoryImpl;

import um.b_2;
import um.c_2;

import un.a_2;

public final class SceneRepoFactory implements c_2<SceneRepository> {
  private final AppModule module;
  private final a_2<SceneRepositoryImpl> sceneProvider;

  public SceneRepoFactory(AppModule module, a_2<SceneRepositoryImpl> sceneProvider) {
    this.module = module;
    this.sceneProvider = sceneProvider;
  }

  @Override public SceneRepository get() {
    return provide(module, sceneProvider.get());
  }

  public static SceneRepoFactory create(AppModule module,
      a_2<SceneRepositoryImpl> sceneProvider) {
    return new SceneRepoFactory(module, sceneProvider);
  }

  public static SceneRepository provide(AppModule instance,
      SceneRepositoryImpl sceneRepo) {
    // bindSceneRepo returns its argument unchanged, so the result is the fetched
    // SceneRepositoryImpl.
    return b_2.d(instance.bindSceneRepo(sceneRepo));
  }
}
