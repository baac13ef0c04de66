package u0;

/* Stand-in for androidx.compose.runtime.internal.ComposableLambda under its minified name. */
public class a_2 extends ComposableLambda implements io.p_2, io.q_2, io.r_2 {
   a_2(int key, Object block) {
      super(key, block);
   }

   @Override
   public Object p(Object composer, Object changed) {
      return invoke(composer, changed);
   }

   @Override
   public Object j(Object p1, Object composer, Object changed) {
      return invoke(p1, composer, changed);
   }
}
