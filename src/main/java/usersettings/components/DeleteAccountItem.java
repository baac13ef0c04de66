/*
 * A lazy-list item that shows ActiveUsersCard only when the user is an EC user or an admin; for
 * anyone else it draws nothing. The card gets the activeUsers list and a callback that flips the
 * screen-wide showActiveUsers flag, which the screen then reads to add or remove the names list.
 */
package usersettings.components;

import java.util.List;

import m0.o1_2;

import account.security.UserData;

import vn.v_2;

final class DeleteAccountItem extends jo.p_2 implements io.q_2 {
   final UserData $userData;
   final o1_2 $showActiveUsers;
   final List $activeUsers;

   DeleteAccountItem(UserData userData, o1_2 showActiveUsers, List activeUsers) {
      super(3);
      this.$userData = userData;
      this.$showActiveUsers = showActiveUsers;
      this.$activeUsers = activeUsers;
   }

   public final void invokeDeleteAccountItem(z.b_2 $this$item, m0.l_2 $composer, int $changed) {
      jo.o_2.f($this$item, "$this$item");
      if (($changed & 81) == 16 && $composer.t()) {
         $composer.z();
      } else {
         if (m0.o_2.G()) {
            m0.o_2.S(177454590, $changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen.<anonymous>.<anonymous> (AccountInformationScreen.kt:126)");
         }

         // For other users no ToggleConfirmDialog is created here, so in the shown code the flag
         // keeps its initial false and no names appear.
         if (this.$userData.isEcUser() || this.$userData.isAdmin()) {
            final o1_2 showActiveUsers = this.$showActiveUsers;
            // Remembered toggle callback, recreated when the state changes
            $composer.e(1157296644);
            // The screen stores showActiveUsers once, so the same object normally arrives on each
            // pass. Q then reports no change and the cached ToggleConfirmDialog is reused rather
            // than rebuilt.
            boolean stateChanged = $composer.Q(showActiveUsers);
            Object remembered = $composer.f();
            if (stateChanged || remembered == m0.l_2.a.a()) {
               remembered = new ToggleConfirmDialog(showActiveUsers);
               $composer.H(remembered);
            }

            $composer.N();
            // The cast to io.a_2 holds because the slot only ever receives a ToggleConfirmDialog
            // in this group.
            ActiveUsersCardKt.ActiveUsersCard((io.a_2)remembered, this.$activeUsers, $composer, 64);
         }

         if (m0.o_2.G()) {
            m0.o_2.R();
         }
      }

   }

   @Override
   public Object j(Object item, Object composer, Object changed) {
      this.invokeDeleteAccountItem((z.b_2)item, (m0.l_2)composer, ((Number)changed).intValue());
      return v_2.a;
   }
}
