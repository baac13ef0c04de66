package u0;


import m0.Composer;

/*
 * Stand-in for androidx.compose.runtime.internal.ComposableLambda: a composable lambda run in its own
 * group (its key), callable under the real and the minified function names.
 */
public class ComposableLambda implements io.Function2, io.Function3, io.Function4 {
   final int key;

   final Object block;

   ComposableLambda(int key, Object block) {
      this.key = key;
      this.block = block;
   }


   @Override
   public Object invoke(Object composer, Object changed) {
      ((Composer) composer).startRestartGroup(key);
      Composer.call(block, composer, changed);
      ((Composer) composer).endRestartGroup();
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object composer, Object changed) {
      ((Composer) composer).startRestartGroup(key);
      Composer.call(block, p1, composer, changed);
      ((Composer) composer).endRestartGroup();
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object p2, Object composer, Object changed) {
      ((Composer) composer).startRestartGroup(key);
      Composer.call(block, p1, p2, composer, changed);
      ((Composer) composer).endRestartGroup();
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public Object n(Object p1, Object p2, Object composer, Object changed) {
      return invoke(p1, p2, composer, changed);
   }
}
