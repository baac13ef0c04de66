/*
 * Supplies one shared transition that changes nothing, plus a factory that returns that same
 * instance for every load.
 */
package app.transition;

import app.load.DataSource;

public class NoTransition implements Transition {

    static final NoTransition noOpTransition = new NoTransition();

    private static final TransitionFactory noOpFactory = new NoOpFactory();

    public static Transition getNoOpTransition() {
        return noOpTransition;
    }

    public static TransitionFactory getNoOpFactory() {
        return noOpFactory;
    }

    /**
     * Returning false tells the caller that no drawable was set, so the caller must show the
     * resource itself.
     */
    @Override
    public boolean transition(Object resource, ViewAdapter viewAdapter) {
        // Do nothing
        return false;
    }

    public static class NoOpFactory implements TransitionFactory {

        public NoOpFactory() { }

        @Override
        public Transition build(DataSource dataSource, boolean isFirstImage) {
            return noOpTransition;
        }
    }
}
