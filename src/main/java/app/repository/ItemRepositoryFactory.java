/*
 * Provides the ItemRepository as a c_2. Each get() takes a DatabaseManager from the Provider and
 * asks RepositoryModule to expose it as the repository, passing the result through b_2.d before
 * the cast. provideRepository is static, so the same step can run without a factory instance.
 */
package app.repository;

import app.database.DatabaseManager;
import um.b_2;
import um.c_2;
import javax.inject.Provider;

public final class ItemRepositoryFactory implements c_2<ItemRepository> {
  private final RepositoryModule module;

  private final Provider<DatabaseManager> provider;

  public ItemRepositoryFactory(RepositoryModule module, Provider<DatabaseManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ItemRepositoryFactory create(
      RepositoryModule module, Provider<DatabaseManager> provider) {
    return new ItemRepositoryFactory(module, provider);
  }

  public static ItemRepository provideRepository(
      RepositoryModule instance, DatabaseManager database) {
    return (ItemRepository) b_2.d(instance.provideRepository(database));
  }

  @Override
  public ItemRepository get() {
    return provideRepository(this.module, this.provider.get());
  }
}
