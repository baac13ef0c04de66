package k0;

import android.widget.ImageButton;


/* Stand-in for androidx.compose.material3.IconButtonKt (minified): an ImageButton described by the icon its content emits. */
public class q_2 {
   public static void a(Object onClick, y0.Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object content, m0.Composer composer, int changed, int defaults) {
      ImageButton button = composer.emit(ImageButton.class);
      button.setOnClickListener(v -> m0.Composer.call(onClick));
      button.setEnabled((defaults & 4) != 0 || enabled);
      if (modifier != null) {
         modifier.applyTo(button);
      }
      composer.pushSink(button);
      m0.Composer.call(content, composer, 0);
      composer.pop();
   }
}
