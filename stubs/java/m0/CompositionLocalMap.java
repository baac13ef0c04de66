package m0;

/* Stand-in for androidx.compose.runtime.CompositionLocalMap: the stand-in has no composition locals. */
public class CompositionLocalMap {
}
