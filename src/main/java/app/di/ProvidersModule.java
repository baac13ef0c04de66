/*
 * Supplies objects to the Dagger factories in this package; its methods are package-private, so
 * only code in app.di calls them.
 */
package app.di;

import app.auth.AuthUseCase;
import app.auth.LoginPresenter.PresenterBuilder;
import data.Repository;
import app.navigation.PreferenceStore;
import app.view.TokenStore;
import multifactor.MultiFactorContract;
import multifactor.MultiFactorPresenter;

public class ProvidersModule {

    /**
     * Returns a new builder on every call, with all four dependencies set through chained setters.
     */
    PresenterBuilder createClientBuilder(
            Repository repository,
            AuthUseCase useCase,
            TokenStore tokenStore,
            PreferenceStore storage
    ) {
        return new PresenterBuilder()
                .setRepository(repository)
                .setUseCase(useCase)
                .setTokenStore(tokenStore)
                .setStorage(storage);
    }

    MultiFactorContract provideClient(MultiFactorPresenter presenter) {
        return presenter;
    }
}
