package com.cysatro.vrsitetour.activities.ec_user_search;

import dagger.internal.Factory;
import javax.inject.Provider;
import lookup.UserLookup;

/**
 * Makes the UserSearchPresenter.
 */
public final class UserSearchPresenterFactory implements Factory<UserSearchPresenter> {
    private final Provider<UserLookup> lookup;

    private UserSearchPresenterFactory(Provider<UserLookup> lookup) {
        this.lookup = lookup;
    }

    public static UserSearchPresenterFactory create(Provider<UserLookup> lookup) {
        return new UserSearchPresenterFactory(lookup);
    }

    @Override
    public UserSearchPresenter get() {
        return new UserSearchPresenter(lookup.get());
    }
}
