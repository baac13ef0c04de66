package r1;

/* Stand-in for androidx.compose.ui.layout.LayoutKt: materializerOf carries a node's modifier (not drawn). */
public class LayoutKt {
   public static Materializer a(Object modifier) {
      return new Materializer(modifier);
   }

   /** The function that applies a modifier to the node being built. */
   public static final class Materializer implements io.q_2, io.Function3 {
      final Object modifier;

      Materializer(Object modifier) {
         this.modifier = modifier;
      }

      @Override
      public Object j(Object updater, Object composer, Object changed) {
         return kotlin.Unit.INSTANCE;
      }

      @Override
      public Object invoke(Object updater, Object composer, Object changed) {
         return j(updater, composer, changed);
      }
   }
}
