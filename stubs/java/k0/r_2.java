package k0;

import android.widget.ImageView;

/* Stand-in for androidx.compose.material3.IconKt (minified): an Icon is a plain ImageView (or describes the button it is in). */
public class r_2 {
   /** Icon(Painter). */
   public static void a(Object painter, String contentDescription, y0.Modifier modifier, long tint, m0.Composer composer, int changed, int defaults) {
      b(painter, contentDescription, modifier, tint, composer, changed, defaults);
   }

   /** Icon(ImageVector). */
   public static void b(Object image, String contentDescription, y0.Modifier modifier, long tint, m0.Composer composer, int changed, int defaults) {
      ImageView view = composer.emit(ImageView.class);
      view.setTag(image);
      composer.describe(view, contentDescription);
   }
}
