/*
 * Caps a bitmap at 2048 pixels on one side while keeping its aspect ratio, and returns the same
 * bitmap object when both sides are under 2048.
 */
package app.core;

import android.graphics.Bitmap;

public abstract class BitmapUtils {

    public static Bitmap scaleDownBitmap(Bitmap selectedImage) {

        int width = selectedImage.getWidth();

        int height = selectedImage.getHeight();

        float bitmapRatio = (float) width / (float) height;

        // Width is tested first. For example, 4000 x 3000 gives a ratio of 1.333, so the width
        // becomes 2048 and the height (int)(2048 / 1.333) = 1536.
        if (width >= 2048) {
            width = 2048;

            height = (int) (width / bitmapRatio);

            return Bitmap.createScaledBitmap(selectedImage, width, height, false);

        } else if (height >= 2048) {

            height = 2048;
            width = (int) (height * bitmapRatio);

            return Bitmap.createScaledBitmap(selectedImage, width, height, false);
        }

        return selectedImage;
    }

}
