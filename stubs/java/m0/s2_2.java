package m0;


/* Stand-in for androidx.compose.runtime.ScopeUpdateScope under its minified names (m0 and app.frame). */
public interface s2_2 extends ScopeUpdateScope, app.frame.s2_2 {
   @Override
   void a(Object block);

   @Override
   default void updateScope(Object block) {
      a(block);
   }
}
