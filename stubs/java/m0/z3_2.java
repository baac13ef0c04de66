package m0;


/* Stand-in for androidx.compose.runtime.Updater under its minified name (also app.frame.z3_2). */
public class z3_2 {
   public static l_2 a(l_2 composer) {
      return composer;
   }

   public static void b(l_2 composer, Object value, Object block) {
      composer.apply(value, block);
   }
}
