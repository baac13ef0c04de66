package m0;

/* Stand-in for androidx.compose.runtime.CompositionLocalMap under its minified names (m0 and app.frame). */
public class w_2 extends CompositionLocalMap implements app.frame.w_2 {
   static final w_2 EMPTY = new w_2();
}
