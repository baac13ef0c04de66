/*
 * Factory for DeviceSettings: get() takes an object from the wrapped Provider, casts it to
 * PreferenceStore and returns it through ProvidersModule.bindHandler, which hands the same store
 * back unchanged. If the provider yields any other type, the cast throws ClassCastException.
 */
package providers;

import app.core.DeviceSettings;
import app.core.PreferenceStore;
import factory.Factory;
import factory.NullChecks;
import provision.Provider;

public final class HandlerProvider implements Factory<DeviceSettings> {
  private final Provider provider;

  public HandlerProvider(Provider provider) {
    this.provider = provider;
  }

  public static HandlerProvider create(Provider provider) {
    return new HandlerProvider(provider);
  }

  public static DeviceSettings provideHandler(PreferenceStore store) {
    return NullChecks.<DeviceSettings>checkNotNull(ProvidersModule.bindHandler(store));
  }

  @Override
  public DeviceSettings get() {
    return provideHandler((PreferenceStore) provider.get());
  }
}
