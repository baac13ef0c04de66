/*
 * Supplies a Service. On every get() it pulls a ServiceFactory from the ValueProvider and lets
 * AppModule.bindService return that object as a Service. proxyProvide exposes the same step
 * statically for callers holding both arguments.
 */
package app.inject;

import contracts.Service;
import di.factories.ServiceFactory;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideServiceFactory implements InstanceFactory {
    private final AppModule module;
    private final ValueProvider provider;

    public ProvideServiceFactory(AppModule module2, ValueProvider binderProvider) {
        this.module = module2;
        this.provider = binderProvider;
    }

    public static ProvideServiceFactory create(AppModule module2, ValueProvider binderProvider) {
        return new ProvideServiceFactory(module2, binderProvider);
    }

    @Override
    public Service get() {
        // Casting fails with ClassCastException when the provider returns another type.
        return proxyProvide(this.module, (ServiceFactory) this.provider.get());
    }

    public static Service proxyProvide(AppModule instance, ServiceFactory instance2) {
        return (Service) NullChecks.checkNotNull(instance.bindService(instance2));
    }
}
