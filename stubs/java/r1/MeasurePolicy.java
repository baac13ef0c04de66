package r1;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import m0.Composer;

/* Stand-in for androidx.compose.ui.layout.MeasurePolicy: says which view lays a node out (Column, Row, Box). */
public class MeasurePolicy {
   public static final int COLUMN = 0;
   public static final int ROW = 1;
   public static final int BOX = 2;

   final int kind;

   final Object arrangement;

   final Object alignment;

   protected MeasurePolicy(int kind, Object arrangement, Object alignment) {
      this.kind = kind;
      this.arrangement = arrangement;
      this.alignment = alignment;
   }

   /** The node's view at the composer's next position: a LinearLayout for Column and Row, a FrameLayout for Box. */
   public ViewGroup claim(Composer composer) {
      if (kind == BOX) {
         return composer.emit(FrameLayout.class);
      }
      LinearLayout layout = composer.emit(LinearLayout.class);
      layout.setOrientation(kind == COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
      return layout;
   }
}
