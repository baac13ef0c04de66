package com.cysatro.vrsitetour.activities.ec_user_search;

import lookup.UserLookup;

/**
 * Presenter of the user search.
 */
public class UserSearchPresenter {
    private final UserLookup lookup;

    public UserSearchPresenter(UserLookup lookup) {
        this.lookup = lookup;
    }
}
