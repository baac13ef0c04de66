package app.frame;

/* Stand-in for androidx.compose.runtime.CompositionLocalMap under a second minified package name. */
public interface w_2 {
}
