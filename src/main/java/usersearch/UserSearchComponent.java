package usersearch;

import searchview.UserSearchViewComponent;

/**
 * Component of one user search.
 */
public interface UserSearchComponent {
    UserSearchViewComponent userSearchViewComponent();
}
