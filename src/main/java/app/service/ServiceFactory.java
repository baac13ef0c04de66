package app.service;

import dagger.internal.Factory;

/**
 * Makes a ServiceHolder on each get.
 */
public final class ServiceFactory implements Factory<ServiceHolder> {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory create() {
        return INSTANCE;
    }

    @Override
    public ServiceHolder get() {
        return new ServiceHolder();
    }
}
