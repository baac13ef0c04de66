package androidx.compose.foundation.layout;

import y0.Modifier;
import y0.h_2;

/* Stand-in for androidx.compose.foundation.layout.PaddingKt (minified members): padding is carried, not drawn. */
public class PaddingKt {
   /** PaddingValues-YgX7TsA. */
   public static y.o_2 b(float horizontal, float vertical) {
      return new y.o_2(horizontal, vertical);
   }

   /** padding-3ABfNKs. */
   public static h_2 h(Modifier modifier, float all) {
      return modifier.with("padding", all, all, all, all);
   }

   /** padding-VpY3zN4. */
   public static h_2 i(Modifier modifier, float horizontal, float vertical) {
      return modifier.with("padding", horizontal, vertical, horizontal, vertical);
   }

   /** padding-VpY3zN4$default. */
   public static h_2 j(Modifier modifier, float horizontal, float vertical, int mask, Object marker) {
      return i(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
   }

   /** padding-qDBjuR0. */
   public static h_2 k(Modifier modifier, float start, float top, float end, float bottom) {
      return modifier.with("padding", start, top, end, bottom);
   }

   /** padding-qDBjuR0$default. */
   public static h_2 l(Modifier modifier, float start, float top, float end, float bottom, int mask, Object marker) {
      return k(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? 0 : bottom);
   }
}
