package z;

import java.util.ArrayList;


/* Stand-in for androidx.compose.foundation.lazy.LazyListScope (minified): collects a LazyColumn's items. */
public class x_2 implements b_2 {
   final ArrayList<Object> items = new ArrayList<>();

   final ArrayList<Integer> counts = new ArrayList<>();

   /** items(count, key, contentType, itemContent): itemContent gets (item scope, index, composer, changed). */
   public void b(int count, Object key, Object contentType, Object itemContent) {
      items.add(itemContent);
      counts.add(count);
   }

   void item(Object content) {
      items.add(content);
      counts.add(-1);
   }

   /** Runs every item's content, each in its own group. */
   void compose(m0.Composer composer) {
      for (int i = 0; i < items.size(); i++) {
         composer.startReplaceableGroup(i);
         if (counts.get(i) < 0) {
            m0.Composer.call(items.get(i), this, composer, 0);
         } else {
            for (int index = 0; index < counts.get(i); index++) {
               composer.startReplaceableGroup(index);
               m0.Composer.call(items.get(i), this, index, composer, 0);
               composer.endReplaceableGroup();
            }
         }
         composer.endReplaceableGroup();
      }
   }
}
