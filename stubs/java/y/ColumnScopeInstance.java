package y;

/* Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance: alignment is carried on the modifier. */
public class ColumnScopeInstance implements f_2 {
   public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

   @Override
   public y0.h_2 align(y0.Modifier modifier, Object alignment) {
      return modifier.with("align", alignment);
   }
}
