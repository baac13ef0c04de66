package y;

/* Stand-in for androidx.compose.foundation.layout.ColumnKt under its minified name. */
public class e_2 extends ColumnKt {
   public static r1.g0_2 a(Object verticalArrangement, Object horizontalAlignment, m0.Composer composer, int changed) {
      return columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
   }
}
