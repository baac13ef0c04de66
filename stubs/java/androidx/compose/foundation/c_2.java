package androidx.compose.foundation;

/* Stand-in for androidx.compose.foundation.BackgroundKt under its minified name. */
public class c_2 extends BackgroundKt {
}
