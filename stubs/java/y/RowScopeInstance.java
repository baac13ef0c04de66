package y;

/* Stand-in for androidx.compose.foundation.layout.RowScopeInstance. */
public class RowScopeInstance implements x_2 {
   public static final RowScopeInstance INSTANCE = new RowScopeInstance();
}
