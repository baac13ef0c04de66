package androidx.compose.foundation;


import y0.Modifier;
import y0.h_2;

/* Stand-in for androidx.compose.foundation.ClickableKt (minified): the view given this modifier calls onClick when clicked. */
public class e_2 {
   /** clickable-XHw0xAI$default. */
   public static h_2 e(Modifier modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask, Object marker) {
      return modifier.with("clickable", onClick);
   }
}
