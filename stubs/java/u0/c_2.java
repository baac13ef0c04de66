package u0;

/* Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under its minified name. */
public class c_2 extends ComposableLambdaKt {
   public static a_2 c(int key, boolean tracked, Object block) {
      return new a_2(key, block);
   }

   public static a_2 b(m0.Composer composer, int key, boolean tracked, Object block) {
      return new a_2(key, block);
   }
}
