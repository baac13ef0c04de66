package w1;

/* Stand-in for androidx.compose.ui.res.StringResources_androidKt (minified): stringResource. */
public class e_2 {
   public static String a(int id, m0.Composer composer, int changed) {
      return composer.getContext().getString(id);
   }
}
