/*
 * Factory that builds SearchPresenterImpl from an interactor provider and a Handler2 provider. get
 * asks each provider once per call and returns a new presenter, create wraps the providers, and
 * newInstance constructs the presenter directly from ready values.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import app.callback.Handler2;
import dagger.Factory;
import inject.Provider;
import interactors.ClientSearchInteractor;

public final class SearchPresenterFactory implements Factory<SearchPresenterImpl> {
	private final Provider<ClientSearchInteractor> componentProvider;

	private final Provider<Handler2> clientRepositoryProvider;

	public SearchPresenterFactory(Provider<ClientSearchInteractor> componentProvider, Provider<Handler2> clientRepositoryProvider) {
		this.componentProvider = componentProvider;
		this.clientRepositoryProvider = clientRepositoryProvider;
	}

	@Override
	public SearchPresenterImpl get() {
		return newInstance(componentProvider.get(), clientRepositoryProvider.get());
	}

	public static SearchPresenterFactory create(Provider<ClientSearchInteractor> componentProvider,
			Provider<Handler2> clientRepositoryProvider) {
		return new SearchPresenterFactory(componentProvider, clientRepositoryProvider);
	}

	/**
	 * Reaches the package-private constructor, since the factory shares the presenter's package.
	 */
	public static SearchPresenterImpl newInstance(ClientSearchInteractor component, Handler2 clientRepository) {
		return new SearchPresenterImpl(component, clientRepository);
	}
}
