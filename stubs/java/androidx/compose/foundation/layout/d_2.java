package androidx.compose.foundation.layout;

/* Stand-in for androidx.compose.foundation.layout.BoxScopeInstance under its minified name. */
public class d_2 extends BoxScopeInstance {
   public static final d_2 a = new d_2();
}
