/*
 * Plays short view animations: vertical slides, slides from the right, and a half-turn rotation,
 * all built from RotateAnimation and TranslateAnimation. Every slide uses the shared default
 * duration read through getDefaultDuration, while startRotation takes its duration from the
 * caller. Slide distances come from getHeight or getWidth at call time, so a view that has not
 * been laid out yet (size 0) moves by zero and shows no motion. collapse and expand only forward
 * to fadeOut and fadeIn.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

public abstract class AnimationUtils {

    // Static properties (replacing `companion object`)
    public static final Animations companion = new Animations(null);
    public static final Animations Companion = companion;
    /**
     * In milliseconds, as passed to Animation.setDuration.
     */
    private static final long defaultDuration = 200;

    // Getter for defaultDuration
    public static long getDefaultDuration() {
        return defaultDuration;
    }

    // Static Animations class (replacing `AnimationUtils.Companion`)
    public static final class Animations {
        public Animations(DefaultConstructorMarker marker) {
            this();
        }

        private Animations() {}

        // The hamburger panel's names in the floor list.
        public final void collapse(View view, boolean fillAfter) { fadeOut(view, fillAfter); }

        public final void expand(View view, boolean fillAfter) { fadeIn(view, fillAfter); }

        public final void startRotation(View view, long duration, int repeatCount) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Turns from 0 to 180 degrees about the view's centre: pivot type 1 is relative to the
            // view itself, and 0.5f puts the pivot at half its width and height.
            Animation rotate = new RotateAnimation(0.0f, 180f, 1, 0.5f, 1, 0.5f);
            rotate.setDuration(duration);
            // repeatCount counts runs after the first, so 2 plays the half-turn three times in
            // all.
            rotate.setRepeatCount(repeatCount);
            // fillAfter keeps the turned pose after the animation ends instead of snapping back to
            // 0 degrees.
            rotate.setFillAfter(true);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
        }

        public final void slideIn(View view, boolean fillAfter) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Visibility is set before the animation starts so the view is drawn while it slides.
            view.setVisibility(View.VISIBLE);

            // Starts one full height above its place and moves down to it; a 120 px tall view
            // starts at fromY -120.
            Animation animation = new TranslateAnimation(
                    0f,
                    0f,
                    (float) 0 - view.getHeight(),
                    0f
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(fillAfter);
            view.startAnimation(animation);
        }

        public final void slideOut(View view, boolean fillAfter) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setVisibility(View.GONE);

            // Moves from its place upward by its own height, the reverse of slideIn.
            Animation animation = new TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    (float) 0 - view.getHeight()
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(fillAfter);
            view.startAnimation(animation);
        }

        public final void slideInFromRight(View linearLayout) {
            Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
            // Starts one width to the right and slides left into place; a 300 px wide view starts
            // at fromX 300. fillAfter is always true here.
            Animation animation = new TranslateAnimation(
                    linearLayout.getWidth(), // fromXDelta
                    0f,                      // toXDelta
                    0f,                      // fromYDelta
                    0f                       // toYDelta
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(true);
            linearLayout.startAnimation(animation);
        }

        public final void slideOutToRight(View linearLayout) {
            Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
            // Mirror of slideInFromRight: ends one width to the right and, with fillAfter true,
            // stays drawn there.
            Animation animation = new TranslateAnimation(
                    0f,
                    linearLayout.getWidth(),
                    0f,
                    0f
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(true);
            linearLayout.startAnimation(animation);
        }

        public final void fadeOut(View view, boolean fillAfter) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Moves from its place downward by its own height.
            Animation animation = new TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    view.getHeight()
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(fillAfter);
            view.startAnimation(animation);
            view.setVisibility(View.INVISIBLE);
            view.clearAnimation();
        }

        public final void fadeIn(View view, boolean fillAfter) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Starts one height below its place and rises into it; the view is made visible right
            // after the animation starts.
            Animation animation = new TranslateAnimation(
                    0f,
                    0f,
                    view.getHeight(),
                    0f
            );
            animation.setDuration(AnimationUtils.getDefaultDuration());
            animation.setFillAfter(fillAfter);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }
    }
}
