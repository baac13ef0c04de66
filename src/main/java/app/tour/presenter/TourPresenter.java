/*
 * Requests JSON from a URL and sets the view's loading flag from whether the result succeeded.
 * loadTour builds the chain with Schedulers.io() and Schedulers.mainThread() and ends it in
 * handleLoadResult. Each returned c_2 is added to disposables, so that destroy can release them.
 * The view is cast to EulaView, so the attached view must be one.
 */
package app.tour.presenter;

import app.api.ApiService;
import app.eula.EulaView;

import com.cysatro.vrsitetour.application.App;

import presenter.BasePresenter;

import common.Result;
import rx.Schedulers;

import ym.b_2;
import ym.c_2;

public class TourPresenter extends BasePresenter implements TourContract {
    private b_2 disposables = new b_2();
    @Override
    public void destroy() {
        super.destroy();
        // Disposables are released only after the base class destroy has run.
        disposables.f();
    }
    @Override
    public void loadTour(String url){
        // Without a view, no request is made.
        if (view == null) return;

        ApiService httpClient = App.getInstance().getAppComponent().getHttpClient();
        c_2 disposable =  ((vm.s_2<Result>) httpClient.getJsonResponse(ApiService.Request.forUrl(url)))
              .u(Result::isSuccessful)
              .v(Schedulers.io())
              .D(Schedulers.mainThread())
              .A(this::handleLoadResult);

        disposables.e(disposable);
    }

    private void handleLoadResult(Boolean isLoading) {
        // The flag holds the result's isSuccessful value: true calls setLoading(true), and false
        // goes through hideLoading, which returns early if the view has gone.
        if(!isLoading){
            hideLoading();
        }
        else {
            ((EulaView) view).setLoading(true);
        }
    }

    @Override
    public void hideLoading(){
        if (view == null) return;
        ((EulaView) view).setLoading(false);
    }
}
