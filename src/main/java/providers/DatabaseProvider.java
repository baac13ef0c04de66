/*
 * Factory that yields the UserProfile2 held by a ProvidersModule; get() and the static
 * provideDatabase both read module.getDatabase() and pass the result through
 * NullChecks.checkNotNull.
 */
package providers;

import app.image.dao.UserProfile2;
import factory.Factory;
import factory.NullChecks;

public final class DatabaseProvider implements Factory<UserProfile2> {
  private final ProvidersModule module;

  public DatabaseProvider(ProvidersModule module) {
    this.module = module;
  }

  public static DatabaseProvider create(ProvidersModule module) {
    return new DatabaseProvider(module);
  }

  public static UserProfile2 provideDatabase(ProvidersModule instance) {
    return NullChecks.<UserProfile2>checkNotNull(instance.getDatabase());
  }

  @Override
  public UserProfile2 get() {
    return provideDatabase(module);
  }
}
