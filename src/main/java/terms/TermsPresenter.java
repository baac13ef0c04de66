/*
 * Loads the terms text for the view: load posts a request to the source URL on the io scheduler
 * and handles the reply on the main thread. A successful JSON reply becomes a TermsInfo; a failed
 * result, missing data or a missing field shows the error view, and errors on the subscription go
 * to ErrorActions.runOnError with showErrorView.
 */
package terms;

import async.ErrorActions;
import async.Schedulers;

import app.api.ApiResult;
import app.api.ApiService;

import org.json.JSONObject;

public class TermsPresenter implements TermsContract {

  private final View view;
  private final String source;
  private final ApiService service;

  public TermsPresenter(View view, String source, ApiService service) {
    this.view = view;
    this.source = source;
    this.service = service;
  }

  private void showErrorView() {
    view.showError();
  }

  private void handleResponse(ApiResult result) {
    JSONObject response = (JSONObject) result.getData();

    // A failed result, or a reply with no data, stops here before any parsing.
    if (!result.isSuccess() || response == null) {
      showErrorView();
      return;
    }

    try {
      // Both texts sit under the "Public" object; %1% in the copy text is replaced with "android",
      // and a missing key throws into the catch below.
      String copy = response.getJSONObject("Public")
          .getString("Copy").replace("%1%", "android");
      String eula = response.getJSONObject("Public").getString("EULA");

      view.showTerms(new TermsInfo(copy, eula));
    } catch (Exception e) {
      e.printStackTrace();
      view.showError();
    }
  }

  @Override
  public void load() {
    service.post(ApiService.Request.forUrl(source))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.mainThread())
        .subscribe(result -> this.handleResponse((ApiResult) result),
            ErrorActions.runOnError(this::showErrorView));
  }
}
