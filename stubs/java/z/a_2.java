package z;

import android.widget.LinearLayout;


/* Stand-in for androidx.compose.foundation.lazy.LazyDslKt (minified): a LazyColumn is a vertical LinearLayout of all its items. */
public class a_2 {
   public static void a(y0.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content, m0.Composer composer, int changed, int defaults) {
      LinearLayout column = composer.open(LinearLayout.class);
      column.setOrientation(LinearLayout.VERTICAL);
      x_2 scope = new x_2();
      m0.Composer.call(content, scope);
      scope.compose(composer);
      composer.pop();
   }
}
