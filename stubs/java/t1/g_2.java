package t1;

/* Stand-in for androidx.compose.ui.node.ComposeUiNode under its minified name. */
public class g_2 extends ComposeUiNode {
   public static final a_2 o0 = new a_2();

   public static class a_2 extends ComposeUiNode.Companion {
   }
}
