package k0;

/* Stand-in for androidx.compose.material3.ButtonColors (minified): carried, not drawn. */
public class a_2 {
   final long container;

   final long content;

   a_2(long container, long content) {
      this.container = container;
      this.content = content;
   }
}
