package m0;

/* Stand-in for androidx.compose.runtime.RecomposeScopeImplKt. */
public class RecomposeScopeImplKt {
   public static int updateChangedFlags(int flags) {
      return flags;
   }
}
