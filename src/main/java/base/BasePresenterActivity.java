package base;

import androidx.appcompat.app.AppCompatActivity;

import search.SearchComponentBuilder;

/**
 * A screen whose presenter is built by its component manager and replaced as the screen goes on.
 */
public abstract class BasePresenterActivity extends AppCompatActivity {

    protected Object presenter;

    private final ComponentManager componentManager = new ComponentManager();

    protected abstract Object getPresenterView();

    protected abstract Class getPresenterClass();

    protected ComponentManager getComponentManager() {
        return componentManager;
    }

    /** Builds the screen's presenters while the screen is in front. */
    public static class ComponentManager {
        private boolean inFront = true;

        public SearchComponentBuilder searchComponentBuilder() {
            return new SearchComponentBuilder();
        }

        public void onScreenResumed() {
            inFront = true;
        }

        public void onLeaveScreen() {
            inFront = false;
        }
    }
}
