package k0;

/* Stand-in for androidx.compose.material3.SwitchDefaults. */
public class SwitchDefaults {
   public static final SwitchDefaults INSTANCE = new SwitchDefaults();

   public static final int $stable = 0;

   public SwitchColors colors(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, m0.Composer composer, int changed0, int changed1, int defaults) {
      return new SwitchColors(new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15});
   }
}
