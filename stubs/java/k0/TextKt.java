package k0;

/* Stand-in for androidx.compose.material3.TextKt: Text is a TextView (or the label of the button it is in). */
public class TextKt {
   public static void Text(String text, y0.Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, m0.Composer composer, int changed, int changed1, int defaults) {
      composer.text(text);
   }
}
