package androidx.compose.foundation.layout;

/* Stand-in for androidx.compose.foundation.layout.PaddingKt under its minified name. */
public class h_2 extends PaddingKt {
}
