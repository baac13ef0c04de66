package l2;

/* Stand-in for androidx.compose.ui.unit.Dp: a dp value is its float. */
public class Dp {
   /** constructor-impl. */
   public static float f(float value) {
      return value;
   }
}
