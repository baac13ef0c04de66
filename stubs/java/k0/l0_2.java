package k0;

/* Stand-in for androidx.compose.material3.TextFieldColors (minified): carried, not drawn. */
public class l0_2 {
   final long[] colors;

   l0_2(long[] colors) {
      this.colors = colors;
   }
}
