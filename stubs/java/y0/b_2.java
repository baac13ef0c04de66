package y0;

/* Stand-in for androidx.compose.ui.Alignment under its minified name. */
public class b_2 extends Alignment {
   public static final a_2 a = new a_2();

   b_2(String name) {
      super(name);
   }

   public static class a_2 extends Alignment.Companion {
   }

   /** Alignment.Horizontal. */
   public static class b_3 extends Alignment {
      b_3(String name) {
         super(name);
      }
   }

   /** Alignment.Vertical. */
   public static class c_2 extends Alignment.Vertical {
      c_2(String name) {
         super(name);
      }
   }
}
