package y;

/* Stand-in for androidx.compose.foundation.layout.Arrangement under its minified name. */
public class a_2 extends Arrangement {
   public static final a_2 a = new a_2();
}
