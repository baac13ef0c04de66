package androidx.compose.foundation.layout;

/* Stand-in for androidx.compose.foundation.layout.BoxKt under its minified name. */
public class b_2 extends BoxKt {
}
