/*
 * Supplies a Repository. It fetches a RepositoryImpl from repositoryProvider and passes it through
 * AppModule.bindRepository and b_2.d, with get() delegating to the static provide().
 */
package injection;

import data.RepositoryImpl;

import repository.Repository;

import um.b_2;
import um.c_2;

import un.a_2;

public final class RepositoryFactory implements c_2<Repository> {
  private final AppModule module;
  private final a_2<RepositoryImpl> repositoryProvider;

  public RepositoryFactory(AppModule module, a_2<RepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public Repository get() {
    return provide(module, repositoryProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      a_2<RepositoryImpl> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  public static Repository provide(AppModule instance,
      RepositoryImpl repository) {
    // bindRepository returns its argument as is, so the Repository is the fetched RepositoryImpl.
    return b_2.d(instance.bindRepository(repository));
  }
}
