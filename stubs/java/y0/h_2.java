package y0;

/* Stand-in for androidx.compose.ui.Modifier under its minified name. */
public class h_2 extends Modifier {
   public static final a_2 a_5 = new a_2();

   h_2(Modifier outer, String name, Object[] args) {
      super(outer, name, args);
   }

   /** then. */
   public h_2 i(Modifier other) {
      return with("then", other);
   }

   public static class a_2 extends h_2 {
      a_2() {
         super(null, null, null);
      }
   }
}
