package y;

import r1.MeasurePolicy;

/* Stand-in for androidx.compose.foundation.layout.RowKt: a Row is shown as a horizontal LinearLayout. */
public class RowKt {
   public static r1.g0_2 rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, m0.Composer composer, int changed) {
      return new r1.g0_2(MeasurePolicy.ROW, horizontalArrangement, verticalAlignment);
   }
}
