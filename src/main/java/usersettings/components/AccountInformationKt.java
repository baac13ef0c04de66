/*
 * Builds the account-settings screen from a UserData, a list of active users and three callbacks.
 * While isLoading is true it shows only a Spinner. Otherwise it fills a LazyColumn with item
 * classes in this order: email, name fields, password, change-password button, mobile number, MFA
 * card, active-users card, an optional list of user names, and the delete card. The screen creates
 * one showActiveUsers flag and shares it with two readers: DeleteAccountItem flips it through
 * ToggleConfirmDialog, and LazyColumnContent reads it to decide whether the names list appears.
 * Both branches register a restart object that calls the screen again with the same captured
 * arguments.
 */
package usersettings.components;

import java.util.ArrayList;
import java.util.List;

import account.security.UserData;
import com.cysatro.vrsitetour.activities.HeartbeatClient;

import m0.i2_2;
import m0.k3_2;
import m0.o1_2;
import m0.s2_2;

import theme.AppColors;

import vn.v_2;

import z.w_2;
import z.x_2;

public abstract class AccountInformationKt {
   /**
    * The two booleans, the list and the three callbacks are captured by the item classes below, so
    * a change to any of them reaches the items only through a new pass of this method. The changed
    * mask is passed unchanged to the items that pick out bits for their callback.
    */
   public static final void AccountInformationScreen(UserData userData, boolean isLoading, List activeUsers, io.a_2 onNavigateToChangePassword, io.a_2 onNavigateToDeleteAccount, boolean mfaEnabled, io.a_2 onMfaToggle, m0.l_2 composer, int changed) {
      jo.o_2.f(userData, "userData");
      jo.o_2.f(activeUsers, "activeUsers");
      jo.o_2.f(onNavigateToChangePassword, "onNavigateToChangePassword");
      jo.o_2.f(onNavigateToDeleteAccount, "onNavigateToDeleteAccount");
      jo.o_2.f(onMfaToggle, "onMfaToggle");
      // screenComposer, not composer, is used for every later call, and the same key -170887122
      // appears again in the m0.o_2.S trace call just below.
      m0.l_2 screenComposer = composer.p(-170887122);
      if (m0.o_2.G()) {
         m0.o_2.S(-170887122, changed, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.AccountInformationScreen (AccountInformationScreen.kt:22)");
      }

      // Remembered flag that controls whether the active users list is shown
      screenComposer.e(-492369756);
      Object remembered = screenComposer.f();
      // k3_2.j(Boolean.FALSE, null, 2, null) runs only when the slot still holds the m0.l_2.a.a()
      // sentinel. Later passes cast the stored object back, so a value set by the toggle survives
      // redraws instead of resetting to false.
      if (remembered == m0.l_2.a.a()) {
         remembered = k3_2.j(Boolean.FALSE, null, 2, null);
         screenComposer.H(remembered);
      }

      screenComposer.N();
      final o1_2 showActiveUsers = (o1_2)remembered;
      // Each branch calls N() exactly once right after its choice (at the spinner and at the start
      // of the else branch), so whichever path runs, this group is closed before y() is called.
      screenComposer.e(-135816217);
      if (isLoading) {
         SpinnerKt.Spinner("Loading account information...", screenComposer, 6);
         screenComposer.N();
         if (m0.o_2.G()) {
            m0.o_2.R();
         }

         // y() can return null, and the restart object is registered only when it is not null.
         s2_2 loadingScope = screenComposer.y();
         if (loadingScope != null) {
            final class LoadingRestart extends jo.p_2 implements io.p_2 {
               LoadingRestart() {
                  super(2);
               }

               public final void invoke(m0.l_2 it, int $changed) {
                  // It passes changed | 1 through i2_2.a together with the captured arguments, so
                  // a restart redraws the same state. For example, changed 0 becomes 1.
                  AccountInformationKt.AccountInformationScreen(userData, isLoading, activeUsers, onNavigateToChangePassword, onNavigateToDeleteAccount, mfaEnabled, onMfaToggle, it, i2_2.a(changed | 1));
               }

               @Override
               public Object p(Object composer, Object changedFlags) {
                  invoke((m0.l_2)composer, ((Number)changedFlags).intValue());
                  return v_2.a;
               }
            }
            loadingScope.a(new LoadingRestart());
         }
      } else {
         screenComposer.N();
         // Rebuilt on every non-loading pass, so the items it adds always reflect the current
         // parameters and the current flag value.
         final class LazyColumnContent extends jo.p_2 implements io.l_2 {
            LazyColumnContent() {
               super(1);
            }

            public final void invoke(x_2 LazyColumn) {
               jo.o_2.f(LazyColumn, "$this$LazyColumn");
               // Each item's key passed to u0.c_2.c matches the key its class passes to m0.o_2.S
               // (EmailItem uses 1641391810 in both places). Keep the two numbers in step when
               // adding or moving items; the call order here sets the on-screen order.
               w_2.a(LazyColumn, null, null, u0.c_2.c(1641391810, true, new EmailItem(userData)), 3, null);
               w_2.a(LazyColumn, null, null, u0.c_2.c(745507065, true, new NameFieldsItem(userData)), 3, null);
               w_2.a(LazyColumn, null, null, u0.c_2.c(631896570, true, new PasswordItem(userData)), 3, null);
               w_2.a(LazyColumn, null, null, u0.c_2.c(518286075, true, new ChangePasswordItem(onNavigateToChangePassword, changed)), 3, null);
               w_2.a(LazyColumn, null, null, u0.c_2.c(404675580, true, new MobileNumberItem(userData)), 3, null);
               w_2.a(LazyColumn, null, null, u0.c_2.c(291065085, true, new MfaToggleItem(mfaEnabled, onMfaToggle, changed)), 3, null);
               // The same showActiveUsers object is read a few lines below, so a toggle made
               // inside this item decides whether names follow it in the list.
               w_2.a(LazyColumn, null, null, u0.c_2.c(177454590, true, new DeleteAccountItem(userData, showActiveUsers, activeUsers)), 3, null);
               // The names block sits between the active-users card and the delete card, so
               // toggling inserts rows in the middle of the list rather than at the end.
               if ((Boolean)showActiveUsers.getValue_2()) {
                  Iterable users = (Iterable)activeUsers;
                  // One entry per active user, in list order; an empty activeUsers gives zero rows
                  // but still passes the flag check.
                  ArrayList names = new ArrayList<>(wn.q_2.t(users, 10));
                  for (HeartbeatClient.ActiveUser user : (Iterable<HeartbeatClient.ActiveUser>)users) {
                     names.add(user.getUserName());
                  }

                  NullItemKeyFactory key = NullItemKeyFactory.INSTANCE;
                  // The row count and ListItemContent both use the same names list, and rows are
                  // addressed by index. Two users with the same name therefore still get two rows,
                  // each with the null key that NullItemKeyFactory returns.
                  LazyColumn.b(names.size(), null, new ItemKeyMapper(key, names), u0.c_2.c(-632812321, true, new ListItemContent(names)));
               }

               // ChangePasswordButtonItem is handed onNavigateToDeleteAccount and draws
               // deleteAccountCard. It is always added last, after any names.
               w_2.a(LazyColumn, null, null, u0.c_2.c(63844095, true, new ChangePasswordButtonItem(onNavigateToDeleteAccount, changed)), 3, null);
            }

            @Override
            public Object e(Object scope) {
               invoke((x_2)scope);
               return v_2.a;
            }
         }
         // The modifier chain puts AppColors.getBackground() under k_2.d. The LazyColumnContent
         // instance supplies every item, and the two trailing numbers 196614 and 222 go with this
         // exact argument list.
         z.a_2.a(androidx.compose.foundation.layout.k_2.d(androidx.compose.foundation.c_2.b(y0.h_2.a_5, AppColors.INSTANCE.getBackground(), null, 2, null), 0.0F, 1, null), null, null, false, null, y0.b_2.a.b(), null, false, new LazyColumnContent(), screenComposer, 196614, 222);
         if (m0.o_2.G()) {
            m0.o_2.R();
         }

         // Same restart registration as in the loading branch, so either branch can be redrawn on
         // its own.
         s2_2 scope = screenComposer.y();
         if (scope != null) {
            final class ScreenRestart extends jo.p_2 implements io.p_2 {
               ScreenRestart() {
                  super(2);
               }

               public final void invoke(m0.l_2 it, int $changed) {
                  AccountInformationKt.AccountInformationScreen(userData, isLoading, activeUsers, onNavigateToChangePassword, onNavigateToDeleteAccount, mfaEnabled, onMfaToggle, it, i2_2.a(changed | 1));
               }

               @Override
               public Object p(Object composer, Object changedFlags) {
                  invoke((m0.l_2)composer, ((Number)changedFlags).intValue());
                  return v_2.a;
               }
            }
            scope.a(new ScreenRestart());
         }
      }

   }
}
