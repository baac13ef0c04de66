package k0;

import android.widget.LinearLayout;


/* Stand-in for androidx.compose.material3.CardKt: a Card is a vertical LinearLayout holding its content. */
public class CardKt {
   public static void Card(y0.Modifier modifier, Object shape, Object colors, Object elevation, Object border, Object content, m0.Composer composer, int changed, int defaults) {
      LinearLayout card = composer.open(LinearLayout.class);
      card.setOrientation(LinearLayout.VERTICAL);
      if (modifier != null) {
         modifier.applyTo(card);
      }
      m0.Composer.call(content, y.g_2.a, composer, 0);
      composer.pop();
   }
}
