package k0;

/* Stand-in for androidx.compose.material3.ButtonDefaults (minified). */
public class b_2 {
   public static final b_2 a = new b_2();

   public static final int o = 0;

   /** buttonColors. */
   public a_2 b(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, m0.Composer composer, int changed, int defaults) {
      return new a_2(containerColor, contentColor);
   }
}
