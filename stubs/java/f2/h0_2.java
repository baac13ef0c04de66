package f2;

/* Stand-in for androidx.compose.ui.text.input.PasswordVisualTransformation (minified): the text field masks its text. */
public class h0_2 extends z0_2 {
   final char mask;

   public h0_2(char mask, int defaults, Object marker) {
      this.mask = (defaults & 1) != 0 ? '\u2022' : mask;
   }
}
