/*
 * Dagger factory that supplies the module's string value on each get. ProviderModule replaces a
 * null value with an empty string in its constructor, so the null check in provideValue cannot
 * fail for a constructed module.
 */
package app.di.providers;

public final class ValueFactory implements dagger.internal.Factory {

    public ValueFactory(app.di.providers.ProviderModule module) {
        super();
        this.module = module;
    }

    private final app.di.providers.ProviderModule module;

    @java.lang.Override
    public java.lang.String get() {
        return ValueFactory.provideValue(module);
    }
    
    public static ValueFactory create(app.di.providers.ProviderModule module) {
        return new ValueFactory(module);
    }
    
    public static java.lang.String provideValue(app.di.providers.ProviderModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getValue());
    }
}
