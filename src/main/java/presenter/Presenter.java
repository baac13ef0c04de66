package presenter;

/**
 * <p>
 *  Presenter whose lifecycle is driven by the hosting activity.
 */
public interface Presenter {
    /**
     * attach and resume both hand over the view; pause and destroy take no view.
     */
    void attach(LifecycleView view);

    void resume(LifecycleView view);

    void destroy();

    void pause();
}
