// Stand-in for the Google VR SDK's VrPanoramaView (com.google.vr:sdk-panowidget, not served): a plain view that shows
// the panorama bitmap it is given flat, and reports to its listener, after the call returns as the widget does,
// that it loaded, or an error when there is no usable bitmap or the view was shut down.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.vr.sdk.widgets.common.VrWidgetView;

public class VrPanoramaView extends VrWidgetView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VrPanoramaEventListener listener;
    private Bitmap bitmap;
    private Options options;

    public VrPanoramaView(Context context) {
        super(context);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        this.listener = listener;
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        String error = shutDown ? "The view was shut down"
                : bitmap == null ? "No image" : bitmap.isRecycled() ? "The image was recycled"
                : bitmap.getWidth() == 0 || bitmap.getHeight() == 0 ? "The image is empty" : null;
        if (error == null) {
            this.bitmap = bitmap;
            this.options = options != null ? options : new Options();
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(bitmap);
            removeAllViews();
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        main.post(() -> {
            if (listener == null) return;
            if (error == null) listener.onLoadSuccess();
            else listener.onLoadError(error);
        });
    }

    @Override
    public void shutdown() {
        super.shutdown();
        bitmap = null;
    }

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }
}
