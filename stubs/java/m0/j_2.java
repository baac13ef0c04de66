package m0;

/* Stand-in for androidx.compose.runtime.ComposablesKt under its minified name. */
public class j_2 extends ComposablesKt {
}
