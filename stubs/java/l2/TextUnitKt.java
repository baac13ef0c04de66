package l2;

/* Stand-in for androidx.compose.ui.unit.TextUnitKt: a text size in sp, packed as Compose packs it. */
public class TextUnitKt {
   /** getSp(Int). */
   public static long f(int value) {
      return 0x1_0000_0000L | (Float.floatToRawIntBits(value) & 0xFFFF_FFFFL);
   }
}
