package t1;

import m0.Composer;

/* Stand-in for androidx.compose.ui.node.ComposeUiNode: the setters a layout node is built with. */
public class ComposeUiNode {
   public static final Companion Companion = new Companion();

   public static class Companion {
      /** The node constructor (unused: the stand-in composer makes nodes itself). */
      public Fn a() {
         return new Fn(0);
      }

      /** setCompositeKeyHash. */
      public Fn b() {
         return new Fn(0);
      }

      /** setMeasurePolicy: the policy makes the node's view. */
      public Fn c() {
         return new Fn(1);
      }

      /** setResolvedCompositionLocals. */
      public Fn e() {
         return new Fn(0);
      }
   }

   /** One node function, callable under the real and the minified function names. */
   public static final class Fn implements io.a_2, io.Function0, io.p_2, io.Function2 {
      private final int role;

      Fn(int role) {
         this.role = role;
      }

      @Override
      public Object f() {
         return null;
      }

      @Override
      public Object invoke() {
         return null;
      }

      @Override
      public Object p(Object node, Object value) {
         if (role == 1 && node instanceof Composer.Node) {
            ((Composer.Node) node).setPolicy(value);
         }
         return kotlin.Unit.INSTANCE;
      }

      @Override
      public Object invoke(Object node, Object value) {
         return p(node, value);
      }
   }
}
