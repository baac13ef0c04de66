package y;

/* Stand-in for androidx.compose.foundation.layout.SpacerKt: a Spacer is a plain View. */
public class SpacerKt {
   public static void Spacer(y0.Modifier modifier, m0.Composer composer, int changed) {
      composer.emit(android.view.View.class);
   }
}
