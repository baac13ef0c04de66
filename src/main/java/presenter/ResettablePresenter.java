package presenter;

import ym.DisposableBag;

/**
 * <p>
 *     Presenter base class that clears its background work when it is destroyed or paused.
 */
public abstract class ResettablePresenter extends BasePresenter {
    // Cleared when the presenter is destroyed
    protected final DisposableBag destroyOnDetach = new DisposableBag();
    protected final DisposableBag compositeDisposable = destroyOnDetach;
    // Cleared whenever the presenter is paused
    protected final DisposableBag destroyOnPause = new DisposableBag();
    @Override
    public void destroy() {
        super.destroy();
        // The view is dropped first, then the destroy-scoped work is cleared.
        destroyOnDetach.clear();
    }

    @Override
    public void pause() {
        super.pause();
        // Only the pause-scoped work is cleared here; work in destroyOnDetach keeps running.
        destroyOnPause.clear();
    }


}
