package y;

/* Stand-in for androidx.compose.foundation.layout.RowKt under its minified name. */
public class v_2 extends RowKt {
   public static r1.g0_2 a(Object horizontalArrangement, Object verticalAlignment, m0.Composer composer, int changed) {
      return rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
   }
}
