package y0;

import android.view.View;

/*
 * Stand-in for androidx.compose.ui.Modifier: a chain of named elements (padding, size, background,
 * clickable ...). The chain is carried, not drawn; only clickable acts on the view it is applied to.
 */
public class Modifier {
   public static final Companion Companion = new Companion();

   final Modifier outer;

   final String name;

   final Object[] args;

   Modifier(Modifier outer, String name, Object[] args) {
      this.outer = outer;
      this.name = name;
      this.args = args;
   }

   /** This chain followed by one more element. */
   public h_2 with(String name, Object... args) {
      return new h_2(this, name, args);
   }

   /** Gives the view what the chain asks of it: a click listener for clickable. */
   public void applyTo(View view) {
      for (Modifier m = this; m != null; m = m.outer) {
         if ("then".equals(m.name)) {
            ((Modifier) m.args[0]).applyTo(view);
         } else if ("clickable".equals(m.name)) {
            final Object onClick = m.args[0];
            view.setOnClickListener(v -> m0.Composer.call(onClick));
         }
      }
   }

   public static class Companion extends Modifier {
      Companion() {
         super(null, null, null);
      }
   }
}
