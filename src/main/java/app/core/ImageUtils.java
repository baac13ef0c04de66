/*
 * Picks and loads images. launchMediaPicker sends the given launcher a visual-media pick request
 * limited to images. loadBitmap decodes a content URI into a bitmap, then caps it at 2048 pixels
 * on a side through BitmapUtils.scaleDownBitmap.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

import f.ActivityResultLauncher;
import f.PickVisualMediaRequestKt;
import g.PickVisualMedia;
import jo.DefaultConstructorMarker;
import jo.Intrinsics;

public abstract class ImageUtils {

    public static final ImageHelpers companion = new ImageHelpers(null);

    public static final class ImageHelpers {

        public ImageHelpers(DefaultConstructorMarker marker) {
            this();
        }

        private ImageHelpers() {}

        public final void launchMediaPicker(ActivityResultLauncher pickMedia) {
            Intrinsics.checkNotNullParameter(pickMedia, "pickMedia");

            pickMedia.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageOnly.INSTANCE));
        }

        /**
         * IOException from opening or decoding the URI is passed on to the caller.
         */
        public final Bitmap loadBitmap(Context context, Uri uri) throws IOException {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Bitmap bitmap;
            // API 28 and later decode through ImageDecoder from a content-resolver source; older
            // versions open a stream and decode it with BitmapFactory.
            if (Build.VERSION.SDK_INT >= 28) {
                android.graphics.ImageDecoder.Source source = android.graphics.ImageDecoder.createSource(context.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver,uri)");
                Bitmap decodedBitmap = ImageDecoder.decodeBitmap(source);
                Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeBitmap(source)");
                bitmap = BitmapUtils.scaleDownBitmap(decodedBitmap);
                Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                val so\u2026age(bitmap)\n            }");
            } else {
                // try-with-resources closes the stream even if decoding throws. An undecodable
                // image gives a null bitmap here, and scaleDownBitmap then throws
                // NullPointerException.
                try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapUtils.scaleDownBitmap(BitmapFactory.decodeStream(input));
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                ImageR\u2026oString()))\n            }");
            }
            return bitmap;
        }

    }
}
