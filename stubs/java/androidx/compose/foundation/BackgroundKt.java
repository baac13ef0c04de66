package androidx.compose.foundation;

import y0.Modifier;
import y0.h_2;

/* Stand-in for androidx.compose.foundation.BackgroundKt (minified members): background is carried, not drawn. */
public class BackgroundKt {
   /** background-bw27NRU. */
   public static h_2 a(Modifier modifier, long color, Object shape) {
      return modifier.with("background", color, shape);
   }

   /** background-bw27NRU$default. */
   public static h_2 b(Modifier modifier, long color, Object shape, int mask, Object marker) {
      return a(modifier, color, shape);
   }
}
