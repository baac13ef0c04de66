/*
 * Screen-side contract the presenter drives: view setup, list updates, progress, result display
 * and access to ApiService.
 */
package app.projects;

import app.api.ApiResult;
import app.api.ApiService;

public interface ProjectView {

	void initViews();
	void clearItems();
	void loadData();
	void showResult(ApiResult result);
	void showDetails(ApiResult result);
	void showError(Throwable error);
	void reloadList();
	void hideProgress();
	void showProgress();
	ApiService getApi();

}
