package app.media.di;

import app.database.DatabaseManager;

/**
 * Supplies a MediaRepository. On each get it takes a DatabaseManager from the provider and runs it
 * through the module's provideRepository.
 */
public final class RepositoryProvider implements um.Factory {
  private final RepositoryModule module;
  private final un.Provider repositoryProvider;

  public RepositoryProvider(RepositoryModule module, un.Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryProvider create(
      RepositoryModule module, un.Provider repositoryProvider) {
    return new RepositoryProvider(module, repositoryProvider);
  }

  public static MediaRepository proxyRepository(
      RepositoryModule instance, DatabaseManager repository) {
    // The module's result goes through um.b_2.d before the cast to MediaRepository.
    // proxyRepository can also be called directly with a module and a manager.
    return (MediaRepository) um.b_2.d(instance.provideRepository(repository));
  }

  @Override
  public MediaRepository get() {
    return proxyRepository(module, (DatabaseManager) repositoryProvider.get());
  }
}
