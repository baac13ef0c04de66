package module;

import app.callback.SessionSource;
import app.callback.TourSource;
import app.photos.presenter.TourPresenterFactory;

/**
 * The server list's module: the account's dashboard key as the source of its tours and session.
 */
public class ServerModule implements TourSource, SessionSource {
    private final String dashboardApiKey;

    public ServerModule(String dashboardApiKey) {
        this.dashboardApiKey = dashboardApiKey;
    }

    public Object providePresenter() {
        return TourPresenterFactory.newInstance(this, this);
    }
}
