package k0;

import android.widget.Button;


/* Stand-in for androidx.compose.material3.ButtonKt (minified): a Button whose label is the text its content emits. */
public class d_2 {
   public static void a(Object onClick, y0.Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, m0.Composer composer, int changed, int defaults) {
      Button button = composer.emit(Button.class);
      button.setOnClickListener(v -> m0.Composer.call(onClick));
      button.setEnabled((defaults & 4) != 0 || enabled);
      if (modifier != null) {
         modifier.applyTo(button);
      }
      composer.pushSink(button);
      m0.Composer.call(content, y.y_2.a, composer, 0);
      composer.pop();
   }
}
