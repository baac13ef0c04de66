package k0;

/* Stand-in for androidx.compose.material3.CardDefaults. */
public class CardDefaults {
   public static final CardDefaults INSTANCE = new CardDefaults();

   public static final int $stable = 0;

   public CardColors cardColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, m0.Composer composer, int changed, int defaults) {
      return new CardColors(containerColor);
   }
}
