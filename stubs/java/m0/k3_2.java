package m0;

/* Stand-in for androidx.compose.runtime.SnapshotStateKt under its minified name (also app.frame.k3_2). */
public class k3_2 {
   /** mutableStateOf$default: the policy is always structural equality. */
   public static o1_2 j(Object value, Object policy, int mask, Object marker) {
      return new o1_2<>(value);
   }
}
