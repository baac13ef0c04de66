package e1;

/* Stand-in for androidx.compose.ui.graphics.Color under its minified name. */
public class q1_2 extends Color {
   public static final a_2 b = new a_2();

   public static class a_2 extends Color.Companion {
   }
}
