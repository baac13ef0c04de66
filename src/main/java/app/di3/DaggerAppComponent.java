/*
 * Builds the component from an ApiModule and an AppModule and wires each object in the graph as a
 * lazily created, per-component single instance. The Builder checks that both modules were set.
 * The private implementation then chains providers so the network stack grows from configuration
 * through key store, cache, TLS setup, settings and HTTP client to the API service. The four
 * getters read the cached values and cast them to their declared types.
 */
package app.di3;

import android.content.Context;

import app.api.ApiModule;
import app.api.ApiServiceFactory;
import app.api.AppInfoFactory;
import app.api.CacheFactory;
import app.api.ConfigFactory;
import app.api.ConfiguredApiCallFactory;
import app.api.HttpClientFactory;
import app.api.SessionFactory;
import app.api.SettingsFactory;
import app.api.ApiService;
import app.api.NetworkChecker;
import app.service.ServiceFactory;
import app.store.Store;
import app.tls.KeyStoreBuilderFactory;
import app.tls.SslSetupFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerAppComponent {
  public static Builder builder() {
      return new Builder();
  }

  public static final class Builder {
    private ApiModule networkModule;

    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Throws IllegalStateException if a setter was skipped, so a half-configured component is
      // not built.
      Preconditions.checkBuilderRequirement(networkModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(networkModule, appModule);
    }

    public Builder setNetworkModule(ApiModule networkModule) {
      // A null module is rejected here with a NullPointerException when it is set, not later at
      // build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Raw provider fields: each getter casts the stored value, so the factory wired to a field
     * must produce that getter's type.
     */
    private Provider cacheProvider;

    private Provider settingsProvider;

    private Provider clientProvider;

    private Provider apiBuilderProvider;

    private Provider networkProvider;

    private Provider contextProvider;

    private Provider repositoryProvider;

    private Provider apiProvider;

    private Provider storageProvider;

    private Provider cacheConfigProvider;

    private Provider helperProvider;

    private Provider serviceProvider;

    private Provider storeProvider;

    private Provider submissionProvider;

    private final AppComponentImpl component = this;

    private AppComponentImpl(ApiModule networkModuleParam, AppModule appModuleParam) {

      initialize(networkModuleParam, appModuleParam);

    }

    /**
     * Order matters: a bound reference such as this.cacheProvider::get reads the field when it is
     * created and throws NullPointerException if the field is still null. Each provider must
     * therefore be assigned before a later line passes it on. DoubleCheck.provider defers each
     * factory until its first get and then returns the same object, so an upstream value is built
     * only when a downstream factory invokes its reference.
     */
    private void initialize(final ApiModule networkModuleParam, final AppModule appModuleParam) {this.helperProvider = DoubleCheck.provider(CacheProvider.create());
        // The assignment inside the argument stores the config provider before its get reference
        // is taken, so the key store factory draws on the configuration made from the network
        // module.
        this.cacheProvider = DoubleCheck.provider(KeyStoreBuilderFactory.create((un.a_2) (this.cacheConfigProvider = DoubleCheck.provider(ConfigFactory.create(networkModuleParam)))::get));
        this.serviceProvider = DoubleCheck.provider(CacheFactory.create(networkModuleParam, this.cacheProvider::get));
        this.apiBuilderProvider = DoubleCheck.provider(SslSetupFactory.create((un.a_2) serviceProvider::get));
        this.clientProvider = DoubleCheck.provider(SettingsFactory.create(networkModuleParam, this.apiBuilderProvider::get));
        this.networkProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam, this.clientProvider::get));
        this.contextProvider = DoubleCheck.provider(app.di3.ContextProvider.create(appModuleParam));
        this.settingsProvider = DoubleCheck.provider(AppInfoFactory.create(networkModuleParam, this.contextProvider::get));
        this.repositoryProvider = DoubleCheck.provider(SessionFactory.create(networkModuleParam));
        this.storageProvider = DoubleCheck.provider(ConfiguredApiCallFactory.create(this.networkProvider::get, this.repositoryProvider::get));
        this.apiProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, this.storageProvider::get));
        this.storeProvider = DoubleCheck.provider(SettingsProvider.create(appModuleParam));
        this.submissionProvider = DoubleCheck.provider(ServiceProvider.create(ServiceFactory.create()));}

    @Override
    public ApiService getApi() {
      return (ApiService) apiProvider.get();
    }

    @Override
    public Context getContext() {
      return (Context) contextProvider.get();
    }

    @Override
    public NetworkChecker getSettings() {
      return (NetworkChecker) settingsProvider.get();
    }

    @Override
    public Store getStore() {
      return (Store) storeProvider.get();
    }
  }
}
