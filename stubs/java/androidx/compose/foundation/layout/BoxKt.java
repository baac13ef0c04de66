package androidx.compose.foundation.layout;

import r1.MeasurePolicy;

/* Stand-in for androidx.compose.foundation.layout.BoxKt: a Box is shown as a FrameLayout. */
public class BoxKt {
   public static r1.g0_2 rememberBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints, m0.Composer composer, int changed) {
      return new r1.g0_2(MeasurePolicy.BOX, null, alignment);
   }

   public static r1.g0_2 g(Object alignment, boolean propagateMinConstraints, m0.Composer composer, int changed) {
      return rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
   }
}
