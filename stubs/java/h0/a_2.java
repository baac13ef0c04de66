package h0;

/* Stand-in for androidx.compose.material.icons.Icons.Filled (minified). */
public class a_2 {
   public static final a_2 a = new a_2();
}
