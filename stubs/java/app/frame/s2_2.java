package app.frame;


/* Stand-in for androidx.compose.runtime.ScopeUpdateScope under a second minified package name. */
public interface s2_2 {
   void a(Object block);
}
