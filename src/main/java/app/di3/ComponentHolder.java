/*
 * Keeps the one process-wide component that callers fetch after start-up. initialize supplies a
 * certificate source that returns an empty map, while initializeWith lets callers pass their own
 * source to the network module.
 */
package app.di3;

import android.content.Context;

import app.api.ApiModule;
import app.api.HeaderProvider;
import app.tls.CertificateStreamSource;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentHolder {
    private static AppComponent component;

    /**
     * Returns null until one of the initialize methods has run; each later initialize call
     * replaces the component.
     */
    public static AppComponent getComponent() {
        return component;
    }

    public static void initialize(Context context, HeaderProvider headerProvider) {
        // No extra certificate streams are supplied by default.
        initializeWith(context, headerProvider, new CertificateStreamSource() {
            @Override
            public Map getCertificateStreams() {
                return new HashMap();
            }
        });
    }

    public static void initializeWith(Context context, HeaderProvider headerProvider, CertificateStreamSource certificateStreamSource) {
        component = DaggerAppComponent.builder()
                .setNetworkModule(new ApiModule(headerProvider, certificateStreamSource))
                .setAppModule(new AppModule(context))
                .build();
    }
}
