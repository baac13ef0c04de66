package floorplanmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.auth.AuthTokenStore;
import authorization.UploadAuthorizer;

/**
 * Module binding: UploadAuthorizer from FloorPlanModeModule.uploadAuthorizer.
 */
public final class FloorPlanModeModuleUploadAuthorizerFactory implements Factory<UploadAuthorizer> {
    private final FloorPlanModeModule module;
    private final Provider<AuthTokenStore> impl;

    private FloorPlanModeModuleUploadAuthorizerFactory(FloorPlanModeModule module, Provider<AuthTokenStore> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static FloorPlanModeModuleUploadAuthorizerFactory create(FloorPlanModeModule module, Provider<AuthTokenStore> impl) {
        return new FloorPlanModeModuleUploadAuthorizerFactory(module, impl);
    }

    @Override
    public UploadAuthorizer get() {
        return Preconditions.checkNotNullFromProvides(module.uploadAuthorizer(impl.get()));
    }
}
