package m0;

/* Stand-in for androidx.compose.runtime.SkippableUpdater: wraps the composer handed to a node's modifier. */
public class SkippableUpdater {
   public static Composer b(Composer composer) {
      return composer;
   }

   public static Composer a(Composer composer) {
      return composer;
   }
}
