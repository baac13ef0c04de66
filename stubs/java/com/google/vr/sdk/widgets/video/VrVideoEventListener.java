// Stand-in for the Google VR SDK's VrVideoEventListener (com.google.vr:sdk-videowidget, not served).
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {
    public void onLoadSuccess() {}

    public void onLoadError(String errorMessage) {}

    public void onCompletion() {}
}
