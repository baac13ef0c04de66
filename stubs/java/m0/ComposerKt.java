package m0;

/* Stand-in for androidx.compose.runtime.ComposerKt: tracing is never in progress. */
public class ComposerKt {
   public static boolean isTraceInProgress() {
      return false;
   }

   public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
   }

   public static void traceEventEnd() {
   }

   public static boolean G() {
      return isTraceInProgress();
   }

   public static void S(int key, int dirty1, int dirty2, String info) {
   }

   public static void R() {
   }
}
