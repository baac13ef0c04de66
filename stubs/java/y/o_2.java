package y;

/* Stand-in for androidx.compose.foundation.layout.PaddingValues: carried, not drawn. */
public class o_2 {
   final float horizontal;

   final float vertical;

   public o_2(float horizontal, float vertical) {
      this.horizontal = horizontal;
      this.vertical = vertical;
   }
}
