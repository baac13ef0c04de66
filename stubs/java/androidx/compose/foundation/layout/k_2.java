package androidx.compose.foundation.layout;

/* Stand-in for androidx.compose.foundation.layout.SizeKt under its minified name. */
public class k_2 extends SizeKt {
}
