package y;

/* Stand-in for androidx.compose.foundation.layout.ColumnScope under its minified name. */
public interface f_2 extends ColumnScope {
   /** align. */
   default y0.h_2 a(y0.Modifier modifier, Object alignment) {
      return align(modifier, alignment);
   }
}
