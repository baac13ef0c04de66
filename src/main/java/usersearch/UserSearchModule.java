package usersearch;

import lookup.UserHistory;
import lookup.UserLookup;

/**
 * Bindings of one user-search component.
 */
public class UserSearchModule {
    UserLookup lookup(UserLookup lookup) {
        return lookup;
    }

    UserHistory history(UserHistory history) {
        return history;
    }
}
