/*
 * Supplies a StreamSource. Each get() pulls a PhotoSource from the stored ValueProvider and passes
 * it to AppModule.bindPhotoSource, which returns the same object typed as StreamSource. The static
 * proxyProvide carries out only the binding, without a factory instance.
 */
package app.inject;

import app.stream.StreamSource;
import provision.ValueProvider;
import sources.PhotoSource;
import wiring.InstanceFactory;
import wiring.NullChecks;

public final class ProvideStreamSourceFactory implements InstanceFactory {
    private final AppModule module;
    private final ValueProvider provider;

    public ProvideStreamSourceFactory(AppModule module2, ValueProvider binderProvider) {
        this.module = module2;
        this.provider = binderProvider;
    }

    public static ProvideStreamSourceFactory create(AppModule module2, ValueProvider binderProvider) {
        return new ProvideStreamSourceFactory(module2, binderProvider);
    }

    @Override
    public StreamSource get() {
        // A provider value that is not a PhotoSource fails here with ClassCastException.
        return proxyProvide(this.module, (PhotoSource) this.provider.get());
    }

    public static StreamSource proxyProvide(AppModule instance, PhotoSource instance2) {
        return (StreamSource) NullChecks.checkNotNull(instance.bindPhotoSource(instance2));
    }
}
