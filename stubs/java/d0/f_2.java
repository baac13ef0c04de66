package d0;

/* Stand-in for androidx.compose.foundation.shape.RoundedCornerShape (minified): carried, not drawn. */
public class f_2 {
   final float radius;

   f_2(float radius) {
      this.radius = radius;
   }
}
