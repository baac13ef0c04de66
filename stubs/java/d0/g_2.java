package d0;

/* Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (minified). */
public class g_2 {
   /** RoundedCornerShape-0680j_4. */
   public static f_2 c(float radius) {
      return new f_2(radius);
   }
}
