/*
 * Gives access to a user-info presenter and a search presenter.
 */
package app.search;

import com.cysatro.vrsitetour.activities.ec_user_search.SearchPresenterImpl;
import com.cysatro.vrsitetour.activities.ec_user_search.UserInfoPresenter;

public interface SearchProvider {
    UserInfoPresenter getSearchModel();
    SearchPresenterImpl getSearchResults();
}
