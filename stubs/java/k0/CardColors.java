package k0;

/* Stand-in for androidx.compose.material3.CardColors: carried, not drawn. */
public class CardColors {
   final long container;

   CardColors(long container) {
      this.container = container;
   }
}
