package m0;

/* Stand-in for androidx.compose.runtime.RecomposeScopeImplKt under its minified name (also app.frame.i2_2). */
public class i2_2 extends RecomposeScopeImplKt {
   public static int a(int flags) {
      return updateChangedFlags(flags);
   }
}
