package y;

/* Stand-in for androidx.compose.foundation.layout.ColumnScope. */
public interface ColumnScope {
   y0.h_2 align(y0.Modifier modifier, Object alignment);
}
