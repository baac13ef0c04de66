package app.base;

/**
 * Lifecycle of a screen's presenter: the screen attaches itself, pauses, resumes and releases it.
 */
public interface BaseView {
    void attach(Object view);

    void pause();

    void resume();

    void release();

    void setDefaultTitle();
}
