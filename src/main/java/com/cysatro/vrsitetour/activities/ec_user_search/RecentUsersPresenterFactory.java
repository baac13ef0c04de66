package com.cysatro.vrsitetour.activities.ec_user_search;

import dagger.internal.Factory;
import javax.inject.Provider;
import interactor.SearchUsersInteractor;
import lookup.UserHistory;

/**
 * Makes the RecentUsersPresenter.
 */
public final class RecentUsersPresenterFactory implements Factory<RecentUsersPresenter> {
    private final Provider<UserHistory> history;
    private final Provider<SearchUsersInteractor> search;

    private RecentUsersPresenterFactory(Provider<UserHistory> history, Provider<SearchUsersInteractor> search) {
        this.history = history;
        this.search = search;
    }

    public static RecentUsersPresenterFactory create(Provider<UserHistory> history, Provider<SearchUsersInteractor> search) {
        return new RecentUsersPresenterFactory(history, search);
    }

    @Override
    public RecentUsersPresenter get() {
        return new RecentUsersPresenter(history.get(), search.get());
    }
}
