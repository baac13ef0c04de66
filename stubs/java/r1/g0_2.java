package r1;

/* Stand-in for androidx.compose.ui.layout.MeasurePolicy under its minified name. */
public class g0_2 extends MeasurePolicy {
   public g0_2(int kind, Object arrangement, Object alignment) {
      super(kind, arrangement, alignment);
   }
}
