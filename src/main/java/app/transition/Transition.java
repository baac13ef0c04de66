package app.transition;

import android.graphics.drawable.Drawable;

/**
 * Applies a visual change when a loaded resource replaces what a view shows.
 */
public interface Transition {

    /**
     * Transitions the view adapter's drawable to the given resource.
     *
     * @param resource    The resource to be shown.
     * @param viewAdapter The view adapter holding the drawable to be replaced.
     * @return True if transition has been done, false if no transition is made.
     */
    boolean transition(Object resource, ViewAdapter viewAdapter);

    /**
     * Exposes needed interactions with a view when loading an image that had applied a transition
     * effect.
     */
    interface ViewAdapter {

        /**
         * Retrieves the image resource currently held in the view.
         *
         * @return The image resources as a drawable.
         */
        Drawable getCurrentDrawable();

        /**
         * Replaces resource's drawable with a given one.
         *
         * @param drawable The new drawable to replace the current one.
         */
        void setDrawable(Drawable drawable);
    }
}
