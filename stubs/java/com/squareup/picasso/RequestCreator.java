package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.File;

/**
 * Stand-in for Picasso's RequestCreator: decodes the file on a background thread, scales it to
 * the size given to e(w, h) (Picasso's resize) and sets it on the view on the main thread.
 */
public class RequestCreator {
    private final File file;
    private int targetWidth;
    private int targetHeight;

    RequestCreator(File file) {
        this.file = file;
    }

    public RequestCreator e(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    public void into(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            if (targetWidth > 0 && targetHeight > 0) {
                while (bounds.outWidth / (options.inSampleSize * 2) >= targetWidth
                        && bounds.outHeight / (options.inSampleSize * 2) >= targetHeight) {
                    options.inSampleSize *= 2;
                }
            }
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
            if (decoded == null) return;
            final Bitmap bitmap = targetWidth > 0 && targetHeight > 0
                    ? Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true) : decoded;
            main.post(() -> view.setImageBitmap(bitmap));
        }, "picasso-stand-in").start();
    }
}
