/*
 * Factory for SettingsPresenter: get() fetches an object from the wrapped Provider on each call,
 * casts it to SettingsPresenterImpl and returns it through the module's bindStore, which passes
 * the same instance back.
 */
package providers;

import factory.Factory;
import factory.NullChecks;
import provision.Provider;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;

public final class StoreProvider implements Factory<SettingsPresenter> {
  private final ProvidersModule module;

  private final Provider provider;

  public StoreProvider(ProvidersModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StoreProvider create(ProvidersModule module, Provider provider) {
    return new StoreProvider(module, provider);
  }

  public static SettingsPresenter provideStore(ProvidersModule instance,
      SettingsPresenterImpl impl) {
    // The static form takes the module and implementation directly, so callers can get the binding
    // without building a factory; the result goes through NullChecks.checkNotNull.
    return NullChecks.<SettingsPresenter>checkNotNull(instance.bindStore(impl));
  }

  @Override
  public SettingsPresenter get() {
    return provideStore(module, (SettingsPresenterImpl) provider.get());
  }
}
