package m0;


/* Stand-in for androidx.compose.runtime.ScopeUpdateScope: keeps how to re-run a restart group. */
public interface ScopeUpdateScope {
   void updateScope(Object block);
}
