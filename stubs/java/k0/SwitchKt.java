package k0;

import android.widget.Switch;


/* Stand-in for androidx.compose.material3.SwitchKt: a Switch view whose toggles call onCheckedChange. */
public class SwitchKt {
   public static void Switch(boolean checked, Object onCheckedChange, y0.Modifier modifier, Object thumbContent, boolean enabled, SwitchColors colors, Object interactionSource, m0.Composer composer, int changed, int defaults) {
      Switch view = composer.emit(Switch.class);
      view.setOnCheckedChangeListener(null);
      view.setChecked(checked);
      view.setEnabled((defaults & 16) != 0 || enabled);
      view.setOnCheckedChangeListener((button, isChecked) -> {
         if (onCheckedChange != null) {
            m0.Composer.call(onCheckedChange, isChecked);
         }
      });
      if (thumbContent != null) {
         composer.pushSink(view);
         m0.Composer.call(thumbContent, composer, 0);
         composer.pop();
      }
   }
}
