package com.cysatro.vrsitetour.activities.ec_user_search;

import interactor.SearchUsersInteractor;
import lookup.UserHistory;

/**
 * Presenter of the recently searched users.
 */
public class RecentUsersPresenter {
    private final UserHistory history;
    private final SearchUsersInteractor search;

    public RecentUsersPresenter(UserHistory history, SearchUsersInteractor search) {
        this.history = history;
        this.search = search;
    }
}
