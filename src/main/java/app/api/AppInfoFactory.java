/*
 * Supplies a NetworkChecker: get() takes a Context from contextProvider and calls
 * ApiModule.provideAppInfo, which delegates to NetworkChecker.create, then passes the result
 * through um.b_2.d.
 */
package app.api;

import android.content.Context;

public final class AppInfoFactory implements um.c_2 {
    private final ApiModule module;
    private final un.a_2 contextProvider;

    public AppInfoFactory(ApiModule module, un.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkChecker get() {
        // Each call asks the provider for a Context and calls the module again.
        return provideAppInfo(this.module, (Context) this.contextProvider.get());
    }

    public static NetworkChecker provideAppInfo(ApiModule instance, Context context) {
        return (NetworkChecker) um.b_2.d(instance.provideAppInfo(context));
    }

    public static AppInfoFactory create(ApiModule module, un.a_2 contextProvider) {
        return new AppInfoFactory(module, contextProvider);
    }
}
