/*
 * Keeps the view handed to attach or resume until pause or destroy clears it.
 */
package presenter;

/**
 * <p>
 *     An abstract class for basic presenter functionality.
 */
public abstract class BasePresenter implements Presenter {

    /**
     * Null before attach and after pause or destroy.
     */
    protected LifecycleView view;

    @Override
    public void attach(LifecycleView view) {
        this.view = view;
    }

    @Override
    public void resume(LifecycleView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void pause() {
        this.view = null;
    }

}
