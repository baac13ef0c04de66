/*
 * Binding module whose static wrap methods return their argument unchanged, only retyping each
 * concrete source as its callback interface. wrapFifth is an instance method, so its factory must
 * hold a module object. The module also carries a string value, turned from null into an empty
 * string by the constructor, so getValue never returns null.
 */
package app.di.providers;

public class ProviderModule {
    private final java.lang.String value;

    public ProviderModule(java.lang.String value) {
        super();
        this.value = (value == null ? "" : value);
    }

    final java.lang.String getValue() {
        return this.value;
    }

    static app.callback.Handler2 wrapFirst(app.scan.inject.DelegatingScanSource delegate) {
        return delegate;
    }

    static app.callback.ScanHandler wrapSecond(app.scan.inject.ScanHelper delegate) {
        return delegate;
    }

    static app.callback.Dispatcher wrapThird(app.media.di.MediaSaveAction delegate) {
        return delegate;
    }

    static app.callback.RemoteHandler wrapFourth(app.media.di.RemoteMediaSource delegate) {
        return delegate;
    }

    app.callback.ConfigHandler wrapFifth(app.scan.inject.ScanConfig delegate) {
        return delegate;
    }
}
