/*
 * Dagger provider that takes a ServiceHolder from the upstream provider on each get and returns it
 * typed as Service through AppModule.toService, throwing if the result is null.
 */
package app.di3;

import app.service.Service;
import app.service.ServiceHolder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceProvider implements Provider<Service> {
  private final javax.inject.Provider<ServiceHolder> provider;


  public ServiceProvider(javax.inject.Provider<ServiceHolder> provider) {
    this.provider = provider;
  }

  @Override
  public Service get() {
    return provideService(provider.get());
  }

  public static ServiceProvider create(javax.inject.Provider<ServiceHolder> provider) {
      return new ServiceProvider(provider);
  }

  public static Service provideService(ServiceHolder holder) {
    return Preconditions.checkNotNullFromProvides(AppModule.toService(holder));
  }

}
