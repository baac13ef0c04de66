package activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.ActivityHost;

/**
 * Module binding: ActivityHost from ActivityModule.activityHost.
 */
public final class ActivityModuleActivityHostFactory implements Factory<ActivityHost> {
    private final ActivityModule module;

    private ActivityModuleActivityHostFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModuleActivityHostFactory create(ActivityModule module) {
        return new ActivityModuleActivityHostFactory(module);
    }

    @Override
    public ActivityHost get() {
        return Preconditions.checkNotNullFromProvides(module.activityHost());
    }
}
