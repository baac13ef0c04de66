package androidx.compose.foundation.layout;

import y0.Modifier;

/* Stand-in for androidx.compose.foundation.layout.BoxScopeInstance: alignment is carried on the modifier. */
public class BoxScopeInstance {
   public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

   public y0.h_2 align(Modifier modifier, Object alignment) {
      return modifier.with("align", alignment);
   }
}
