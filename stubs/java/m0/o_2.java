package m0;

/* Stand-in for androidx.compose.runtime.ComposerKt under its minified name. */
public class o_2 extends ComposerKt {
}
