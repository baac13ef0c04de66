package m0;

/*
 * Stand-in for androidx.compose.runtime.MutableState (also app.frame.o1_2): a value whose change
 * re-runs the compositions that are showing.
 */
public class o1_2<T> implements app.frame.o1_2 {
   private T value;

   public o1_2(T value) {
      this.value = value;
   }

   public T getValue() {
      return value;
   }

   @Override
   public T getValue_2() {
      return value;
   }

   @Override
   @SuppressWarnings("unchecked")
   public void setValue(Object value) {
      if (!java.util.Objects.equals(this.value, value)) {
         this.value = (T) value;
         androidx.compose.ui.platform.ComposeView.invalidateAll();
      }
   }
}
