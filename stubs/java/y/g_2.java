package y;

/* Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance under its minified name. */
public class g_2 extends ColumnScopeInstance {
   public static final g_2 a = new g_2();
}
