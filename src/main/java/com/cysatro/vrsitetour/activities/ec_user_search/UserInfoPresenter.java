/*
 * Presenter for the screen's first phase. On resume it loads the user info, shows the server-list
 * loading dialog, and stores the dashboard and server keys from the result. When both keys are
 * non-null and a view is attached, they are passed to the view's onCredentialsLoaded. The search
 * actions do nothing here.
 */
package com.cysatro.vrsitetour.activities.ec_user_search;

import app.image.dao.Listing;
import disposables.Disposable;
import functions.Consumer;
import interactors.UserInfoInteractor;
import presenter.LifecycleView;
import presenter.ResettablePresenter;
import model.PlayerInfo;
import rx.RxSchedulers;
import vm.s_2;

public class UserInfoPresenter
		extends ResettablePresenter implements SearchPresenter {
	/**
	 * Cached so that later resumes resubscribe instead of calling loadUserInfo again; cleared on
	 * error so the next resume retries.
	 */
	private s_2 userObservable;
	private String dashboardApiKey;
	private String deeplinkServerKey;
	private final UserInfoInteractor component;

	UserInfoPresenter(UserInfoInteractor component) {
		this.component = component;
	}

	@Override
	public void resume(LifecycleView view) {
		loadCredentials((SearchView2)view);
	}

	@Override
	public void pause() {
		((SearchView2)view).setSearchLoading(false);
		((SearchView2)view).setServerLoading(false);
		super.pause();
	}

	@Override
	public void selectClient(Listing item) {

	}

	@Override
	public void search(String string) {

	}

	@Override
	public void fetchClientDetails(Listing listing) {

	}

	public void loadCredentials(SearchView2 view) {
		super.resume(view);
		if (userObservable == null) userObservable = component.loadUserInfo().observe();
		((SearchView2)this.view).setServerLoading(true);

		Disposable userObserver = userObservable.D(RxSchedulers.io()).v(RxSchedulers.mainThread()).B(new Consumer<PlayerInfo>() {
			@Override
			public void accept(PlayerInfo playerInfo) {
				if (UserInfoPresenter.this.view == null) return;
				setDashboardApiKey(UserInfoPresenter.this, playerInfo.getDashboardApiKey());
				setDeeplinkServerKey(UserInfoPresenter.this, playerInfo.getServerKey());
				((SearchView2)UserInfoPresenter.this.view).setServerLoading(false);
				dispatchCredentials();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				setUserObservable(UserInfoPresenter.this, null);
				if (UserInfoPresenter.this.view == null) return;
				((SearchView2)UserInfoPresenter.this.view).setServerLoading(false);
			}
		});
		compositeDisposable.e(userObserver);
	}

	// Hands both keys to the view once they are known
	private void dispatchCredentials() {
		// If either key is missing nothing is dispatched, so a null key from PlayerInfo stops the
		// handoff.
		if (view == null ||
			deeplinkServerKey == null ||
			dashboardApiKey == null) return;
		((SearchView2)view).onCredentialsLoaded(deeplinkServerKey, dashboardApiKey);
	}

	static void setUserObservable(UserInfoPresenter thiz, s_2 userObservable) {
		thiz.userObservable = userObservable;
	}

	static void setDeeplinkServerKey(UserInfoPresenter thiz, String deeplinkServerKey) {
		thiz.deeplinkServerKey = deeplinkServerKey;
	}

	static void setDashboardApiKey(UserInfoPresenter thiz, String dashboardApiKey) {
		thiz.dashboardApiKey = dashboardApiKey;
	}

	static void notifyCredentialsReady(UserInfoPresenter thiz) {
		thiz.dispatchCredentials();
	}
}
