package f2;

/* Stand-in for androidx.compose.ui.text.input.VisualTransformation (minified): how a text field shows its text. */
public class z0_2 {
   public static final a_2 a = new a_2();

   static final z0_2 NONE = new z0_2();

   public static class a_2 {
      /** None: the text as it is. */
      public z0_2 c() {
         return NONE;
      }
   }
}
