package presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * <p>
 *     The activity lifecycle handling for presenters.
 *
 *     This class allows to store presenters in memory and re-attach them to the activity
 *     when it is recreated, e.g. on a configuration change such as landscape/portrait.
 *
 *     The cache lives in memory only, so presenters are not restored
 *     if the system kills the app.
 */
public abstract class PresenterActivity extends androidx.appcompat.app.AppCompatActivity {

    private static final String PRESENTER_CACHE_KEY = "presenter_cache_key";

    private static final String COMPONENT_CACHE_KEY = "component_cache_key";

    protected Presenter presenter;

    private String presenterCacheKey = PRESENTER_CACHE_KEY;

    private String componentCacheKey = COMPONENT_CACHE_KEY;
    /**
     * Id of the presenter in {@link PresenterCache}, 0 when none is cached.
     */
    private int presenterId = 0;
    /**
     * Component id that is saved with and restored from the instance state.
     */
    private int componentId = 0;

    protected abstract LifecycleView createView();

    protected abstract Class getPresenterClass();

    private Presenter restorePresenter(int presenterId, Class presenterClass) {

        // Returns null when the id is 0, unknown, or already removed.
        return  (Presenter) PresenterCache.get(presenterId, presenterClass);
    }

    private  void releaseCachedPresenter() {
        // A presenterId of 0 means nothing is cached, so there is nothing to remove.
        if (presenterId != 0) {
           PresenterCache.remove(presenterId);
            presenterId = 0;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(this.presenterCacheKey)) {
                 this.presenterId = savedInstanceState.getInt(presenterCacheKey);
                 // The presenter is taken from the cache and its entry freed at once, so the cache
                 // does not keep it after the recreated activity takes it over.
                 this.presenter = this.restorePresenter(this.presenterId, this.getPresenterClass());
                 releaseCachedPresenter();
             }

              if (savedInstanceState.containsKey(this.componentCacheKey)) {

                  this.componentId = savedInstanceState.getInt(this.componentCacheKey, 0);
              }
        }

    }

    @Override
    protected void onDestroy() {
         // While finishing, the cache entry is freed so the presenter is not kept after the
         // activity is gone.
         if (this.isFinishing()) {
             this.releaseCachedPresenter();
         }

         // The presenter is destroyed on every onDestroy, including recreation; a cached presenter
         // is only picked up again through the id in the saved state.
         if (this.presenter != null) {
             this.presenter.destroy();

             this.presenter = null;
         }

         super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Assumes a presenter was set before the first pause.
        this.presenter.pause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any entry stored in onSaveInstanceState is freed again once the activity is back in the
        // foreground.
        this.releaseCachedPresenter();
        //presenter being attached to view
        this.presenter.resume(this.createView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (this.isFinishing()) {
            // A finishing activity will not be recreated, so its presenter is not cached.
            PresenterCache.remove(this.presenterId);
            this.presenterId = 0;
        } else if (this.presenterId == 0 && this.presenter != null) {
            // The presenter is stored only once; an id already held is reused.
            this.presenterId = PresenterCache.store(this.presenter);
        }

        // Saving an id of 0 leaves onCreate with nothing to restore.
        outState.putInt(this.presenterCacheKey, this.presenterId);
        outState.putInt(this.componentCacheKey, this.componentId);
        super.onSaveInstanceState(outState);
    }
}
