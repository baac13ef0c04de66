package i0;

/* Stand-in for androidx.compose.material.icons.filled.VisibilityOffKt (minified): an icon is its name. */
public class b_2 {
   public static String a(h0.a_2 icons) {
      return "VisibilityOff";
   }
}
