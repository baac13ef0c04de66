package y;

import r1.MeasurePolicy;

/* Stand-in for androidx.compose.foundation.layout.ColumnKt: a Column is shown as a vertical LinearLayout. */
public class ColumnKt {
   public static r1.g0_2 columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, m0.Composer composer, int changed) {
      return new r1.g0_2(MeasurePolicy.COLUMN, verticalArrangement, horizontalAlignment);
   }
}
