package z;


/* Stand-in for androidx.compose.foundation.lazy.LazyListScope's item$default (minified). */
public class w_2 {
   public static void a(x_2 scope, Object key, Object contentType, Object content, int mask, Object marker) {
      scope.item(content);
   }
}
