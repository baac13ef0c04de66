package activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sync.SyncManager;

/**
 * Module binding: SyncManager from ActivityModule.syncManager.
 */
public final class ActivityModuleSyncManagerFactory implements Factory<SyncManager> {
    private final ActivityModule module;
    private final Provider<SyncManager> impl;

    private ActivityModuleSyncManagerFactory(ActivityModule module, Provider<SyncManager> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ActivityModuleSyncManagerFactory create(ActivityModule module, Provider<SyncManager> impl) {
        return new ActivityModuleSyncManagerFactory(module, impl);
    }

    @Override
    public SyncManager get() {
        return Preconditions.checkNotNullFromProvides(module.syncManager(impl.get()));
    }
}
