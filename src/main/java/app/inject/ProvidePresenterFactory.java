/*
 * Supplies a Presenter. Each get() fetches a PresenterFactory from the stored ValueProvider and
 * hands it to AppModule.bindPresenter, which returns that same object typed as Presenter. The
 * static proxyProvide performs the binding step alone.
 */
package app.inject;

import contracts.Presenter;
import di.factories.PresenterFactory;
import provision.ValueProvider;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvidePresenterFactory implements InstanceFactory {
    private final AppModule module;
    private final ValueProvider provider;

    public ProvidePresenterFactory(AppModule module2, ValueProvider binderProvider) {
        this.module = module2;
        this.provider = binderProvider;
    }

    public static ProvidePresenterFactory create(AppModule module2, ValueProvider binderProvider) {
        return new ProvidePresenterFactory(module2, binderProvider);
    }

    @Override
    public Presenter get() {
        // A provider value that is not a PresenterFactory fails here with ClassCastException.
        return proxyProvide(this.module, (PresenterFactory) this.provider.get());
    }

    public static Presenter proxyProvide(AppModule instance, PresenterFactory instance2) {
        return (Presenter) NullChecks.checkNotNull(instance.bindPresenter(instance2));
    }
}
