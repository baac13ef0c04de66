// Stand-in for the Google VR SDK's VrWidgetView (com.google.vr:sdk-commonwidget, not served): a plain Android view
// (no 3D rendering) that keeps its rendering state and display mode (1: embedded in the layout).
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VrWidgetView extends FrameLayout {
    public static final int DISPLAY_MODE_EMBEDDED = 1;

    protected boolean renderingPaused;
    protected boolean shutDown;
    protected boolean infoButtonEnabled = true;
    protected boolean transitionViewEnabled = true;
    private final int displayMode = DISPLAY_MODE_EMBEDDED;

    public VrWidgetView(Context context) {
        super(context);
    }

    public VrWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pauseRendering() {
        renderingPaused = true;
    }

    public void resumeRendering() {
        renderingPaused = false;
    }

    public void shutdown() {
        renderingPaused = true;
        shutDown = true;
        removeAllViews();
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setInfoButtonEnabled(boolean enabled) {
        infoButtonEnabled = enabled;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        transitionViewEnabled = enabled;
    }
}
