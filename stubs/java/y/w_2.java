package y;

/* Stand-in for androidx.compose.foundation.layout.RowScope's weight (weight$default): carried on the modifier. */
public class w_2 {
   public static y0.h_2 a(x_2 scope, y0.Modifier modifier, float weight, boolean fill, int mask, Object marker) {
      return modifier.with("weight", weight);
   }
}
