package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files of the capture screens: thumbnails, copies and pictures downloaded from the camera.
 */
public final class ImageUtils2 {

    private ImageUtils2() {
    }

    /**
     * A new file of this name in the app's thumbnail folder; a number is put before the name while one exists.
     */
    public static File createUniqueThumbnailFile(String name, Context context) {
        File dir = new File(context.getFilesDir(), "Thumbnails");
        dir.mkdirs();
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, n + "_" + name);
        }
        return file;
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static File saveFullQualityJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Saves a picture from the camera, turned by rotation degrees, in the app's image folder under this name.
     */
    public static File saveServerImage(Context context, byte[] data, int rotation, String name) {
        File file = new File(context.getDir("Images", Context.MODE_PRIVATE), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (rotation == 0) {
                out.write(data);
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                        .compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** A new empty file in the app's cache folder, for a download in progress. */
    public static File createUniqueTempFile(Context context) {
        try {
            return File.createTempFile("download", ".tmp", context.getCacheDir());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
