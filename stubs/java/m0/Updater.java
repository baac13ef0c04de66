package m0;


/* Stand-in for androidx.compose.runtime.Updater: sets a value on the layout node being built. */
public class Updater {
   public static Composer a(Composer composer) {
      return composer;
   }

   public static void b(Composer composer, Object value, Object block) {
      composer.apply(value, block);
   }
}
