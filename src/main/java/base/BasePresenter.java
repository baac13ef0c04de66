package base;

import java.util.List;

import app.apikey.ApiKeys;
import app.navigation.PreferenceStore;
import contract.GenericSettingsView;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A settings-list presenter: the screen's title and rows, and the endpoint key it fetches when a
 * view is attached (the account's logout key).
 */
public abstract class BasePresenter {
    public interface KeySource {
        Single fetchKey();
    }

    protected GenericSettingsView view;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final KeySource keySource;
    protected final SettingsRepository repository;
    protected final PreferenceStore router;

    public BasePresenter(ApiKeys keys, SettingsRepository repository, PreferenceStore router) {
        this.keySource = keys::getLogoutKey;
        this.repository = repository;
        this.router = router;
    }

    public void attachView(GenericSettingsView view) {
        this.view = view;
        setupHeader();
        setupFooter();
        subscribe();
    }

    protected void setupHeader() {
    }

    protected String getSubtitle() {
        return null;
    }

    protected void setupFooter() {
    }

    protected List<SettingsItem> filterLogoutItems() {
        return repository.getItems();
    }

    protected String getTitle() {
        return null;
    }

    protected void onCloseClicked() {
    }

    public void subscribe() {
    }
}
