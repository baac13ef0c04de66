package usersettings.components;

import java.util.List;

/**
 * Turns a row index into a key: invoke fetches items.get(index) and passes that element to
 * keyFactory. An index outside the list makes List.get throw IndexOutOfBoundsException.
 */
public final class ItemKeyMapper extends jo.p_2 implements io.l_2 {
   final io.l_2 $keyFactory;
   final List $items;

   public ItemKeyMapper(io.l_2 keyFactory, List items) {
      super(1);
      this.$keyFactory = keyFactory;
      this.$items = items;
   }

   public final Object invoke(int index) {
      return this.$keyFactory.e(this.$items.get(index));
   }

   @Override
   public Object e(Object index) {
      return this.invoke(((Number)index).intValue());
   }
}
