package e1;

/* Stand-in for androidx.compose.ui.graphics.Color: colours as packed ARGB longs (carried, not drawn). */
public class Color {
   public static final Companion Companion = new Companion();

   public static class Companion {
      /** Black. */
      public long a() {
         return 0xFF000000L << 32;
      }

      /** White. */
      public long f() {
         return 0xFFFFFFFFL << 32;
      }
   }
}
