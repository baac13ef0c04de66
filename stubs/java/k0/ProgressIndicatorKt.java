package k0;

import android.widget.ProgressBar;

/* Stand-in for androidx.compose.material3.ProgressIndicatorKt: a CircularProgressIndicator is an indeterminate ProgressBar. */
public class ProgressIndicatorKt {
   public static void CircularProgressIndicator(y0.Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, m0.Composer composer, int changed, int defaults) {
      composer.emit(ProgressBar.class).setIndeterminate(true);
   }
}
