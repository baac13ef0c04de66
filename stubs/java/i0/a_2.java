package i0;

/* Stand-in for androidx.compose.material.icons.filled.VisibilityKt (minified): an icon is its name. */
public class a_2 {
   public static String a(h0.a_2 icons) {
      return "Visibility";
   }
}
