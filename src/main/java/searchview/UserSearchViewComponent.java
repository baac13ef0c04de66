package searchview;

import com.cysatro.vrsitetour.activities.ec_user_search.RecentUsersPresenter;
import com.cysatro.vrsitetour.activities.ec_user_search.UserSearchPresenter;

/**
 * Component of one user-search view.
 */
public interface UserSearchViewComponent {
    UserSearchPresenter userSearchPresenter();

    RecentUsersPresenter recentUsersPresenter();
}
