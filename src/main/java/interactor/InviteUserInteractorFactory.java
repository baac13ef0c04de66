package interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import repository.UserRepository;
import repository.UserService;

/**
 * Makes the InviteUserInteractor.
 */
public final class InviteUserInteractorFactory implements Factory<InviteUserInteractor> {
    private final Provider<UserRepository> users;
    private final Provider<UserService> service;
    private final Provider<Scheduler> scheduler;

    private InviteUserInteractorFactory(Provider<UserRepository> users, Provider<UserService> service, Provider<Scheduler> scheduler) {
        this.users = users;
        this.service = service;
        this.scheduler = scheduler;
    }

    public static InviteUserInteractorFactory create(Provider<UserRepository> users, Provider<UserService> service, Provider<Scheduler> scheduler) {
        return new InviteUserInteractorFactory(users, service, scheduler);
    }

    @Override
    public InviteUserInteractor get() {
        return new InviteUserInteractor(users.get(), service.get(), scheduler.get());
    }
}
