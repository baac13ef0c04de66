package w1;

/* Stand-in for androidx.compose.ui.res.PainterResources_androidKt (minified): painterResource, a painter being its drawable id. */
public class c_2 {
   public static Integer d(int id, m0.Composer composer, int changed) {
      return id;
   }
}
