package u0;

/* Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt. */
public class ComposableLambdaKt {
   public static ComposableLambda c(int key, boolean tracked, Object block) {
      return new a_2(key, block);
   }

   public static ComposableLambda composableLambda(m0.Composer composer, int key, boolean tracked, Object block) {
      return new a_2(key, block);
   }
}
