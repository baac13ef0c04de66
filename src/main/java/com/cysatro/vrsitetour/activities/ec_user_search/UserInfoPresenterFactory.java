/*
 * Factory that takes one UserInfoInteractor from its provider on each get call and wraps it in a
 * new UserInfoPresenter; create builds the factory and newInstance builds the presenter directly.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import dagger.Factory;
import inject.Provider;
import interactors.UserInfoInteractor;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
	private final Provider<UserInfoInteractor> componentProvider;

	public UserInfoPresenterFactory(Provider<UserInfoInteractor> componentProvider) {
		this.componentProvider = componentProvider;
	}

	@Override
	public UserInfoPresenter get() {
		return newInstance(componentProvider.get());
	}

	public static UserInfoPresenterFactory create(Provider<UserInfoInteractor> componentProvider) {
		return new UserInfoPresenterFactory(componentProvider);
	}

    public static UserInfoPresenter newInstance(UserInfoInteractor component) {
		return new UserInfoPresenter(component);
	}
}
