package search;

import com.cysatro.vrsitetour.activities.ec_user_search.SearchPresenterFactory;
import com.cysatro.vrsitetour.activities.ec_user_search.UserInfoPresenterFactory;
import com.cysatro.vrsitetour.application.App;

import app.api2.PlayerInfoModule;
import app.api2.RoutesModule;
import interactors.ClientSearchInteractor;
import interactors.UserInfoInteractor;
import network.NetworkModule;

/**
 * Builds the search screen's presenters: first the one that reads the dashboard's templates, then
 * the search over them.
 */
public class SearchComponentBuilder {
    private NetworkModule network;
    private SearchModule search;

    public SearchComponentBuilder networkModule(NetworkModule network) {
        this.network = network;
        return this;
    }

    public SearchComponentBuilder searchModule(SearchModule search) {
        this.search = search;
        return this;
    }

    public SearchComponentBuilder build() {
        return this;
    }

    public Object userInfoPresenter() {
        return UserInfoPresenterFactory.newInstance(new UserInfoInteractor(App.getInstance().getComponent().getApiKeys(),
                PlayerInfoModule.createInfoLoader(network.api())));
    }

    public Object searchPresenter() {
        ClientSearchInteractor interactor = new ClientSearchInteractor(network.api(), App.getInstance().getComponent().getApiKeys(), RoutesModule.createRoutes(network.api()),
                search.playerTemplate, search.searchTemplate);
        return SearchPresenterFactory.newInstance(interactor, interactor::details);
    }
}
