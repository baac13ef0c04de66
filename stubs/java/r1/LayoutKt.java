package r1;

/* Stand-in for androidx.compose.ui.layout.LayoutKt: materializerOf gives a node's view what its modifier asks (clickable). */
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
         ((m0.Composer) composer).modifyNode(modifier);
         return kotlin.Unit.INSTANCE;
      }

      @Override
      public Object invoke(Object updater, Object composer, Object changed) {
         return j(updater, composer, changed);
      }
   }
}
