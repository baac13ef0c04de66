/*
 * Draws one row of the active-users names list. It takes the name at index from names and shows it
 * with t0_2.a on the item background from AppColors, in the item text colour, with 30 units of
 * side inset and 10 units of inner padding. names must be the same list whose size the screen
 * passed as the row count.
 */
package usersettings.components;

import java.util.List;

import k0.t0_2;

import theme.AppColors;

import vn.v_2;

public final class ListItemContent extends jo.p_2 implements io.r_2 {
   final List names;

   public ListItemContent(List names) {
      super(4);
      this.names = names;
   }

   public final void invokeListItem(z.b_2 $this$item, int index, m0.l_2 $composer, int $changed) {
      // Dirty flags for the item scope and index when the caller did not provide them
      int $dirty;
      // The flags are filled only when the caller left a slot empty. For bits 1 to 3, Q(item)
      // chooses 4 over 2; changed 0 with Q false gives 2.
      if (($changed & 14) == 0) {
         $dirty = $changed | ($composer.Q($this$item) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      // Bits 4 to 6 are filled the same way from h(index): 32 when it is true, 16 when it is
      // false.
      if (($changed & 112) == 0) {
         $dirty |= $composer.h(index) ? 32 : 16;
      }

      // For example, with changed 128 and both Q and h false, dirty is 128 | 2 | 16 = 146, and 146
      // & 731 = 146, so the row is skipped when t() is true. With changed 0 the result is 18 and
      // the row is drawn.
      if (($dirty & 731) == 146 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
         }

         String text = (String)this.names.get(index);
         y0.h_2 modifier = androidx.compose.foundation.layout.h_2.j(androidx.compose.foundation.layout.k_2.f(y0.h_2.a_5, 0.0F, 1, null), l2.i_2.f(30), 0.0F, 2, null);
         AppColors colors = AppColors.INSTANCE;
         y0.h_2 paddedModifier = androidx.compose.foundation.layout.h_2.h(androidx.compose.foundation.c_2.b(modifier, colors.getItemBackground(), null, 2, null), l2.i_2.f(10));
         e2.q_2 family = e2.q_2.b.a();
         long color = colors.getItemTextColor();
         jo.o_2.e(text, "it");
         t0_2.a(text, paddedModifier, color, 0L, null, family, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 197040, 0, 131032);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object n(Object item, Object index, Object composer, Object changed) {
      this.invokeListItem((z.b_2)item, ((Number)index).intValue(), (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
