/*
 * Builds a TransitionDrawable that fades from the view's current drawable to a newly loaded one
 * over a set duration, then installs it through the ViewAdapter.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeFactory implements Transition {

    private final int duration;
    private final boolean crossFade;

    public CrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object resource, ViewAdapter viewAdapter) {
        return crossFadeDrawable((Drawable) resource, viewAdapter);
    }

    public boolean crossFadeDrawable(Drawable result, ViewAdapter viewAdapter) {
        TransitionDrawable transitionDrawable;
        Drawable currentDrawable = viewAdapter.getCurrentDrawable();
        if (currentDrawable == null) {
            // Fade in from a transparent drawable when the view holds nothing yet.
            currentDrawable = new ColorDrawable(Color.TRANSPARENT);
        }

        // Layer 0 is the old drawable and layer 1 the new one, and startTransition fades toward
        // layer 1 over duration milliseconds.
        transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable,  result});
        // With cross-fade off, the first layer stays opaque while the second fades in over it.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        viewAdapter.setDrawable(transitionDrawable);
        // Always reports that a transition was applied.
        return true;
    }
}
