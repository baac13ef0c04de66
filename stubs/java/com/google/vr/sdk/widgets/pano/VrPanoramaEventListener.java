// Stand-in for the Google VR SDK's VrPanoramaEventListener (com.google.vr:sdk-panowidget, not served).
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {
    public void onLoadSuccess() {}

    public void onLoadError(String errorMessage) {}
}
