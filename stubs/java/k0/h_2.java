package k0;

/* Stand-in for androidx.compose.material3.CardKt under its minified name. */
public class h_2 extends CardKt {
   public static void a(y0.Modifier modifier, Object shape, Object colors, Object elevation, Object border, Object content, m0.Composer composer, int changed, int defaults) {
      Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
   }
}
