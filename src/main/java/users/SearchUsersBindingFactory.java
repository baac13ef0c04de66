package users;

import dagger.internal.Factory;
import javax.inject.Provider;
import interactor.SearchUsersInteractor;

/**
 * Binds the SearchUsersInteractor of a user component.
 */
public final class SearchUsersBindingFactory implements Factory<SearchUsersInteractor> {
    private final Provider<SearchUsersInteractor> impl;

    private SearchUsersBindingFactory(Provider<SearchUsersInteractor> impl) {
        this.impl = impl;
    }

    public static SearchUsersBindingFactory create(Provider<SearchUsersInteractor> impl) {
        return new SearchUsersBindingFactory(impl);
    }

    @Override
    public SearchUsersInteractor get() {
        return impl.get();
    }
}
