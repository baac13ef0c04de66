package androidx.compose.foundation.layout;

import y0.Modifier;
import y0.h_2;

/* Stand-in for androidx.compose.foundation.layout.SizeKt (minified members): sizes are carried, not drawn. */
public class SizeKt {
   /** fillMaxSize$default. */
   public static h_2 d(Modifier modifier, float fraction, int mask, Object marker) {
      return modifier.with("fillMaxSize", (mask & 1) != 0 ? 1f : fraction);
   }

   /** fillMaxWidth$default. */
   public static h_2 f(Modifier modifier, float fraction, int mask, Object marker) {
      return modifier.with("fillMaxWidth", (mask & 1) != 0 ? 1f : fraction);
   }

   /** size-VpY3zN4. */
   public static h_2 m(Modifier modifier, float width, float height) {
      return modifier.with("size", width, height);
   }

   /** wrapContentHeight$default. */
   public static h_2 p(Modifier modifier, Object align, boolean unbounded, int mask, Object marker) {
      return modifier.with("wrapContentHeight", align);
   }

   /** wrapContentSize$default. */
   public static h_2 r(Modifier modifier, Object align, boolean unbounded, int mask, Object marker) {
      return modifier.with("wrapContentSize", align);
   }
}
