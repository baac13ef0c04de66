package users;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/**
 * Module binding: Scheduler from UserModule.scheduler.
 */
public final class UserModuleSchedulerFactory implements Factory<Scheduler> {
    private final UserModule module;

    private UserModuleSchedulerFactory(UserModule module) {
        this.module = module;
    }

    public static UserModuleSchedulerFactory create(UserModule module) {
        return new UserModuleSchedulerFactory(module);
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNullFromProvides(module.scheduler());
    }
}
