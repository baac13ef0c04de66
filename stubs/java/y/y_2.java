package y;

/* Stand-in for androidx.compose.foundation.layout.RowScopeInstance under its minified name. */
public class y_2 extends RowScopeInstance {
   public static final y_2 a = new y_2();
}
