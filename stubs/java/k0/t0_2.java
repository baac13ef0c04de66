package k0;

/* Stand-in for androidx.compose.material3.TextKt under its minified name. */
public class t0_2 extends TextKt {
   /** Text--4IGK_g. */
   public static void a(String text, y0.Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, m0.Composer composer, int changed, int changed1, int defaults) {
      Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
   }
}
