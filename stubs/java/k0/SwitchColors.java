package k0;

/* Stand-in for androidx.compose.material3.SwitchColors: carried, not drawn. */
public class SwitchColors {
   final long[] colors;

   SwitchColors(long[] colors) {
      this.colors = colors;
   }
}
