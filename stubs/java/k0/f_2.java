package k0;

/* Stand-in for androidx.compose.material3.CardDefaults under its minified name. */
public class f_2 extends CardDefaults {
   public static final f_2 a = new f_2();

   public static final int b = 0;

   /** cardColors. */
   public CardColors b(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, m0.Composer composer, int changed, int defaults) {
      return cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, changed, defaults);
   }
}
