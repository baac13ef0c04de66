/*
 * Hands out the AppState from BindingModule.provideLogger on each get(); unlike most factories
 * here it has no provider, because that module method takes no input.
 */
package app.di2;

import app.di.base.Factory;
import app.di.base.NullChecks;
import app.image.dao.AppState;

public final class LoggerFactory implements Factory<AppState> {
    private final BindingModule module;

    public LoggerFactory(BindingModule module) {
        this.module = module;
    }

    @Override
    public AppState get() {
        return provideLogger(this.module);
    }

    /**
     * A null module throws NullPointerException on this call.
     */
    public static AppState provideLogger(BindingModule instance) {
        return (AppState)NullChecks.checkNotNull(instance.provideLogger());
    }

    public static LoggerFactory create(BindingModule module) {
        return new LoggerFactory(module);
    }
}
