package v;

import android.widget.ImageView;

/* Stand-in for androidx.compose.foundation.ImageKt (minified): an Image is a plain ImageView. */
public class s_2 {
   public static void a(Object painter, String contentDescription, y0.Modifier modifier, Object alignment, Object contentScale, float alpha, Object colorFilter, m0.Composer composer, int changed, int defaults) {
      ImageView view = composer.emit(ImageView.class);
      view.setTag(painter);
      composer.describe(view, contentDescription);
   }
}
