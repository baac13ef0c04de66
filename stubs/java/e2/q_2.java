package e2;

/* Stand-in for androidx.compose.ui.text.font.FontWeight under its minified name. */
public class q_2 extends FontWeight {
   public static final a_2 b = new a_2();

   q_2(int weight) {
      super(weight);
   }

   public static class a_2 extends FontWeight.Companion {
   }
}
